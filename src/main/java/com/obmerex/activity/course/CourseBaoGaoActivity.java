/*
 * Loads and shows a practice report for one course section. initData takes section_id from the
 * launching Intent, binds an empty grid adapter, shows the loading dialog and calls getBaoGaoList,
 * which posts a signed request and, on a status-1 reply, fills the summary views and hands the
 * answer card to the adapter. The parsed info object is kept in a field, and two buttons forward
 * it to CourseLianxiJiexiActivity. They forward whatever info holds at tap time, which is null
 * until the first status-1 reply arrives.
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

public class CourseBaoGaoActivity extends BaseActivity {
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
    @BindView(R.id.tv_piyue)
    TextView tvPiyue;
    @BindView(R.id.gridView)
    CustomGridView gridView;
    @BindView(R.id.tv_all_jiexi)
    TextView tvAllJiexi;
    @BindView(R.id.tv_cuoti_jiexi)
    TextView tvCuotiJiexi;
    @BindView(R.id.tv_total_ti)
    TextView tvTotalTi;
    /**
     * Read from the "section_id" Intent extra in initData and sent as a request parameter; it
     * stays null if the extra is absent.
     */
    private String section_id;
    /**
     * Answer card list from the latest status-1 reply; the adapter receives the same list through
     * setData.
     */
    private List<ZhenTiBaogaoResponse.DataBean.CardBean> card;
    /**
     * Report summary from the latest status-1 reply; both explanation buttons put it into their
     * Intent as the "info" extra.
     */
    private ZhenTiBaogaoResponse.DataBean.InfoBean info;
    private int log_id;
    private GvLinxiBaoGaoAdapter zhenTiDaTiQingKuangAdapter;

    @Override
    protected int setContent() {
        return R.layout.activity_course_baogao;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The adapter is attached before the request starts, so the reply handler always has a grid
     * adapter to pass the card list to.
     */
    @Override
    protected void initData() {
        tvTitle.setText("课前练习");
        section_id = getIntent().getStringExtra("section_id");
        zhenTiDaTiQingKuangAdapter = new GvLinxiBaoGaoAdapter(this);
        gridView.setAdapter(zhenTiDaTiQingKuangAdapter);

        // The same dialog is given to DialogCallback, and onSuccess dismisses it once the reply
        // arrives.
        loadingDialog.show();
        getBaoGaoList();
    }

    public void getBaoGaoList() {

        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("section_id", section_id);
        // The signature is computed after user_id and section_id are in the map but before sign
        // itself is added, so it covers only those two entries.
        map.put("sign", SignUtil.sign(map, this));

        OkGo.post(Url.ZY_REPORT)
                .params(map)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        JSONObject jb = null;


                        // A malformed body or a missing "status" raises JSONException, which is
                        // only logged, so the views keep their earlier text.
                        try {
                            jb = new JSONObject(s);
                            // The body is read twice: once as a JSONObject to check status, then
                            // by Gson into the typed response. Any status other than 1 leaves
                            // every view and field unchanged.
                            if (jb.getInt("status") == 1) {

                                ZhenTiBaogaoResponse baoGaoResponse = new Gson().fromJson(s, ZhenTiBaogaoResponse.class);
                                info = baoGaoResponse.data.info;
                                int is_yue = info.is_yue;
                                log_id = info.log_id;

                                card = baoGaoResponse.data.card;

                                tvTitle1.setText(info.title);
                                tvTime.setText("交卷时间：" + info.jj_time);
                                tvUseTime.setText("答题用时：" + info.user_time);
                                // Concatenating with an empty string yields a String, so the
                                // CharSequence overload of setText is chosen and a numeric value
                                // is never taken as a resource id.
                                tvDefen.setText(info.score + "");
                                tvRightTs.setText(info.right_count + "");
                                // The correct count and the total are shown in two views; with
                                // right_count 7 and total_count 10, tvRightTs shows "7" and this
                                // view shows "道 / 10道", so together they read as 7道 / 10道.
                                tvTotalTi.setText("道 / " + info.total_count + "道");
                                // Only the value 1 selects the reviewed text; 0 or any other value
                                // shows the not-reviewed text.
                                if (is_yue == 1) {
                                    tvPiyue.setText("已批阅");
                                } else {
                                    tvPiyue.setText("未批阅");
                                }

                                zhenTiDaTiQingKuangAdapter.setData(baoGaoResponse.data.card);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    protected void setListener() {
        // Taps on grid cells are caught but trigger no action.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // is_wrong is passed as the String "0" here and "1" in the next handler, so the receiver
        // must read it as a string extra.
        tvAllJiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CourseLianxiJiexiActivity.class);
                intent.putExtra("is_wrong", "0");
                intent.putExtra("info", info);
                startActivity(intent);
            }
        });
        tvCuotiJiexi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CourseLianxiJiexiActivity.class);
                intent.putExtra("is_wrong", "1");
                intent.putExtra("info", info);
                startActivity(intent);
            }
        });
    }

}
