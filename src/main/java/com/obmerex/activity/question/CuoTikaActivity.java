/*
 * Shows a titled screen whose GridView is filled by a GvLinxiBaoGaoAdapter; the grid is set up in
 * initData and the title text in setListener.
 */
package com.obmerex.activity.question;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.GvLinxiBaoGaoAdapter;

public class CuoTikaActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.gridView)
    GridView gridView;

    @Override
    protected int setContent() {
        return R.layout.activity_cuotika;
    }

    @Override
    protected void initData() {
        // A new adapter is built each time initData runs, and it is given nothing but the context.
        gridView.setAdapter(new GvLinxiBaoGaoAdapter(this));
    }

    @Override
    protected void setListener() {
        tvTitle.setText("错题卡");
    }
}
