/*
 * Shows a screen with a title set in initData and a vertical RecyclerView whose rows come from
 * ZhenTiDatikaListAdapter. The adapter is built from the activity alone, so nothing here passes it
 * any data.
 */
package com.obmerex.activity.question;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.ZhenTiDatikaListAdapter;

public class ZhenTiDaTiKaActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.rv_datika)
    RecyclerView rvDatika;

    /**
     * Left empty, so this class attaches no click handlers to any bound view.
     */
    @Override
    protected void setListener() {

    }


    @Override
    protected int setContent() {
        // This layout must contain iv_back, tv_title, tv_right and rv_datika, or the binding
        // fails.
        return R.layout.activity_zhenti_datika;
    }


    @Override
    protected void initData() {
        tvTitle.setText("答题卡");
        // The RecyclerView lays out no rows until it has a layout manager, so this must be set
        // before the list can show anything.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDatika.setLayoutManager(linearLayoutManager);
        ZhenTiDatikaListAdapter zhenTiDatikaListAdapter = new ZhenTiDatikaListAdapter(this);
        rvDatika.setAdapter(zhenTiDatikaListAdapter);
    }
}
