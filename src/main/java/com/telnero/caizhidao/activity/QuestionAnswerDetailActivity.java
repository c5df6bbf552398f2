package com.telnero.caizhidao.activity;

import com.telnero.caizhidao.R;
import com.telnero.caizhidao.common.BaseActivity;

/**
 * Detail screen that only sets the title style and its layout; its data-loading step does nothing.
 */
public class QuestionAnswerDetailActivity extends BaseActivity {
    @Override
    protected void init() {
        setTitleStyle(R.color.white, R.color.white);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_question_answer_detail;
    }

    @Override
    protected void intData() {

    }
}
