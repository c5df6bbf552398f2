/*
 * Builds a styled confirmation dialog whose title, message, button labels and divider visibility
 * are chosen by a flag string given to the constructor. onCreate inflates the share_dialog layout,
 * then init reads the flag once to configure the views. onClick reads the same flag again to
 * decide whether to dismiss and which string, if any, to pass to the DialogListener. Because the
 * listener is called without a null check, setDialogListener must be called before the user can
 * press a button.
 */
package com.telnero.caizhidao.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.utils.OnTVGlobalLayoutListener;

/**
 * 自定义默认的dialog
 */

public class SharedDialog extends Dialog implements View.OnClickListener {

    private String title;
    private String content;
    private LinearLayout choiceLl;
    /**
     * Fixed at construction and must be non-null. A switch on a null String throws
     * NullPointerException. A value matching no case label leaves every view as the layout
     * inflated it.
     */
    private String flag;
    /**
     * Called by onClick for most flags without a null check, so it must be set before a button is
     * pressed.
     */
    private DialogListener dialogListener;

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    /**
     * Only stores the values; no view work happens until onCreate, so changes to these fields
     * after show() would not reach the views.
     */
    public SharedDialog(@NonNull Context context,String title, String content, String flag) {
        super(context, R.style.radiusdialog);
        this.title = title;
        this.content = content;
        this.flag = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init, because findViewById in init only finds views once the content
        // view is set.
        setContentView(R.layout.share_dialog);
        init();
    }

    private void init(){
        TextView titleText = (TextView) findViewById(R.id.dialog_verification_code_apply);
        LinearLayout shareTitleLl = (LinearLayout) findViewById(R.id.ll_share_title);
        TextView contentText = (TextView) findViewById(R.id.dialog_content_text);
        choiceLl = (LinearLayout) findViewById(R.id.bottom_choice_ll);
        View viewLine = findViewById(R.id.view_line);
        TextView cancelText = (TextView) findViewById(R.id.tv_cancel);
        TextView  conFirmText = (TextView) findViewById(R.id.tv_confirm);
        View leftLine = findViewById(R.id.left_line);
        View rightLine = findViewById(R.id.right_line);
        View line4 = findViewById(R.id.line4);

        // Both buttons route to this dialog's onClick, which branches on the view id and then on
        // flag.
        cancelText.setOnClickListener(this);
        conFirmText.setOnClickListener(this);

        // Each case rewrites text, gravity and visibility for the same set of views, so a new flag
        // needs every view set explicitly.
        switch (flag){
            case "申请提交":
                // Only the title TextView is hidden here, while "提问提示" and "退出编辑" hide the whole
                // title row shareTitleLl.
                titleText.setVisibility(View.GONE);
                contentText.setText(content);
                cancelText.setText("取消");
                conFirmText.setText("确定");
                choiceLl.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                contentText.setGravity(Gravity.CENTER);
                leftLine.setVisibility(View.INVISIBLE);
                rightLine.setVisibility(View.INVISIBLE);
                break;
            case "推送通知":
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(title);
                contentText.setText(content);
                cancelText.setText("关闭");
                conFirmText.setText("再看看");
                choiceLl.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                contentText.setGravity(Gravity.CENTER);
                leftLine.setVisibility(View.INVISIBLE);
                rightLine.setVisibility(View.INVISIBLE);
                break;
            case "邀请码申请":
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(title);
                contentText.setText(content);
                cancelText.setText("取消");
                conFirmText.setText("确定");
                choiceLl.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                contentText.setGravity(Gravity.CENTER);
                leftLine.setVisibility(View.INVISIBLE);
                rightLine.setVisibility(View.INVISIBLE);
                break;
            case "退出登录":
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(title);
                contentText.setText(content);
                cancelText.setText("取消");
                conFirmText.setText("确定");
                choiceLl.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                contentText.setGravity(Gravity.CENTER);
                leftLine.setVisibility(View.INVISIBLE);
                rightLine.setVisibility(View.INVISIBLE);
                break;
            case "邀请规则":
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(title);
                contentText.setText(content);
                cancelText.setText("取消");
                conFirmText.setText("确定");
                // With the button row gone, onClick can never fire in this mode, so no
                // DialogListener callback is made.
                choiceLl.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                contentText.setGravity(Gravity.LEFT| Gravity.CENTER_VERTICAL);
                leftLine.setVisibility(View.VISIBLE);
                rightLine.setVisibility(View.VISIBLE);
                // Prefix used by the layout listener to indent the numbered rule lines
                String reg;
                // Picks the prefix by checking the start of content. For example, "1.rule" yields
                // "1.". A null content throws here, because startsWith is called on it.
                if (content.startsWith("1、")){
                    reg = "1、";
                }else if (content.startsWith("1.")){
                    reg  = "1.";
                }else if (content.startsWith("a.")){
                    reg = "a.";
                }else {
                    // Fallback used whenever content begins with none of the three checked
                    // prefixes, even if it has no prefix at all.
                    reg = "a、";
                }
                ViewTreeObserver vto = contentText.getViewTreeObserver();
                // Registered before layout, so the listener runs once the TextView has been
                // measured, when its line breaks are known.
                vto.addOnGlobalLayoutListener(new OnTVGlobalLayoutListener(contentText,reg));
                break;
            case "提问提示":
                shareTitleLl.setVisibility(View.GONE);
                contentText.setText(content);
                // setTextSize(float) takes scaled pixels, so this is 18sp.
                contentText.setTextSize(18);
                contentText.setTextColor(Color.BLACK);
                cancelText.setText("放弃");
                conFirmText.setText("继续提问");
                choiceLl.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                contentText.setGravity(Gravity.CENTER);
                leftLine.setVisibility(View.INVISIBLE);
                rightLine.setVisibility(View.INVISIBLE);
                break;
            case "退出编辑":
                shareTitleLl.setVisibility(View.GONE);
                contentText.setText(content);
                contentText.setTextSize(18);
                contentText.setTextColor(Color.BLACK);
                cancelText.setText("取消");
                conFirmText.setText("确定");
                choiceLl.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                contentText.setGravity(Gravity.CENTER);
                leftLine.setVisibility(View.INVISIBLE);
                rightLine.setVisibility(View.INVISIBLE);
                break;
            case "下线":
                titleText.setVisibility(View.VISIBLE);
                titleText.setText(title);
                contentText.setText(content);
                contentText.setTextSize(18);
                contentText.setTextColor(Color.BLACK);
                // Removes the cancel button and its divider line4, leaving confirm as the only
                // choice.
                cancelText.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                conFirmText.setText("确定");
                choiceLl.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                contentText.setGravity(Gravity.CENTER);
                leftLine.setVisibility(View.INVISIBLE);
                rightLine.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                // The dialog is dismissed before any callback. Only "推送通知" and "提问提示" notify the
                // listener, with the cancel label as the argument.
                dismiss();
                if (flag.equals("推送通知")) {
                    dialogListener.confirm("关闭");
                }else if (flag.equals("提问提示")){
                    dialogListener.confirm("放弃");
                }
                break;
            case R.id.tv_confirm:
                // Only "申请提交" dismisses on confirm. Every other flag calls confirm("") and leaves
                // the dialog open, so the listener must dismiss it if needed.
                if (flag.equals("申请提交")){
                    dismiss();
                }else {
                    dialogListener.confirm("");
                }
                break;
        }
    }

}
