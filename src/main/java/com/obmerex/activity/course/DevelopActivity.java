/*
 * Shows a fixed layout with no data loading and no listeners.
 */
package com.obmerex.activity.course;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;

/**
 * 内容开发中
 */

public class DevelopActivity extends BaseActivity {

    @Override
    protected int setContent() {
        return R.layout.activity_develop;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }
}
