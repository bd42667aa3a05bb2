/*
 * Exchange-record screen. It sets its title and adds a PointOrderFragment into fl_content, and
 * that fragment shows the list. The activity makes no request and sets no listeners of its own.
 */
package com.obmerex.activity.mine.pointshop;

import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.fragment.PointOrderFragment;

/**
 * @Description: 兑换记录，列表在 PointOrderFragment（全部订单）
 */
public class PointLogActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int setContent() {
        return R.layout.activity_point_log;
    }

    @Override
    protected void initData() {
        tvTitle.setText("兑换记录");
        // fl_content comes from activity_point_log, which setContent supplies, so the layout must
        // be set before this runs.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new PointOrderFragment()).commit();
    }

    @Override
    protected void setListener() {

    }
}
