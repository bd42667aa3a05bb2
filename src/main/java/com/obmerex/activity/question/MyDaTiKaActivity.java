/*
 * Answer card shown while answering. It reads the question list from the "datikalist" extra and
 * marks a question as done if it is flagged or already has an answer. It shows one grid cell per
 * question through GvMyDaTiKaAdapter. Tapping a cell returns that cell's index as "position" with
 * result code 1000 and closes the screen.
 */
package com.obmerex.activity.question;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.GvMyDaTiKaAdapter;
import com.obmerex.mode.ZhentiKaoshiResponse;

import java.util.List;

/**
 * Answer card while answering: one cell per question of the list the caller hands over in
 * "datikalist" (no request); a tap returns the question index to the caller.
 */
public class MyDaTiKaActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gridView)
    GridView gridView;

    @Override
    protected int setContent() {
        return R.layout.activity_datika;
    }

    @Override
    protected void initData() {
        tvTitle.setText("答题卡");
        // 做题页传来的题目列表，已答的题标橙色；续做的记录里已存答案的题也算已答
        List<ZhentiKaoshiResponse.Databean.Timu> datikalist = (List<ZhentiKaoshiResponse.Databean.Timu>) getIntent().getSerializableExtra("datikalist");
        for (ZhentiKaoshiResponse.Databean.Timu timu : datikalist) {
            // Only ever turns isDo on. A question already marked stays marked even if my_answer is
            // empty.
            timu.isDo = timu.isDo || !TextUtils.isEmpty(timu.my_answer);
        }
        gridView.setAdapter(new GvMyDaTiKaAdapter(context, datikalist));
    }

    @Override
    protected void setListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 返回所选题的序号，做题页跳到该题
                Intent intent = new Intent();
                // position is the index in datikalist, because the adapter gets that same list in
                // that order.
                intent.putExtra("position", position);
                // The caller reads "position" only with this result code.
                setResult(1000, intent);
                finish();
            }
        });
    }
}
