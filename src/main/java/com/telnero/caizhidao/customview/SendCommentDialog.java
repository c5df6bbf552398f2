/*
 * A bottom-anchored comment input built as a DialogFragment. onCreateDialog creates a plain
 * Dialog, positions its window and binds the text field and send button. The text watcher enables
 * and colors the send view only while the field holds text. Send trims the text and shows a toast
 * if nothing remains; otherwise it hands the text to SendListener and dismisses. On dismiss, a
 * listener created in initView hides the soft keyboard 200 ms later. cleanText and setEditText use
 * the field directly, so they work only after onCreateDialog has run.
 */
package com.telnero.caizhidao.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.utils.DeafultToast;

public class SendCommentDialog extends DialogFragment
        implements TextWatcher, View.OnClickListener {
    /**
     * Set only by the two-argument constructor and cleared in onDestroy. With the no-argument
     * constructor it stays null, and a send then only dismisses.
     */
    public SendListener mSendListener;
    private Dialog dialog;
    private String hintText;
    private EditText inputText;
    private TextView sendView;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * An instance built this way has no hint text and no send listener.
     */
    public SendCommentDialog() {
    }

    @SuppressLint("ValidFragment")
    public SendCommentDialog(String hintText, SendListener sendListener) {
        this.hintText = hintText;
        this.mSendListener = sendListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Order matters: initDialog creates the Dialog whose window setLayoutParams edits, and
        // initView binds to the view that initDialog inflated.
        View view = initDialog();
        setLayoutParams();
        initView(view);
        return dialog;
    }

    private void initView(View view) {
        inputText = (EditText) view.findViewById(R.id.dialog_comment_content);
        inputText.setHint(hintText);
        sendView = (TextView) view.findViewById(R.id.dialog_comment_send);
        inputText.addTextChangedListener(this);
        sendView.setOnClickListener(this);
        inputText.setFocusable(true);
        inputText.setFocusableInTouchMode(true);
        // Focus is requested right away so the field is ready for typing when the dialog appears.
        inputText.requestFocus();
        final Handler handler = new Handler();
        // Kept in a field rather than attached to the dialog; the fragment's onDismiss forwards to
        // it.
        dismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The keyboard is hidden 200 ms after dismiss, so the activity is taken while the
                // fragment is still attached.
                final Activity activity = getActivity();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideSoftKeyBoard(activity);
                    }
                }, 200);
            }
        };
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Null until initView has run, so a dismiss before the dialog was built skips the keyboard
        // step.
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
        super.onDismiss(dialogInterface);
    }

    private void hideSoftKeyBoard(Activity activity) {
        // Nothing is hidden if the fragment had no activity or the activity has no focused view.
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager localInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (localInputMethodManager != null) {
            // The flag 2 equals InputMethodManager.HIDE_NOT_ALWAYS.
            localInputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
        }
    }

    @NonNull
    private View initDialog() {
        dialog = new Dialog(getActivity(), R.style.CommentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = View.inflate(getActivity(), R.layout.send_edit_layout, null);
        dialog.setContentView(dialogView);
        // A touch outside cancels the dialog, which also dismisses it and so schedules the
        // keyboard hide.
        dialog.setCanceledOnTouchOutside(true);
        return dialogView;
    }

    private void setLayoutParams() {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.alpha = 1.0f;
        // With dimAmount 0, FLAG_DIM_BEHIND is set but no shade is drawn behind the window.
        params.dimAmount = 0.0f;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void cleanText() {
        inputText.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The untrimmed length is checked, so spaces alone enable send; checkContent then rejects
        // them after trimming.
        if (editable.length() > 0) {
            sendView.setEnabled(true);
            sendView.setTextColor(Color.parseColor("#BD9B61"));
        } else {
            sendView.setEnabled(false);
            sendView.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_comment_send) {
            checkContent();
        }
    }

    private void checkContent() {
        String commentText = inputText.getText().toString().trim();
        if (TextUtils.isEmpty(commentText)) {
            DeafultToast.show("评论内容不能为空");
            return;
        }
        if (mSendListener != null) {
            mSendListener.sendComment(commentText);
        }
        // Reached only after non-empty text is handed on, so empty input leaves the dialog open.
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSendListener != null) {
            mSendListener = null;
        }
    }

    public void setEditText(String editText) {
        inputText.setText(editText);
    }

    public interface SendListener {
        void sendComment(String inputText);
    }
}
