/*
 * Shows a rejected question: its title, its description prefixed with a label, and the rejection
 * reason, all taken from intent extras in init. The back arrow closes the screen, and the reason
 * row opens SeeReasonActivity. intData is empty, so all content comes from init.
 */
package com.telnero.caizhidao.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseActivity;

/**
 * 审核未通过的问题详情
 * failPassTitleText           问题标题
 * failPassQuestionDetailText  问题描述
 * passReason                  不通过原因
 * seeReasonText               查看全部信息
 * ivBackView                  返回
 */
public class FailedPassActivity extends BaseActivity {
    @BindView(R.id.fail_pass_title_text)
    TextView failPassTitleText;
    @BindView(R.id.fail_pass_question_detail_text)
    TextView failPassQuestionDetailText;
    @BindView(R.id.see_reason)
    TextView seeReason;
    @BindView(R.id.see_reason_text)
    LinearLayout seeReasonText;
    @BindView(R.id.iv_back_view)
    ImageView ivBackView;
    @BindView(R.id.pass_reason)
    TextView passReason;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_failed_pass;
    }

    @Override
    protected void init() {
        fullScreen(this);
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        String qTitle = getIntent().getStringExtra("q_title");
        // The content and flag extras must be present, because equals is called on both below.
        String tag = getIntent().getStringExtra("flag");
        String reason1 = getIntent().getStringExtra("rebut");
        String reason2 = getIntent().getStringExtra("reason");

        // Joins the two reason extras, treating a missing one as empty: rebut "A" with reason
        // absent gives "A", and both absent give an empty text.
        passReason.setText((reason1 != null ? reason1 : "") + (reason2 != null ? reason2 : ""));
        // An empty description hides the whole line, label included.
        if (content.equals("")) {
            failPassQuestionDetailText.setVisibility(View.GONE);
        } else {
            failPassQuestionDetailText.setVisibility(View.VISIBLE);
        }
        // When flag is message the title comes from q_title; any other flag uses title.
        if (tag.equals("message")) {
            failPassTitleText.setText(qTitle);
        } else {
            failPassTitleText.setText(title);
        }
        SpannableString spannableString = new SpannableString("问题描述：" + content);
        failPassQuestionDetailText.setText(spannableString);

    }

    @Override
    protected void intData() {

    }

    @OnClick({R.id.iv_back_view, R.id.see_reason_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_view:
                finish();
                break;
            case R.id.see_reason_text:
                // No extras are passed, so SeeReasonActivity receives nothing about this question.
                Intent intent = new Intent(this, SeeReasonActivity.class);
                startActivity(intent);
                break;
        }
    }
}
