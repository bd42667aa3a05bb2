/*
 * Screen that only supplies the activity_question_jiexi layout; its initData and setListener hooks
 * do nothing.
 */
package com.obmerex.activity.question;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;

public class QuestionJieXiActivity extends BaseActivity {

    @Override
    protected int setContent() {
        return R.layout.activity_question_jiexi;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }
}
