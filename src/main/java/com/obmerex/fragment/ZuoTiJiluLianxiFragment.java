/*
 * Shows one stored practice question with the user's saved answer and posts each changed answer at
 * once. setDatas and setId must run before init, which reads timu to render the HTML title in the
 * WebView and to pick either the option list or the free-text box. When the page finishes loading,
 * the WebView client marks the stored choices and installs the adapter. From then on, option taps
 * and the submit button update my_answer, the option flags and tis, and submitDaan sends each
 * change. my_answer and tis are shared state, so each tap starts from whatever the page load or
 * earlier taps left behind.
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.question.ZuoTiJiLuListActivity;
import com.obmerex.adapter.ZuoTiJiluDaanAdapter;
import com.obmerex.mode.BaseMode;
import com.obmerex.mode.OptionsBean;
import com.obmerex.mode.ZhentiKaoshiResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ZuoTiJiluLianxiFragment extends BaseFragment {

    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.lv_daan)
    ListView lvDaan;
    ZuoTiJiluDaanAdapter daanAdapter;
    @BindView(R.id.tv_tixing_type)
    TextView tvTixingType;
    /**
     * The question being shown, set by setDatas. Its isDo flag and each option's isDo flag are
     * overwritten in place as the user answers.
     */
    private ZhentiKaoshiResponse.Databean.Timu timu;
    /**
     * The value submitDaan posts. It is one option value for tixing 1 and 3, a sorted comma-joined
     * list for tixing 2, or the typed text from the submit button.
     */
    private String my_answer;
    @BindView(R.id.tv_look_daan)
    TextView tv_look_daan;
    @BindView(R.id.ll_daan)
    LinearLayout llDaan;
    @BindView(R.id.tv_cailiao_label)
    TextView tvCailiaoLabel;
    @BindView(R.id.isanswer_right)
    TextView isanswerRight;
    @BindView(R.id.right_answer)
    TextView rightAnswer;
    @BindView(R.id.my_answer)
    TextView myAnswer;
    @BindView(R.id.tv_daan_explain)
    TextView tvDaanExplain;
    @BindView(R.id.et_daan)
    EditText etDaan;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_wendati)
    LinearLayout llWendati;
    /**
     * Set by setId and sent as exercise_log_id with every submission.
     */
    private String exercise_log_id;
    /**
     * Options chosen so far for a multi-select question, kept in step with the isDo flags and
     * rebuilt from my_answer on each page load.
     */
    private List<String> tis = new ArrayList<String>();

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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, lets a secure page load plain HTTP resources as well. Older
            // versions never reach this call.
            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wb.getSettings().setLoadWithOverviewMode(true);
        // Set before the load begins, so onPageFinished fires for this load and fills the option
        // list.
        wb.setWebViewClient(webViewClient);
        // timu.title is rendered as an HTML document string rather than fetched as a URL.
        wb.loadDataWithBaseURL(null, timu.title, "text/html;charset=UTF-8", "utf-8", null);

        tvTixingType.setText(timu.tx_name);
        // Seeds my_answer from the stored answer, which the page load and later taps build on.
        my_answer = timu.my_answer;
        // tixing 1, 2 and 3 show the option list. Any other value shows the text box and submit
        // button instead.
        if (timu.tixing == 1 || timu.tixing == 2 || timu.tixing == 3) {
            lvDaan.setVisibility(View.VISIBLE);
            llWendati.setVisibility(View.GONE);
        } else {
            lvDaan.setVisibility(View.GONE);
            llWendati.setVisibility(View.VISIBLE);
        }

        // A null or empty stored answer counts as unanswered.
        if (!TextUtils.isEmpty(my_answer)) {
            timu.isDo = true;
        } else {
            timu.isDo = false;
        }

    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Options are flagged when my_answer holds them ("A,C" flags A and C) and noted in tis.
            // The adapter is created only here, so daanAdapter stays null until the page finishes.
            tis.clear();
            for (int i = 0; i < timu.options.size(); i++) {
                if (my_answer != null && Arrays.asList(my_answer.split(",")).contains(timu.options.get(i).option)) {
                    timu.options.get(i).isDo = true;
                    tis.add(timu.options.get(i).option);
                } else {
                    timu.options.get(i).isDo = false;
                }
            }
            daanAdapter = new ZuoTiJiluDaanAdapter(getActivity(), timu.options);
            lvDaan.setAdapter(daanAdapter);
        }
    };

    @Override
    protected void addListeners() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed first, so whitespace alone counts as empty and only shows
                // the prompt.
                String answer = etDaan.getText().toString().trim();
                if (TextUtils.isEmpty(answer)) {
                    showToast("请输入你的答案");
                } else {
                    my_answer = answer;
                    timu.isDo = true;
                    // Only this path shows the dialog before posting. The list taps below call
                    // submitDaan without it.
                    loadingDialog.show();
                    submitDaan();
                }
            }
        });
        lvDaan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int tixing = timu.tixing;
                // my_answer starts as the tapped option. Cases 1 and 3 send it unchanged. Case 2
                // toggles it in tis and then overwrites it with the joined list.
                OptionsBean optionsBean = timu.options.get(position);
                my_answer = optionsBean.option;
                switch (tixing) {
                    // Single choice: every other option's flag is cleared. For example, tapping C
                    // after A leaves only C chosen and sends "C".
                    case 1:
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
                    // Multi-select toggles the tapped option in tis, then sorts and joins with
                    // commas. For example, tapping B then A sends "A,B". tis starts from the stored
                    // answer.
                    case 2:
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
                        // Removing the last chosen option empties tis and marks the question as
                        // not done, but submitDaan still runs with that result.
                        timu.isDo = !tis.isEmpty();
                        submitDaan();
                        break;

                    // Same handling as case 1. Other tixing values change no flags and post
                    // nothing, and init already hides the list for them.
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
                }
                // Runs after any case, so rows redraw from the updated flags as soon as a tap is
                // handled.
                daanAdapter.notifyDataSetChanged();

            }
        });
        tv_look_daan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the answer panel and hides its own button. Nothing in this class brings
                // the button back.
                llDaan.setVisibility(View.VISIBLE);
                tv_look_daan.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posts my_answer with the correct answer from timu and the elapsed time. The host activity
     * must be a ZuoTiJiLuListActivity, or the cast for use_time throws ClassCastException.
     */
    public void submitDaan() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", getUserId());
        params.put("timu_id", timu.id + "");
        params.put("my_answer", my_answer);
        params.put("right_answer", timu.option_answer);
        params.put("tixing", timu.tixing + "");
        params.put("exercise_log_id", exercise_log_id);
        params.put("use_time", ((ZuoTiJiLuListActivity) getActivity()).getUseTime() + "");
        // The signature is built from the parameters already in the map, so any new field has to
        // be put before this line.
        params.put("sign", SignUtil.sign(params,getActivity()));

        OkGo.post(Url.EXERCISE_SUBMIT)
                .params(params)
                .execute(new DialogCallback(getActivity(), loadingDialog) {
                    @Override
                    public void onSuccess(String ss, Call call, Response response) {
                        BaseMode mode = new Gson().fromJson(ss, BaseMode.class);
                        int status = mode.status;
                        // The server's message is shown only when the status is not 1; a status of
                        // 1 gives no feedback.
                        if (status != 1) {
                            showToast(mode.msg);
                        }
                    }
                });

    }

    /**
     * Needed before any submission, because submitDaan sends exercise_log_id.
     */
    public void setId(String exercise_log_id) {
        this.exercise_log_id = exercise_log_id;
    }

    /**
     * Must run before init, which reads timu immediately. The reference itself is kept, so the
     * caller sees the flag changes this fragment makes.
     */
    public void setDatas(ZhentiKaoshiResponse.Databean.Timu timu) {
        this.timu = timu;
    }
}
