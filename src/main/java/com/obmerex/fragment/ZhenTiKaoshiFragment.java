/*
 * Shows one timu for answering. Its title HTML renders in a WebView, and then either a tappable
 * option list or a free-text answer area appears, depending on tixing. setDatas must be called
 * before the view is initialised, because init reads timu; setId supplies the exam_log_id sent
 * with every submission. Option taps and the submit button both set my_answer and then call
 * submitDaan, which posts the answer with a sign. The isDo flags on timu's options are changed in
 * place, and the adapter is notified afterwards.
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
import com.obmerex.activity.question.ZhenTiKaoshiActivity;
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

public class ZhenTiKaoshiFragment extends BaseFragment {
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.lv_daan)
    MyListView lvDaan;
    @BindView(R.id.tv_look_daan)
    TextView tv_look_daan;
    @BindView(R.id.ll_daan)
    LinearLayout llDaan;
    @BindView(R.id.tv_tixing_type)
    TextView tvTixingType;
    @BindView(R.id.tv_cailiao_label)
    TextView tvCailiaoLabel;
    @BindView(R.id.et_daan)
    EditText etDaan;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_wendati)
    LinearLayout llWendati;
    @BindView(R.id.isanswer_right)
    TextView isanswerRight;
    @BindView(R.id.right_answer)
    TextView rightAnswer;
    @BindView(R.id.my_answer)
    TextView myAnswer;
    @BindView(R.id.tv_daan_explain)
    TextView tvDaanExplain;
    /**
     * Created only in onPageFinished, so it stays null until the title HTML has finished loading.
     */
    DaanAdapter daanAdapter;
    private ZhentiKaoshiResponse.Databean.Timu timu;
    private String exam_log_id;
    /**
     * Holds the option values selected for tixing 2 and is re-sorted after each toggle; it keeps
     * its contents across taps for the life of the fragment.
     */
    private List<String> tis = new ArrayList<>();
    /**
     * Answer text that submitDaan sends: the tapped option, the joined multi-select list, or the
     * trimmed text input.
     */
    private String my_answer;
    WebViewClient webViewClient = new WebViewClient() {
        // Builds the option adapter from timu.options once the title page finishes, so the options
        // are listed only after the HTML is shown.
        @Override
        public void onPageFinished(WebView view, String url) {
            daanAdapter = new DaanAdapter(getActivity(), timu.options);
            lvDaan.setAdapter(daanAdapter);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lianxinodo;
    }

    @Override
    protected void init() {
        wb.getSettings().setAppCacheEnabled(true);
        wb.getSettings().setJavaScriptEnabled(true);
        wb.setHorizontalScrollBarEnabled(false);
        wb.setVerticalScrollBarEnabled(false);

        wb.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, hence the guard.
        if (Build.VERSION.SDK_INT >= 21) {
            wb.getSettings().setMixedContentMode(WebSettings.
                    MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wb.getSettings().setLoadWithOverviewMode(true);
        wb.setWebViewClient(webViewClient);
        wb.loadDataWithBaseURL(null, timu.title, "text/html", "utf-8", null);
        tvTixingType.setText(timu.tx_name);
        int tixing = timu.tixing;
        // tixing 1, 2 and 3 use the option list; any other value hides it and shows the free-text
        // area instead.
        if (tixing == 1 || tixing == 2 || tixing == 3) {
            lvDaan.setVisibility(View.VISIBLE);
            llWendati.setVisibility(View.GONE);
        } else {
            lvDaan.setVisibility(View.GONE);
            llWendati.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void addListeners() {
        lvDaan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int tixing = timu.tixing;
                OptionsBean s = timu.options.get(position);
                // my_answer takes the tapped option first; the tixing 2 branch relies on this to
                // know which value to add to or remove from tis.
                my_answer = s.option;
                // For tixing 1 and 3, exactly one option ends up flagged, and every tap submits at
                // once, even a repeat tap on the same option.
                if (tixing == 1 || tixing == 3) {
                    for (int i = 0; i < timu.options.size(); i++) {
                        if (i == position) {
                            timu.options.get(i).isDo = true;
                        } else {
                            timu.options.get(i).isDo = false;
                        }
                    }
                    timu.isDo = true;
                    submitDaan();
                } else if (tixing == 2) {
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

                    // Example: tapping C then A gives tis [C], then [C, A], sorted to [A, C];
                    // tapping A again leaves [C]. The sorted list is joined with a comma separator
                    // into my_answer.
                    Collections.sort(tis);
                    my_answer = Util.listToString(tis, ",");
                    // Once nothing is selected, isDo drops to false, yet submitDaan still runs
                    // with the joined empty list.
                    timu.isDo = !tis.isEmpty();
                    submitDaan();
                }
                daanAdapter.notifyDataSetChanged();
            }
        });
        tv_look_daan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A one-way reveal: nothing in this fragment hides the answer block again or
                // brings the button back.
                llDaan.setVisibility(View.VISIBLE);
                tv_look_daan.setVisibility(View.GONE);
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = etDaan.getText().toString().trim();
                // Blank or whitespace-only input is rejected with a toast, and nothing is sent.
                if (TextUtils.isEmpty(s)) {
                    showToast("请输入你的答案");
                    return;
                }
                my_answer = s;
                // The loading dialog is shown only on this path; option taps submit without
                // showing it, although submitDaan always hands it to DialogCallback.
                loadingDialog.show();
                submitDaan();
            }
        });
    }

    /**
     * The host activity must be a ZhenTiKaoshiActivity, because use_time is read through a cast;
     * any other host throws ClassCastException.
     */
    public void submitDaan() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        map.put("timu_id", timu.id + "");
        map.put("my_answer", my_answer);
        map.put("right_answer", timu.option_answer);
        map.put("tixing", timu.tixing + "");
        map.put("exam_log_id", exam_log_id);
        map.put("use_time", ((ZhenTiKaoshiActivity) getActivity()).getUseTime() + "");
        // The sign is computed while the map holds every other parameter but not the sign entry
        // itself, so this must stay the last put.
        map.put("sign", SignUtil.sign(map, getActivity()));
        OkGo.post(Url.ZHENTI_SUBMIT).params(map).execute(new DialogCallback(getActivity(), loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                BaseMode baseMode = new Gson().fromJson(s, BaseMode.class);
                int status = baseMode.status;
                // Only a status other than 1 is reported, by toasting the server message; status 1
                // changes nothing on screen here.
                if (status != 1) {
                    showToast(baseMode.msg);
                }
            }
        });
    }

    public void setId(String exam_log_id) {
        this.exam_log_id = exam_log_id;
    }

    public void setDatas(ZhentiKaoshiResponse.Databean.Timu data) {
        timu = data;
    }
}
