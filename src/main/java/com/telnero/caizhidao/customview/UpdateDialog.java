/*
 * Shows a version-update dialog: the constructor stores the title, message and button label,
 * onCreate inflates check_version_dialog, and init fills its three views. Pressing the button
 * calls DialogListener.confirm with an empty string without dismissing, so the listener must be
 * set before the click and must handle closing.
 */
package com.telnero.caizhidao.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnero.caizhidao.R;

/**
 * 自定义默认的dialog
 */

public class UpdateDialog extends Dialog {

    private TextView titleText;
    private TextView updateContent;
    private Button updateBtn;
    private String title;
    private String content;
    private String flag;
    private DialogListener dialogListener;
    private LinearLayout image;

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public UpdateDialog(@NonNull Context context, String title, String content, String flag) {
        super(context, R.style.dialog);
        this.title = title;
        this.content = content;
        this.flag = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_version_dialog);
        init();
    }

    private void init(){
        titleText = (TextView) findViewById(R.id.update_code);
        updateContent = (TextView) findViewById(R.id.update_content);
        updateBtn = (Button) findViewById(R.id.update_new_version);

        titleText.setText(title);
        String content1 = content;
        if (content != null) {
            // The regex \\n matches a literal backslash followed by n. For example, the characters
            // a, \, n, b become "a", a newline, "b".
            content1 = content.replaceAll("\\\\n", "\n");
        }
        // A null content skips the replacement and is passed to setText as is.
        updateContent.setText(content1);
        // The flag string is used only as the button label, unlike SharedDialog, where it selects
        // a layout mode.
        updateBtn.setText(flag);

        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogListener.confirm("");
            }
        });
    }
}
