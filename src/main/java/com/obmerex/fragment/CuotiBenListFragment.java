/*
 * Shows one wrong-answer-book question in a WebView, then fills in its answer panel once the page
 * has loaded. setDatas must be called before init, because init, the page-finished callback and
 * both listeners all read the question bean timu without checking it. init starts the HTML load
 * and records the question type in tixing; the WebViewClient then picks between the choice layout
 * (types 1–3) and the written-answer layout for every other type. Taps on options and on the
 * reveal control change flags on the shared bean, so the state survives when the fragment is
 * rebuilt with the same bean.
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
import com.obmerex.adapter.CuoTiBenDaanAdapter;
import com.obmerex.mode.CuoTiListResponse;
import com.obmerex.mode.OptionsBean;

public class CuotiBenListFragment extends BaseFragment {
    /**
     * Created in onPageFinished only for types 1–3, so addListeners' item handler assumes a page
     * has finished loading before any option can be tapped.
     */
    CuoTiBenDaanAdapter daanAdapter;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.lv_daan)
    ListView lvDaan;
    @BindView(R.id.tv_look_daan)
    TextView tv_look_daan;
    @BindView(R.id.ll_daan)
    LinearLayout llDaan;
    @BindView(R.id.isanswer_right)
    TextView isanswerRight;
    @BindView(R.id.right_answer)
    TextView rightAnswer;
    @BindView(R.id.my_answer)
    TextView myAnswer;
    @BindView(R.id.tv_daan_explain)
    TextView tvDaanExplain;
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
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_right_daan)
    LinearLayout llRightDaan;
    @BindView(R.id.tv_wdt_myans)
    TextView tvWdtMyans;
    @BindView(R.id.tv_wdt_daancontent)
    TextView tvWdtDaancontent;
    /**
     * Set only through setDatas; it is shared with the caller, so isExpend, isDo and isDoRight
     * written here change the caller's objects.
     */
    private CuoTiListResponse.DataBean timu;
    /**
     * Copied from timu.tixing at the end of init. The page-finished callback comes later on the UI
     * thread, so it sees this value.
     */
    private int tixing;
    /**
     * Fills the answer panel only after the question HTML has rendered, so the panel is not drawn
     * beside an empty WebView.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            tvDaanExplain.setText(timu.answer_explain);
            // Types 1, 2 and 3 use option lists. Every other value uses the free-text layout,
            // which shows the user's own answer only when one exists.
            if (tixing == 1 || tixing == 2 || tixing == 3) {
                lvDaan.setVisibility(View.VISIBLE);
                isanswerRight.setVisibility(View.VISIBLE);
                llRightDaan.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                tvWdtDaancontent.setVisibility(View.GONE);

                daanAdapter = new CuoTiBenDaanAdapter(getActivity(), timu.options);
                lvDaan.setAdapter(daanAdapter);
                rightAnswer.setText(timu.option_answer);
                myAnswer.setText(timu.my_answer);
                // right_false equal to 1 selects the correct-answer text. Any other value,
                // including 0, shows the wrong-answer text.
                if (timu.right_false == 1) {
                    isanswerRight.setText("回答正确");
                } else {
                    isanswerRight.setText("回答错误");
                }
            } else {
                lvDaan.setVisibility(View.GONE);
                isanswerRight.setVisibility(View.GONE);
                llRightDaan.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                // An empty or null my_answer hides both the label and the content views, so no
                // blank answer row appears.
                if (TextUtils.isEmpty(timu.my_answer)) {
                    tvWdtMyans.setVisibility(View.GONE);
                    tvWdtDaancontent.setVisibility(View.GONE);
                } else {
                    tvWdtMyans.setVisibility(View.VISIBLE);
                    tvWdtDaancontent.setVisibility(View.VISIBLE);
                    tvWdtDaancontent.setText(timu.my_answer);
                }


            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lianxinodo;
    }

    @Override
    protected void init() {
        // isExpend persists on the bean, so a question whose answer was revealed before opens
        // already expanded.
        if (timu.isExpend) {
            tv_look_daan.setVisibility(View.GONE);
            llDaan.setVisibility(View.VISIBLE);
        } else {
            tv_look_daan.setVisibility(View.VISIBLE);
            llDaan.setVisibility(View.GONE);
        }

        wb.getSettings().setAppCacheEnabled(true);
        wb.getSettings().setJavaScriptEnabled(true);
        wb.setHorizontalScrollBarEnabled(false);
        wb.setVerticalScrollBarEnabled(false);
        wb.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wb.getSettings().setLoadWithOverviewMode(true);
        wb.setWebViewClient(webViewClient);
        // A null base URL with inline HTML means relative links in timu.title have no base to
        // resolve against.
        wb.loadDataWithBaseURL(null, timu.title, "text/html", "utf-8", null);
        tvTixingType.setText(timu.tx_name);
        tixing = timu.tixing;
    }

    @Override
    protected void addListeners() {
        lvDaan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read before the switch for all types, but only types 1–3 change option flags.
                // For any other type the adapter is still told to refresh.
                OptionsBean bean = timu.options.get(position);
                String daanright = timu.option_answer;
                switch (timu.tixing) {
                    case 1:
                    // Types 1 and 3 are single-answer: the tapped option becomes the only isDo,
                    // and the option whose text equals option_answer is marked isDoRight. For
                    // example, with options A–D, answer "B" and a tap on position 0, A is marked
                    // chosen, B is marked right, and the list is disabled so the choice cannot
                    // change.
                    case 3:
                        for (int i = 0; i < timu.options.size(); i++) {
                            if (i == position) {
                                timu.options.get(i).isDo = true;
                            } else {
                                timu.options.get(i).isDo = false;
                            }
                            if (daanright.equals(timu.options.get(i).option)) {
                                timu.options.get(i).isDoRight = true;
                            } else {
                                timu.options.get(i).isDoRight = false;
                            }
                        }
                        lvDaan.setEnabled(false);
                        break;
                    // Type 2 toggles only the tapped option's isDo, so several options can be
                    // picked. It leaves isDoRight alone and keeps the list enabled.
                    case 2:
                        for (int i = 0; i < timu.options.size(); i++) {
                            if (i == position) {
                                if (timu.options.get(i).isDo) {
                                    timu.options.get(i).isDo = false;
                                } else {
                                    timu.options.get(i).isDo = true;
                                }
                            }
                        }
                        break;
                }
                daanAdapter.notifyDataSetChanged();
            }
        });
        tv_look_daan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving isExpend on the bean keeps the answer panel open the next time init runs
                // with this bean.
                timu.isExpend = true;
                tv_look_daan.setVisibility(View.GONE);
                llDaan.setVisibility(View.VISIBLE);
                // The same type test as the page callback, so the reveal shows the verdict row and
                // the correct-answer row only for choice questions.
                if (tixing == 1 || tixing == 2 || tixing == 3) {
                    isanswerRight.setVisibility(View.VISIBLE);
                    llRightDaan.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                } else {
                    isanswerRight.setVisibility(View.GONE);
                    llRightDaan.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Must run before the fragment's views are initialised. It only stores the reference and does
     * not refresh views that already exist.
     */
    public void setDatas(CuoTiListResponse.DataBean timu) {
        this.timu = timu;

    }
}
