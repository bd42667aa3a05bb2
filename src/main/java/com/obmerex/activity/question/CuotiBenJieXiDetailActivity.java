/*
 * Shows the analysis of one question, whose id arrives in the "timu_id" intent extra. initData
 * configures the WebView and calls getJieXiDetail, which stores the parsed response in the data
 * field. It then loads the response's HTML title and shows either the option-style views or the
 * written-answer views. When that page finishes loading, webViewClient reads data to fill the
 * answer list, the answer texts, the explanation, the correctness label and the star. Tapping the
 * right-hand image calls collectTimu, whose reply sets the star through setCollect.
 */
package com.obmerex.activity.question;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CuotiBenJieXiDetailActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.lv_daan)
    ListView lvDaan;
    @BindView(R.id.tv_my_answer)
    TextView tvMyAnswer;
    @BindView(R.id.tv_tixing_type)
    TextView tvTixingType;
    @BindView(R.id.tv_daan)
    TextView tvDaan;
    @BindView(R.id.tv_is_right)
    TextView tvIsRight;
    @BindView(R.id.tv_right_daan)
    TextView tvRightDaan;
    @BindView(R.id.ll_right_daan)
    LinearLayout llRightDaan;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_daan)
    LinearLayout llDaan;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_wdt_myans)
    TextView tvWdtMyans;
    @BindView(R.id.tv_wdt_daancontent)
    TextView tvWdtDaancontent;
    /**
     * Read from the intent in initData, then sent as timu_id in the detail request and as tk_id in
     * the collect request.
     */
    private String timu_id;
    /**
     * Assigned in getJieXiDetail's callback just before the page load that triggers
     * onPageFinished, which reads it.
     */
    private JieXiResponse.DataBean data;
    /**
     * Rebuilt on each onPageFinished from the current data.
     */
    DaanZhanshiAdapter daanAdapter;

    @Override
    protected int setContent() {
        return R.layout.activity_jiexi_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("解析详情");
        // The right-hand image area is shown here because its click, set up in setListener, is the
        // collect action.
        llRightimg.setVisibility(View.VISIBLE);
        timu_id = getIntent().getStringExtra("timu_id");
        wb.getSettings().setAppCacheEnabled(true);
        wb.getSettings().setJavaScriptEnabled(true);
        wb.setHorizontalScrollBarEnabled(false);
        wb.setVerticalScrollBarEnabled(false);
        wb.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, so older devices skip it; this mode lets
        // the page load http resources whatever its own origin.
        if (Build.VERSION.SDK_INT >= 21) {
            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wb.getSettings().setLoadWithOverviewMode(true);
        // webViewClient is a field initialised when the activity is constructed, so it is non-null
        // by the time initData runs.
        wb.setWebViewClient(webViewClient);
        // Dismissed in getJieXiDetail's success callback.
        loadingDialog.show();
        getJieXiDetail();
    }

    @Override
    protected void setListener() {
        llRightimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectTimu();
            }
        });
    }

    public void getJieXiDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("timu_id", timu_id);
        // The signature covers only user_id and timu_id, because sign is added after it is
        // computed.
        params.put("sign",SignUtil.sign(params,CuotiBenJieXiDetailActivity.this));
        OkGo.<String>post(Url.WRONGS_FX).params(params)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        loadingDialog.dismiss();
                        Gson gson = new Gson();
                        JieXiResponse jieXiResponse = gson.fromJson(data, JieXiResponse.class);
                        // Any status other than 1 leaves the WebView empty, so this method starts
                        // no load and onPageFinished is not reached from here.
                        if (jieXiResponse.status==1) {
                            //webview加载
                            CuotiBenJieXiDetailActivity.this.data = jieXiResponse.data;
                            // With a null base URL the HTML title is loaded on its own, so only
                            // absolute links inside it resolve; the end of this load triggers
                            // onPageFinished.
                            wb.loadDataWithBaseURL(null, CuotiBenJieXiDetailActivity.this.data.title, "text/html;charset=UTF-8", "utf-8", null);
                            tvTixingType.setText(CuotiBenJieXiDetailActivity.this.data.tx_name);
                            // For example, tixing 2 takes the first branch and shows the option
                            // list, the correctness label and the correct-answer row. tixing 4 or
                            // 0 takes the default branch and shows only the written-answer views.
                            switch (CuotiBenJieXiDetailActivity.this.data.tixing) {
                                case 1://客观题
                                case 2:
                                case 3:
                                    lvDaan.setVisibility(View.VISIBLE);
                                    tvIsRight.setVisibility(View.VISIBLE);
                                    llRightDaan.setVisibility(View.VISIBLE);
                                    line.setVisibility(View.VISIBLE);
                                    line1.setVisibility(View.GONE);
                                    tvWdtMyans.setVisibility(View.GONE);
                                    tvWdtDaancontent.setVisibility(View.GONE);
                                    break;
                                default:
                                    lvDaan.setVisibility(View.GONE);
                                    tvIsRight.setVisibility(View.GONE);
                                    llRightDaan.setVisibility(View.GONE);
                                    line.setVisibility(View.GONE);
                                    line1.setVisibility(View.VISIBLE);
                                    tvWdtMyans.setVisibility(View.VISIBLE);
                                    tvWdtDaancontent.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }

                    }
                });

    }

    public void collectTimu() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        // Concatenating with an empty string turns a null timu_id into the text "null".
        params.put("tk_id", timu_id+"");
        params.put("sign",SignUtil.sign(params,CuotiBenJieXiDetailActivity.this));
        OkGo.<String>post(Url.COLLECT_TIMU).params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        loadingDialog.dismiss();
                        Gson gson = new Gson();
                        CollectResponse collectResponse = gson.fromJson(data, CollectResponse.class);
                        if (collectResponse.status==1) {
                            // The state the server reports, not a local toggle, decides which star
                            // is shown.
                            int isCollect = collectResponse.data.is_collect;
                            CuotiBenJieXiDetailActivity.this.setCollect(isCollect);
                        }
                    }
                });

    }
    public void setCollect(int isCollect) {

        // A value of 1 shows the filled star; any other value, such as 0, shows the empty one.
        if (isCollect == 1) {
            ivRightimg.setImageResource(R.mipmap.ic_star_select_big);
        } else {
            ivRightimg.setImageResource(R.mipmap.ic_start_empty_big);
        }
    }
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {

            // Reads the data set by getJieXiDetail, so this relies on the page load starting only
            // after that assignment.
            daanAdapter = new DaanZhanshiAdapter(context, data.options, data.right_answer,data.right_false,data.my_answer,data.tixing);
            lvDaan.setAdapter(daanAdapter);
            tvRightDaan.setText(data.right_answer);
            tvMyAnswer.setText(data.my_answer);
            tvWdtDaancontent.setText(data.my_answer);
            tvDaan.setText(data.answer_explain);

            setCollect(data.is_collect);
            // A right_false of 1 selects the correct-answer label text; any other value, for
            // example 0, selects the other label.
            if (data.right_false==1) {
                tvIsRight.setText("回答正确");
            } else {
                tvIsRight.setText("回答错误");
            }
        }
    };

}
