/*
 * Shows one question from an exam-style exercise, without revealing whether the answer is correct.
 * The host must call setDatas and setId before init runs. The question's HTML title is rendered in
 * a WebView. Types 1–3 show an option list, which gets its adapter only after the page finishes
 * loading, and other types show a text answer area. Each option tap, and each non-empty text
 * submission, posts the answer with the host activity's elapsed time to Url.EXERCISE_SUBMIT.
 */
package com.obmerex.fragment;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.course.CourseXiTiLianXiActivity;
import com.obmerex.activity.question.ZuoLianXiActivity;
import com.obmerex.adapter.DaanAdapter;
import com.obmerex.mode.BaseMode;
import com.obmerex.mode.OptionsBean;
import com.obmerex.mode.ZhentiKaoshiResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.obmerex.widget.MyListView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 做练习真题考试的题，做完不显示答案
 */
public class ZuoLianxiFragment extends BaseFragment {
    @BindView(R.id.tv_tixing_type)
    TextView tvTixingType;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.lv_daan)
    MyListView lvDaan;
    @BindView(R.id.tv_daan_explain)
    TextView tvDaanExplain;
    @BindView(R.id.tv_cailiao_label)
    TextView tvCailiaoLabel;
    @BindView(R.id.tv_look_daan)
    TextView tv_look_daan;
    @BindView(R.id.ll_daan)
    LinearLayout llDaan;

    @BindView(R.id.et_daan)
    EditText etDaan;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_wendati)
    LinearLayout llWendati;

    @BindView(R.id.right_answer)
    TextView rightAnswer;
    @BindView(R.id.isanswer_right)
    TextView isanswerRight;
    @BindView(R.id.my_answer)
    TextView myAnswer;

    /**
     * init and every listener dereference this, so setDatas must be called before the fragment's
     * view is created.
     */
    private ZhentiKaoshiResponse.Databean.Timu timu;
    DaanAdapter daanAdapter;
    private String my_answer;
    private String exercise_log_id;
    /**
     * Holds the options picked in a multi-choice question, kept sorted so the submitted answer
     * does not depend on click order.
     */
    private List<String> tis = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lianxinodo;
    }

    @Override
    protected void init() {
        wb.getSettings().setAppCacheEnabled(true);
        wb.getSettings().setJavaScriptEnabled(true);
        wb.setHorizontalScrollBarEnabled(false);//水平不显示
        wb.setVerticalScrollBarEnabled(false); //垂直不显示
        wb.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, which is why the version check is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        wb.getSettings().setLoadWithOverviewMode(true);
        wb.setWebViewClient(webViewClient);
        // The title is loaded as inline HTML with no base URL. Loading it triggers onPageFinished,
        // which attaches the option adapter.
        wb.loadDataWithBaseURL(null, timu.title, "text/html;charset=UTF-8", "utf-8", null);

        tvTixingType.setText(timu.tx_name);

        //1、2、3 为选择题，显示选项；其余题型显示作答区
        int txType = timu.tixing;
        // Types 1, 2 and 3 use the option list; every other type uses the text entry area.
        switch (txType) {
            case 1:
            case 2:
            case 3:
                lvDaan.setVisibility(View.VISIBLE);
                llWendati.setVisibility(View.GONE);
                break;
            default:
                lvDaan.setVisibility(View.GONE);
                llWendati.setVisibility(View.VISIBLE);

                break;
        }

    }


    @Override
    protected void addListeners() {
        lvDaan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //单选 多选 或 判断题
                int txType = timu.tixing;
                OptionsBean optionsBean = timu.options.get(position);
               my_answer = optionsBean.option;
                // Types 1 and 3 mark only the tapped option and submit at once, so tapping again
                // resubmits the new choice.
                switch (txType) {
                    case 1:
                    case 3:

                        for (int i = 0; i < timu.options.size(); i++) {
                            if (i == position) {
                                timu.options.get(i).isDo = true;
                            } else {
                                timu.options.get(i).isDo = false;
                            }
                        }
                        timu.isDo = true;
                        submitDaan();

                        break;
                    case 2:
                        // Type 2 toggles the tapped option in tis. For example, tapping C and then
                        // A gives tis ["C","A"], which sorts to ["A","C"] before being joined with
                        // ",".
                        for (int i = 0; i < timu.options.size(); i++) {
                            if (i == position) {
                                if (timu.options.get(i).isDo) {
                                    timu.options.get(i).isDo = false;
                                    tis.remove(my_answer);
                                } else {
                                    timu.options.get(i).isDo = true;
                                    tis.add(my_answer);
                                }
                            }
                        }

                        Collections.sort(tis);
                        my_answer = Util.listToString(tis, ",");

                        // Clearing every option marks the question as not done, but the request is
                        // still sent.
                        timu.isDo = !tis.isEmpty();
                        submitDaan();
                        break;
                }
                // daanAdapter exists here because the list only has items after onPageFinished has
                // set the adapter.
                daanAdapter.notifyDataSetChanged();
            }


        });

        tv_look_daan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llDaan.setVisibility(View.VISIBLE);
                tv_look_daan.setVisibility(View.GONE);
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String daan = etDaan.getText().toString().trim();
                // Text that is empty after trimming is rejected before any request is sent.
                if (TextUtils.isEmpty(daan)) {
                    showToast("请输入你的答案");
                    return;
                }
               my_answer = daan;
                loadingDialog.show();
                submitDaan();
            }
        });

    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // The adapter shares timu.options, so the isDo flags changed in the click listener
            // show up after notifyDataSetChanged.
            daanAdapter = new DaanAdapter(getActivity(), timu.options);
            lvDaan.setAdapter(daanAdapter);
        }
    };


    public void submitDaan() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", getUserId());
        params.put("timu_id", timu.id + "");
        params.put("my_answer", my_answer);//答案，多选或者单选
        params.put("right_answer", timu.option_answer);
        params.put("tixing", "" + timu.tixing);
        params.put("exercise_log_id", exercise_log_id);
        // use_time comes from the host activity. Any host other than ZuoLianXiActivity is cast to
        // CourseXiTiLianXiActivity, so the fragment must live in one of these two activities or
        // the cast throws.
        params.put("use_time", "" + (getActivity() instanceof ZuoLianXiActivity ? ((ZuoLianXiActivity) getActivity()).getUseTime() : ((CourseXiTiLianXiActivity) getActivity()).getUseTime()));
        // The sign is computed last, over all seven parameters above.
        params.put("sign", SignUtil.sign(params, getActivity()));
        OkGo.post(Url.EXERCISE_SUBMIT)
                .params(params)
                .execute(new DialogCallback(getActivity(), loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();

                        BaseMode baseMode = new Gson().fromJson(s, BaseMode.class);
                        // A successful submit marks the question as done. The server's message is
                        // shown only for tixing 8.
                        if (baseMode.status == 1) {
                            timu.isDo = true;
                            if (timu.tixing == 8) {
                                showToast(baseMode.msg);
                            }

                        }
                    }
                });
    }


    /**
     * Identifies the exercise session sent with each submission, so it must be set before the
     * first submitDaan.
     */
    public void setId(String exercise_log_id) {
        this.exercise_log_id = exercise_log_id;
    }

    public void setDatas(ZhentiKaoshiResponse.Databean.Timu timu) {
        this.timu = timu;
    }


}
