/*
 * Shows the explanation for one question. initData reads timu_id and exam_log_id from the intent,
 * sets up the WebView and calls getJieXiDetail. That method posts a signed request; on status 1 it
 * keeps the response in data, loads its HTML title into the WebView and switches the answer views
 * by question type. When the page finishes loading, webViewClient fills the option list, answer
 * texts, correctness label and star from data, so data must be assigned before the load starts. A
 * tap on llRightimg calls collectTimu, whose reply sets the star again through setCollect.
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

public class ZhenTiJieXiDetailActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.lv_daan)
    ListView lvDaan;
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

    /**
     * Rebuilt from the fields of data each time the page finishes loading.
     */
    DaanZhanshiAdapter daanAdapter;
    private String timu_id;
    private String exam_log_id;
    /**
     * Holds the last successful detail response. It is assigned just before the WebView load that
     * triggers webViewClient, which reads it.
     */
    private JieXiResponse.DataBean data;

    @BindView(R.id.line1)
    View line1;

    @Override
    protected void setListener() {
        // Each tap sends a new request, and the star is set from the server's reply rather than
        // toggled locally.
        llRightimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectTimu();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to views in this activity's window once super.onCreate has
        // returned.
        ButterKnife.bind(this);
    }


    @Override
    protected int setContent() {
        return R.layout.activity_jiexi_detail;
    }

    @Override
    protected void initData() {
        tvTitle.setText("解析详情");
        llRightimg.setVisibility(View.VISIBLE);

        // Both ids are sent with the detail request, and timu_id is also sent as tk_id by the
        // collect request.
        timu_id = getIntent().getStringExtra("timu_id");
        exam_log_id = getIntent().getStringExtra("exam_log_id");

        WebSettings webSettings = wb.getSettings();
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        wb.setHorizontalScrollBarEnabled(false);//水平不显示
        wb.setVerticalScrollBarEnabled(false); //垂直不显示
        webSettings.setBlockNetworkImage(false);



        // setMixedContentMode exists only from API 21, hence the guard. MIXED_CONTENT_ALWAYS_ALLOW
        // lets the page load insecure resources alongside secure ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setLoadWithOverviewMode(true);

        // Attached before the request, so the client is already in place when the page loaded from
        // the response finishes.
        wb.setWebViewClient(webViewClient);
        // Both callbacks of getJieXiDetail dismiss the dialog. A reply whose status is not 1 still
        // dismisses it but changes nothing else on screen.
        loadingDialog.show();
        getJieXiDetail();
    }

    /**
     * Builds the user_id and tk_id entries, then adds sign computed from that map, so sign has to
     * go in last. Concatenating with an empty string turns a missing timu_id into the text null.
     */
    public void collectTimu() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", getUserId_2());
        map.put("tk_id", timu_id + "");
        map.put("sign", SignUtil.sign(map, ZhenTiJieXiDetailActivity.this));
        OkGo.post(Url.COLLECT_TIMU)
                .params(map)
                .execute(new DialogCallback(ZhenTiJieXiDetailActivity.this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        Gson gson = new Gson();
                        CollectResponse collectResponse = gson.fromJson(s, CollectResponse.class);
                        // Only a status of 1 updates the star; any other reply leaves it as it
                        // was.
                        if (collectResponse.status == 1) {
                            int collect = collectResponse.data.is_collect;
                            setCollect(collect);
                        }
                    }

                });

    }

    public void setCollect(int collect) {
        // A value of 1 shows the filled star; any other value, including 0, shows the empty one.
        if (collect == 1) {
            ivRightimg.setImageResource(R.mipmap.ic_star_select_big);

        } else {
            ivRightimg.setImageResource(R.mipmap.ic_start_empty_big);

        }
    }


    public void getJieXiDetail() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", getUserId_2());
        map.put("exam_log_id", exam_log_id);
        map.put("timu_id", timu_id);
        // sign is computed from the three entries already in the map, so it must be the last one
        // put.
        map.put("sign", SignUtil.sign(map, this));
        OkGo.post(Url.ZHENTI_JX_ONE)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        Gson gson = new Gson();
                        JieXiResponse jieXiResponse = gson.fromJson(s, JieXiResponse.class);

                        if (jieXiResponse.status == 1) {
                            // Stored before loadDataWithBaseURL, because onPageFinished reads it.
                            data = jieXiResponse.data;
                            // With a null base URL the HTML has no origin to resolve relative
                            // links against. The MIME type string carries the UTF-8 charset as
                            // well as the encoding argument.
                            wb.loadDataWithBaseURL(null, data.title, "text/html;charset=UTF-8", "utf-8", null);
                            tvTixingType.setText(data.tx_name);

                            int tixing = data.tixing;
                            // Types 1, 2 and 3 show the option list, correctness label,
                            // right-answer row and first divider, and hide the second divider and
                            // the two tvWdt views. Any other type shows the reverse set.
                            if (tixing == 1 || tixing == 2 || tixing == 3) {//选择题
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

                    // The dialog is dismissed after the default error handling, so a failed
                    // request does not leave it on screen.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        loadingDialog.dismiss();
                    }
                });
    }


    /**
     * Fires after the HTML title has loaded; by then data holds the response that supplied that
     * HTML.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {

            // The adapter receives the options together with right_answer, right_false, my_answer
            // and tixing from the same response.
            daanAdapter = new DaanZhanshiAdapter(context, data.options, data.right_answer, data.right_false, data.my_answer, data.tixing);
            lvDaan.setAdapter(daanAdapter);
            tvRightDaan.setText(data.right_answer);
            tvMyAnswer.setText(data.my_answer);
            tvDaan.setText(data.answer_explain);

            // my_answer is written both to tvMyAnswer and here. Which of the two is visible
            // depends on the type branch in getJieXiDetail.
            tvWdtDaancontent.setText(data.my_answer);

            setCollect(data.is_collect);
            // A right_false of 1 sets the correct label; any other value, such as 0, sets the
            // wrong label.
            if (data.right_false == 1) {
                tvIsRight.setText("回答正确");
            } else {
                tvIsRight.setText("回答错误");
            }

        }
    };

}
