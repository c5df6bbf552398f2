/*
 * A themed dialog for entering an invitation code. onCreate sets the layout, and init wires the
 * close icon and submit button to onClick. Submit trims the input and passes any remaining text to
 * the FillnvitationInterface set beforehand; empty input shows a toast instead. The submit path
 * does not dismiss the dialog.
 */
package com.telnero.caizhidao.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.utils.DeafultToast;

public class FillnvitationCodeDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private LinearLayout dialogLl;
    private ImageView closeDialog;
    private EditText editInvitationCode;
    private Button commitCode;
    private FillnvitationInterface fillnvitationInterface;

    public void setFillnvitationInterface(FillnvitationInterface fillnvitationInterface) {
        this.fillnvitationInterface = fillnvitationInterface;
    }

    public FillnvitationCodeDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fill_invitation_code);
        // init must run after setContentView, because findViewById only searches the content that
        // has been set.
        init();
    }
    private void init(){
        dialogLl= (LinearLayout) findViewById(R.id.dialog_ll);
        closeDialog= (ImageView) findViewById(R.id.close_dialog);
        editInvitationCode= (EditText) findViewById(R.id.edit_invitation_code);
        commitCode= (Button) findViewById(R.id.commit_invitation_code);
        closeDialog.setOnClickListener(this);
        commitCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.close_dialog:
               dismiss();
               break;
           case R.id.commit_invitation_code:
               String fillCode = editInvitationCode.getText().toString().trim();
               // Whitespace-only input trims to an empty string and is rejected here.
               if (fillCode.equals("")||fillCode==null){
                   DeafultToast.show("邀请码不能为空");
               }else {
                   // Called without a null check, so setFillnvitationInterface must be called
                   // before submit is tapped.
                   fillnvitationInterface.commit(fillCode);
               }

               break;
       }
    }
}
