/*
 * First question screen: the user types text, next_step opens ProblemSupplementActivity with that
 * text as the "question" extra, and back_layout finishes. The text is passed on without any check.
 */
package com.telnero.caizhidao.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseActivity;

/**
 * 发主题问的第一个内容界面--提问
 *
 */
public class QuestionActivity extends BaseActivity {
    @BindView(R.id.question_content)
    EditText editText;
    @Override
    protected int getLayoutResource() {
        return R.layout.question_activity;
    }

    @Override
    protected void init() {
        setTitleStyle(R.color.white, R.color.white);
    }

    @Override
    protected void intData() {

    }

    @OnClick({R.id.next_step,R.id.back_layout})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back_layout://返回
                finish();
                break;
            case R.id.next_step://下一步
                String question = editText.getText().toString();
                Intent intent = new Intent(this,ProblemSupplementActivity.class);
                intent.putExtra("question",question);
                startActivity(intent);
                break;
        }
    }


}
