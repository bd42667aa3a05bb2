/*
 * Shows the report for a practice section: initData reads section_id from the Intent and
 * getBaoGaoList posts it to Url.ZY_REPORT, then fills the score labels and the card grid from the
 * reply. The parsed InfoBean is kept in info and handed to CourseLianXiListJieXiActivity by two
 * buttons that differ only in the is_wrong extra they send; both do nothing until the report has
 * loaded.
 */
package com.obmerex.activity.course;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseLianxiBaoGaoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_all_jiexi)
    TextView tvAllJiexi;
    @BindView(R.id.tv_cuoti_jiexi)
    TextView tvCuotiJiexi;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_defen)
    TextView tvDefen;
    @BindView(R.id.tv_right_ts)
    TextView tvRightTs;
    @BindView(R.id.gridView)
    CustomGridView gridView;
    @BindView(R.id.tv_wrong_ts)
    TextView tvWrongTs;
    @BindView(R.id.tv_total_tis)
    TextView tvTotalTis;

    /**
     * Taken from the Intent's "section_id" extra and sent as the section_id request parameter.
     */
    private String section_id;
    private List<ZhenTiBaogaoResponse.DataBean.CardBean> card;
    /**
     * Set only by a successful report response; both review buttons test it for null before
     * opening the review screen.
     */
    private ZhenTiBaogaoResponse.DataBean.InfoBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; the binding object looks the views up in the window's
        // decor view, so they must be there by now or the required lookups throw.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContent() {
        return R.layout.activity_zhenti_baogao;
    }


    @Override
    protected void initData() {
        tvTitle.setText("练习报告");
        section_id = getIntent().getStringExtra("section_id");
        // The adapter is attached empty before the request, so onSuccess only has to hand it the
        // card list.
        gvLinxiBaoGaoAdapter = new GvLinxiBaoGaoAdapter(this);
        gridView.setAdapter(gvLinxiBaoGaoAdapter);
        loadingDialog.show();
        getBaoGaoList();
    }

    private GvLinxiBaoGaoAdapter gvLinxiBaoGaoAdapter;

    public void getBaoGaoList() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("user_id", getUserId_2());
        paramsMap.put("section_id", section_id);
        // The sign is computed over user_id and section_id, the only other parameters.
        paramsMap.put("sign", SignUtil.sign(paramsMap, this));
        OkGo.<String>post(Url.ZY_REPORT)
                .params(paramsMap)
                .execute(new DialogCallback(CourseLianxiBaoGaoActivity.this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        try {
                            int status = new JSONObject(s).getInt("status");
                            // Only status 1 updates the screen; other statuses leave the labels as
                            // laid out, and a malformed body only logs the JSONException.
                            if (status == 1) {
                                ZhenTiBaogaoResponse response1 = new Gson().fromJson(s, ZhenTiBaogaoResponse.class);
                                info = response1.data.info;
                                card = response1.data.card;

                                tvTitle1.setText(info.title);
                                tvTime.setText("交卷时间：" + info.jj_time);
                                tvUseTime.setText("答题用时：" + info.user_time);
                                tvDefen.setText(info.score + "");
                                tvRightTs.setText(info.right_count + "");
                                tvWrongTs.setText(info.wrong_count + "");
                                // The label holds only the tail of the count line, e.g.
                                // total_count 20 gives "道 / 20道".
                                tvTotalTis.setText("道 / " + info.total_count + "道");
                                // The grid receives the same list that was just stored in card.
                                gvLinxiBaoGaoAdapter.setData(response1.data.card);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
        tvAllJiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (info != null) {
                    Intent intent = new Intent(context, CourseLianXiListJieXiActivity.class);
                    // The review screen sends this value as is_wrong together with info.log_id;
                    // this button sends "0", the other "1".
                    intent.putExtra("is_wrong", "0");
                    intent.putExtra("info", info);
                    startActivity(intent);
                }
            }
        });
        tvCuotiJiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (info != null) {
                    Intent intent = new Intent(context, CourseLianXiListJieXiActivity.class);
                    // Same as the other button except for the is_wrong value "1".
                    intent.putExtra("is_wrong", "1");
                    intent.putExtra("info", info);
                    startActivity(intent);
                }

            }
        });

    }
}
