/*
 * Collects a link typed by the user and hands it back to the calling activity as a result. A text
 * watcher dims the commit button and hides the clear icon while the trimmed input is empty.
 * Tapping commit with non-blank text puts that text into the launching intent as linkUrl, sets
 * result code 1 and finishes. The close button finishes without setting a result, and each resume
 * refocuses the edit field and raises the keyboard.
 */
package com.telnero.caizhidao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseActivity;

public class AddLinkActivity extends BaseActivity {
    @BindView(R.id.iv_add_link_finish)
    ImageView ivAddLinkFinish;
    @BindView(R.id.tv_add_link_commit)
    TextView tvAddLinkCommit;
    @BindView(R.id.rl_add_link_title)
    RelativeLayout rlAddLinkTitle;
    @BindView(R.id.ll_add_link_content)
    LinearLayout llAddLinkContent;
    @BindView(R.id.iv_add_link_edit)
    EditText ivAddLinkEdit;
    @BindView(R.id.iv_add_link_del)
    ImageView ivAddLinkDel;
    @BindView(R.id.rl_add_link_content)
    RelativeLayout rlAddLinkContent;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_add_link;
    }

    @Override
    protected void init() {
        setTitleStyle(R.color.white,R.color.white);
        ivAddLinkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming means input of only spaces, such as three blanks, counts as empty and
                // dims the button to half opacity.
                String s = ivAddLinkEdit.getText().toString().trim();
                if (s.isEmpty()||s.equals("")){
                    tvAddLinkCommit.setAlpha((float) 0.5);
                    ivAddLinkDel.setVisibility(View.GONE);
                }else {
                    tvAddLinkCommit.setAlpha((float) 1.0);
                    ivAddLinkDel.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void intData() {
        initClick();
    }

    private void initClick() {
        //关闭
        ivAddLinkFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                finish();
            }
        });
        //删除
        ivAddLinkDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivAddLinkEdit.getText().clear();
            }
        });
        //提交
        tvAddLinkCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dimmed button can still be tapped, so this check is what blocks blank
                // submissions; a blank entry does nothing and the screen stays open.
                if (!ivAddLinkEdit.getText().toString().trim().equals("")) {
                    String linkUrl = ivAddLinkEdit.getText().toString().trim();
                    Intent intent = getIntent();
                    // Stores the trimmed text, matching the check above.
                    intent.putExtra("linkUrl", linkUrl);
                    // The caller reads linkUrl from this intent when it sees result code 1. The
                    // keyboard is hidden before finish, while the focused view's window token is
                    // still available.
                    setResult(1, intent);
                    hideKeyboard();
                    finish();
                }
            }
        });
    }


    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only when some view holds focus and has a window token, since
        // hideSoftInputFromWindow needs that token; otherwise it does nothing.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /*设置页面弹出键盘*/
    public void openKeyBoard(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The Handler is created on the calling (main) thread. Showing the keyboard and moving the
        // cursor to the end of any existing text are deferred 200 ms, so they run after onResume
        // has returned.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
                editText.setSelection(editText.getText().length());
            }

        }, 200);

    }

    @Override
    protected void onResume() {
        super.onResume();
        openKeyBoard(ivAddLinkEdit);
    }
}
