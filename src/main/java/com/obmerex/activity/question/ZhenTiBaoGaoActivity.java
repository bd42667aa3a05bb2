/*
 * Shows the report for one exam log, named by the exam_log_id intent extra, fetched from
 * Url.ZHENTI_RE. getBaoGaoList reads the status with a JSONObject. Only for status 1 does it parse
 * the body with Gson, fill the header texts and give the card list to the grid adapter. Tapping a
 * grid cell opens ZhenTiJieXiDetailActivity for that card's timu_id. The two text buttons open
 * ZhenTiKaoshiJieXiActivity with type all or wrong. card is the state the response shares with the
 * grid click listener.
 */
package com.obmerex.activity.question;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhenTiBaoGaoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_defen)
    TextView tvDefen;
    @BindView(R.id.tv_right_ts)
    TextView tvRightTs;
    @BindView(R.id.tv_wrong_ts)
    TextView tvWrongTs;
    @BindView(R.id.gridView)
    CustomGridView gridView;
    @BindView(R.id.tv_all_jiexi)
    TextView tvAllJiexi;
    @BindView(R.id.tv_cuoti_jiexi)
    TextView tvCuotiJiexi;
    /**
     * Backs the grid and receives the card list on each successful response.
     */
    private GvLinxiBaoGaoAdapter zhenTiDaTiQingKuangAdapter;

    private String exam_log_id;
    /**
     * Stored from the same response the adapter is given, so a grid position indexes the card
     * shown in that cell.
     */
    private List<ZhenTiBaogaoResponse.DataBean.CardBean> card;

    @Override
    protected int setContent() {
        return R.layout.activity_zhenti_baogao;
    }
    @Override
    protected void initData() {
        tvTitle.setText("真题报告");
        // Read before the request because the request and all three launched intents carry it.
        exam_log_id = getIntent().getStringExtra("exam_log_id");
        zhenTiDaTiQingKuangAdapter = new GvLinxiBaoGaoAdapter(this);
        gridView.setAdapter(zhenTiDaTiQingKuangAdapter);
        loadingDialog.show();
        getBaoGaoList();
    }

    public void getBaoGaoList(){
        Map<String,String> params=new HashMap<>();
        params.put("user_id",getUserId_2());
        params.put("exam_log_id",exam_log_id);
        // The sign is computed from user_id and exam_log_id, the only entries at this point.
        params.put("sign", SignUtil.sign(params,this));
        OkGo.<String>post(Url.ZHENTI_RE)
                .params(params)
                .execute(new DialogCallback(this,loadingDialog) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        // Dismissed before parsing, so the dialog closes whatever the status or
                        // parse result.
                        loadingDialog.dismiss();
                        try {
                            // Checking status through JSONObject first means Gson maps only status
                            // 1 bodies. getInt throws JSONException when status is absent or not
                            // numeric, and the catch below prints it.
                            JSONObject jsonObject=new JSONObject(body);
                            int status = jsonObject.getInt("status");
                            if(status==1){
                                ZhenTiBaogaoResponse zhenTiBaogaoResponse = new Gson().fromJson(body, ZhenTiBaogaoResponse.class);
                                ZhenTiBaogaoResponse.DataBean.InfoBean info = zhenTiBaogaoResponse.data.info;
                                card = zhenTiBaogaoResponse.data.card;
                                tvTitle1.setText(info.cat_name);
                                tvTime.setText("交卷时间："+info.jj_time);
                                tvUseTime.setText("答题用时："+info.use_time);
                                // Numbers are joined to an empty string so setText gets a String;
                                // an int argument would be taken as a string resource id.
                                tvDefen.setText(""+info.score);
                                tvRightTs.setText(""+info.right_count);
                                tvWrongTs.setText(""+info.wrong_count);
                                zhenTiDaTiQingKuangAdapter.setData(zhenTiBaogaoResponse.data.card);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, ZhenTiJieXiDetailActivity.class);
                intent.putExtra("exam_log_id",""+exam_log_id);
                // The tapped position indexes card, the same list the grid adapter displays.
                intent.putExtra("timu_id",""+card.get(position).timu_id);
                startActivity(intent);
            }
        });
        tvAllJiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ZhenTiBaoGaoActivity.this,ZhenTiKaoshiJieXiActivity.class);
                // Both buttons open the same activity and differ only in the type extra, all here
                // and wrong below.
                intent.putExtra("type","all");
                intent.putExtra("exam_log_id",""+exam_log_id);
                startActivity(intent);
            }
        });
        tvCuotiJiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(ZhenTiBaoGaoActivity.this,ZhenTiKaoshiJieXiActivity.class);
                intent.putExtra("type","wrong");
                intent.putExtra("exam_log_id",""+exam_log_id);
                startActivity(intent);
            }
        });
    }
}
