/*
 * Shows the report of one practice session and links to its analyses. initData reads
 * exercise_log_id, attaches an empty grid adapter and requests the report. On status 1, the info
 * fields fill the summary texts, and the card list feeds both the grid and its item-click handler.
 * Tapping a cell opens the single-question detail for that card's timu_id, and the two text
 * buttons open the list analysis with type "all" or "wrong".
 */
package com.obmerex.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.GvLinxiBaoGaoAdapter;
import com.obmerex.mode.ZhenTiBaogaoResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.widget.CustomGridView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 练习报告
 */
public class LianxiBaoGaoActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.gridView)
    CustomGridView gridView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_defen)
    TextView tvDefen;
    @BindView(R.id.tv_right_ts)
    TextView tvRightTs;
    @BindView(R.id.tv_wrong_ts)
    TextView tvWrongTs;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_cuoti_jiexi)
    TextView tvCuotiJiexi;
    @BindView(R.id.tv_all_jiexi)
    TextView tvAllJiexi;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;

    /**
     * Read from the intent and forwarded to the report request and to every screen opened from
     * here.
     */
    private String exercise_log_id;
    private GvLinxiBaoGaoAdapter zhenTiDaTiQingKuangAdapter;
    /**
     * The same list that is given to the adapter, so grid positions match indexes here; null until
     * the report request succeeds.
     */
    private List<ZhenTiBaogaoResponse.DataBean.CardBean> card;

    @Override
    protected int setContent() {
        return R.layout.activity_zhenti_baogao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("练习报告");
        exercise_log_id = getIntent().getStringExtra("exercise_log_id");
        // Attached while empty so the grid has an adapter before the data arrives; setData fills
        // it later.
        zhenTiDaTiQingKuangAdapter = new GvLinxiBaoGaoAdapter(this);
        gridView.setAdapter(zhenTiDaTiQingKuangAdapter);
        loadingDialog.show();
        getBaoGaoList();
    }

    public void getBaoGaoList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("exercise_log_id", exercise_log_id);
        // The signature is computed from the map after the other two entries, so it goes in last.
        map.put("sign", SignUtil.sign(map, this));
        PostRequest postRequest = OkGo.post(Url.EXERCISE_RE).params(map);
        postRequest.execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                Gson gson = new Gson();
                ZhenTiBaogaoResponse zhenTiBaogaoResponse = gson.fromJson(s, ZhenTiBaogaoResponse.class);
                // Only status 1 updates the views; otherwise the summary keeps its layout text and
                // the grid stays empty.
                if (zhenTiBaogaoResponse.status == 1) {
                    ZhenTiBaogaoResponse.DataBean.InfoBean info = zhenTiBaogaoResponse.data.info;
                    card = zhenTiBaogaoResponse.data.card;
                    tvTitle1.setText(info.cat_name);
                    tvTime.setText("交卷时间：" + info.jj_time);
                    tvUseTime.setText("答题用时：" + info.use_time);
                    // The numbers are joined with "" to make strings, because TextView.setText
                    // with an int argument treats it as a resource ID.
                    tvDefen.setText(info.score + "");
                    tvRightTs.setText(info.right_count+ "");
                    tvWrongTs.setText(info.wrong_count+ "");
                    zhenTiDaTiQingKuangAdapter.setData(zhenTiBaogaoResponse.data.card);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, LianXiJieXiDetailActivity.class);
                intent.putExtra("exercise_log_id", exercise_log_id);
                // timu_id is sent as a string, the same way the ids are passed elsewhere in these
                // screens.
                intent.putExtra("timu_id", card.get(position).timu_id + "");
                startActivity(intent);
            }
        });
        tvAllJiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LianXiListJieXiActivity.class);
                // "all" and "wrong" become the type parameter that LianXiListJieXiActivity sends
                // in its analysis request.
                intent.putExtra("type", "all");
                intent.putExtra("exercise_log_id", exercise_log_id);
                startActivity(intent);
            }
        });
        tvCuotiJiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LianXiListJieXiActivity.class);
                intent.putExtra("type", "wrong");
                intent.putExtra("exercise_log_id", exercise_log_id);
                startActivity(intent);
            }
        });
    }
}
