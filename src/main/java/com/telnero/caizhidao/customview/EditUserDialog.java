/*
 * A themed dialog that works in one of three modes, chosen by the flag string: it edits a
 * nickname, chooses a sex with two radio buttons, or picks a photo source (camera or album).
 * onCreate binds the views, preselects a radio button from userSex and shows only the sections
 * that mode needs. onCheckedChanged rewrites userSex, and the confirm button later passes that
 * value on. The listener set through setEditUserListener receives the validated nickname, the sex
 * code "1" or "2", or one of two fixed photo-source strings.
 */
package com.telnero.caizhidao.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.utils.DeafultToast;
import com.telnero.caizhidao.utils.PhoneRegex;

public class EditUserDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private EditText editUserName;
    private TextView editCancelTv,editConfirmTv,editTitleTv;
    private Button openCamera,openPhones;
    private LinearLayout userNameLl,changeHeadImageLl,confirmCancelLl;
    private RadioGroup choiceSexLl;
    private RadioButton man,woman;
    private View line;
    /**
     * The confirm and photo-source branches call this without a null check, so it must be set
     * before those buttons can be tapped.
     */
    public EditUserListener editUserListener;

    public void setEditUserListener(EditUserListener editUserListener) {
        this.editUserListener = editUserListener;
    }

    private String title;
    /**
     * Mode selector compared against three literal strings in onCreate and onClick. Any other
     * value leaves every section at its layout default, and confirm then does nothing.
     */
    private String flag;
    /**
     * Sex code "1" or "2", which onCheckedChanged updates and sex-choice mode returns. In nickname
     * mode this same constructor argument is what prefills the text field.
     */
    private String userSex;

    public EditUserDialog(@NonNull Context context,String title,String flag,String userSex) {
        super(context, R.style.radiusdialog);
        this.title=title;
        this.flag=flag;
        this.userSex=userSex;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edituser);
        editUserName= (EditText) findViewById(R.id.edit_username);
        editCancelTv= (TextView) findViewById(R.id.edit_cancel_tv);
        editConfirmTv= (TextView) findViewById(R.id.edit_confirm_tv);
        editTitleTv= (TextView) findViewById(R.id.edit_title_tv);
        openCamera= (Button) findViewById(R.id.openCamera);
        openPhones= (Button) findViewById(R.id.openPhones);
        userNameLl= (LinearLayout) findViewById(R.id.username_ll);
        changeHeadImageLl= (LinearLayout) findViewById(R.id.change_headimage_ll);
        choiceSexLl= (RadioGroup) findViewById(R.id.choice_sex_ll);
        man= (RadioButton) findViewById(R.id.man_rb);
        woman= (RadioButton) findViewById(R.id.woman_rb);
        confirmCancelLl= (LinearLayout) findViewById(R.id.confirm_cancel_ll);
        line=findViewById(R.id.heng_line);

        editCancelTv.setOnClickListener(this);
        editConfirmTv.setOnClickListener(this);
        openCamera.setOnClickListener(this);
        openPhones.setOnClickListener(this);
        choiceSexLl.setOnCheckedChangeListener(this);

        // Values other than "1" and "2" leave both buttons unchecked. The change listener is
        // already attached, so setChecked triggers onCheckedChanged, which writes the same code
        // back.
        if (userSex.equals("1")){
            man.setChecked(true);
        }else if (userSex.equals("2")){
            woman.setChecked(true);
        }
        switch (flag){
            case "编辑昵称":
                editUserName.setText(userSex);
                CharSequence text = editUserName.getText();
                // Puts the caret after the prefilled text; for example, a 4-character name leaves
                // the selection at index 4.
                if (text instanceof Spannable) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
                editTitleTv.setText(title);
                userNameLl.setVisibility(View.VISIBLE);changeHeadImageLl.setVisibility(View.GONE);choiceSexLl.setVisibility(View.GONE);confirmCancelLl.setVisibility(View.VISIBLE);line.setVisibility(View.VISIBLE);
                break;

            case "性别选择":
                editTitleTv.setText(title);
                userNameLl.setVisibility(View.GONE);changeHeadImageLl.setVisibility(View.GONE);choiceSexLl.setVisibility(View.VISIBLE);confirmCancelLl.setVisibility(View.VISIBLE);line.setVisibility(View.VISIBLE);
                break;

            case "选择照片来源":
                editTitleTv.setText(title);
                // Photo-source mode hides confirm/cancel, and the two source buttons act as the
                // confirm. The line is INVISIBLE rather than GONE, so it still takes up its space.
                userNameLl.setVisibility(View.GONE);changeHeadImageLl.setVisibility(View.VISIBLE);choiceSexLl.setVisibility(View.GONE);confirmCancelLl.setVisibility(View.GONE);line.setVisibility(View.INVISIBLE);

                break;

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.edit_cancel_tv:
                dismiss();
                break;

            case R.id.edit_confirm_tv:
                // Nickname and sex modes do not dismiss here. Closing is left to the listener or
                // the cancel button.
                if (flag.equals("编辑昵称")){
                    String userName = editUserName.getText().toString().trim();
                    if (userName.equals("")||userName==null){
                        DeafultToast.show("昵称不能为空");

                    }else {
                        // A trimmed, non-empty name must still pass PhoneRegex.isUserName before
                        // it reaches the listener.
                        if (!PhoneRegex.isUserName(userName)){
                            DeafultToast.show("昵称格式不正确");
                        }else {
                            editUserListener.confirm(userName);
                        }
                    }

                }else if (flag.equals("性别选择")){
                    editUserListener.confirm(userSex);
                }


                break;
            case R.id.openCamera:
                // Dismissed before the callback, so the listener runs after the close has been
                // requested.
                dismiss();
                editUserListener.confirm("相机拍照");
                break;
            case R.id.openPhones:
                dismiss();
                editUserListener.confirm("从相册选择");
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the two known radio ids change userSex, and the stored result is the code, not the
        // button label.
        switch (checkedId){
            case R.id.man_rb:
                userSex="1";
                break;
            case R.id.woman_rb:
                userSex="2";
                break;
        }
    }
}
