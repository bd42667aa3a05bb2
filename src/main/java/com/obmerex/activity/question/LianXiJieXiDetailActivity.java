/*
 * Shows the worked solution of one practice question and lets the user send a collect request for
 * it. initData reads timu_id and exercise_log_id from the Intent, sets up the WebView, shows the
 * loading dialog and calls getJieXiDetail. getJieXiDetail renders the question HTML, fills the
 * answer list and text fields, sets the star and picks one of two layouts by question type.
 * Tapping the star area calls collectTimu, which sends timu_id as tk_id and redraws the star from
 * the returned is_collect.
 */
package com.obmerex.activity.question;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.DaanZhanshiAdapter;
import com.obmerex.mode.CollectResponse;
import com.obmerex.mode.JieXiResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.widget.MyListView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LianXiJieXiDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.lv_daan)
    MyListView lvDaan;
    @BindView(R.id.ll_daan)
    LinearLayout llDaan;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_is_right)
    TextView tvIsRight;
    @BindView(R.id.tv_right_daan)
    TextView tvRightDaan;
    @BindView(R.id.tv_my_answer)
    TextView tvMyAnswer;
    @BindView(R.id.tv_daan)
    TextView tvDaan;
    @BindView(R.id.tv_tixing_type)
    TextView tvTixingType;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_right_daan)
    LinearLayout llRightDaan;
    @BindView(R.id.tv_wdt_myans)
    TextView tvWdtMyans;
    @BindView(R.id.tv_wdt_daancontent)
    TextView tvWdtDaancontent;
    @BindView(R.id.line1)
    View line1;

    private String timu_id;
    private String exercise_log_id;
    private JieXiResponse.DataBean data;
    DaanZhanshiAdapter daanAdapter;

    @Override
    protected int setContent() {
        return R.layout.activity_jiexi_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields against this activity's content once super.onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("解析详情");
        // The star area is made visible here; its click listener from setListener is what calls
        // collectTimu.
        llRightimg.setVisibility(View.VISIBLE);
        timu_id = getIntent().getStringExtra("timu_id");
        exercise_log_id = getIntent().getStringExtra("exercise_log_id");

        wb.getSettings().setAppCacheEnabled(true);
        // JavaScript is turned on so scripts inside the question HTML loaded later can run.
        wb.getSettings().setJavaScriptEnabled(true);

        wb.setHorizontalScrollBarEnabled(false); //水平不显示
        wb.setVerticalScrollBarEnabled(false); //垂直不显示

        wb.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API level 21, so older devices skip this call and
        // keep their default mixed-content handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wb.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        wb.getSettings().setLoadWithOverviewMode(true);     // 缩放至屏幕的大小

        // The dialog is dismissed in onSuccess or onError of getJieXiDetail.
        loadingDialog.show();
        getJieXiDetail();

    }

    /**
     * On status 1 the star is redrawn from the is_collect value the server sends back; on any
     * other status the icon stays as it was.
     */
    public void collectTimu() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("tk_id", timu_id);
        params.put("sign", SignUtil.sign(params, this));
        OkGo.<String>post(Url.COLLECT_TIMU)
                .params(params)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        Gson gson = new Gson();
                        CollectResponse collectResponse = gson.fromJson(s, CollectResponse.class);
                        if (collectResponse.status == 1) {
                            int is_collect = collectResponse.data.is_collect;
                            setCollect(is_collect);
                        }
                    }
                });
    }

    /**
     * A value of 1 shows the filled star; 0 or any other value shows the empty one.
     */
    public void setCollect(int is_collect) {
        if (is_collect == 1) {
            ivRightimg.setImageResource(R.mipmap.ic_star_select_big);
        } else {
            ivRightimg.setImageResource(R.mipmap.ic_start_empty_big);
        }
    }

    /**
     * This request uses a plain StringCallback, so the dialog shown in initData is hidden only by
     * the two overrides below.
     */
    public void getJieXiDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("exercise_log_id", exercise_log_id);
        params.put("timu_id", timu_id);
        params.put("sign", SignUtil.sign(params, this));
        OkGo.<String>post(Url.EXERCISE_JX_ONE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        Gson gson = new Gson();
                        JieXiResponse jieXiResponse = gson.fromJson(s, JieXiResponse.class);
                        if (jieXiResponse.status == 1) {

                            data = jieXiResponse.data;
                            int tixing = data.tixing;
                            // data.title is loaded as a UTF-8 HTML document with a null base URL,
                            // so relative links inside it have nothing to resolve against.
                            wb.loadDataWithBaseURL(null, data.title, "text/html", "utf-8", null);


                            // A new adapter is built on each successful load from the options,
                            // correct answer, right/wrong flag, the user's answer and the question
                            // type.
                            daanAdapter = new DaanZhanshiAdapter(context, data.options, data.option_answer, data.right_false, data.my_answer, tixing);
                            lvDaan.setAdapter(daanAdapter);
                            tvRightDaan.setText(data.option_answer);
                            tvMyAnswer.setText(data.my_answer);
                            tvDaan.setText(data.answer_explain);
                            tvTixingType.setText(data.tx_name);

                            // my_answer goes into both tvMyAnswer and tvWdtDaancontent; the
                            // question type below decides which one is on screen.
                            tvWdtDaancontent.setText(data.my_answer);

                            setCollect(data.is_collect);
                            // right_false of 1 gives "answered correctly" and any other value
                            // "answered wrong"; the label is set even when the next block hides
                            // it.
                            if (data.right_false == 1) {
                                tvIsRight.setText("回答正确");
                            } else {
                                tvIsRight.setText("回答错误");
                            }

                            // Types 1, 2 and 3 show the option list, the right/wrong label, the
                            // correct-answer row and line, and hide line1 and the my-answer block;
                            // every other type does the reverse. For example, tixing 2 takes the
                            // first branch, while tixing 4 hides the options and shows tvWdtMyans
                            // and tvWdtDaancontent under line1.
                            if (tixing == 1 || tixing == 2 || tixing == 3) {
                                lvDaan.setVisibility(View.VISIBLE);
                                tvIsRight.setVisibility(View.VISIBLE);
                                llRightDaan.setVisibility(View.VISIBLE);
                                line.setVisibility(View.VISIBLE);
                                line1.setVisibility(View.GONE);
                                tvWdtMyans.setVisibility(View.GONE);
                                tvWdtDaancontent.setVisibility(View.GONE);
                            } else {
                                lvDaan.setVisibility(View.GONE);
                                tvIsRight.setVisibility(View.GONE);
                                llRightDaan.setVisibility(View.GONE);
                                line.setVisibility(View.GONE);
                                line1.setVisibility(View.VISIBLE);
                                tvWdtMyans.setVisibility(View.VISIBLE);
                                tvWdtDaancontent.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Runs the base error handling first, then hides the dialog so it does not
                        // stay up when the request fails.
                        super.onError(call, response, e);
                        loadingDialog.dismiss();
                    }
                });
    }


    @Override
    protected void setListener() {
        // Each tap sends a new collect request, and the star follows whichever reply is handled
        // last.
        llRightimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collectTimu();
            }
        });
    }
}
