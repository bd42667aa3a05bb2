/*
 * Shows one already answered timu for review. The title HTML loads in a WebView, and once the page
 * finishes, the answer panel is filled with the correct answer, the user's answer, the explanation
 * and a right or wrong label. setDatas must run before init, since both init and the page callback
 * read timu. tixing 1, 2 and 3 get an option list through DaanZhanshiAdapter plus the right-answer
 * rows, while any other value shows only the user's written answer. Nothing in this class sends
 * data to a server.
 */
package com.obmerex.fragment;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.adapter.DaanZhanshiAdapter;
import com.obmerex.mode.ZhentiKaoshiResponse;
import com.obmerex.widget.MyListView;

public class ZhenTiKaoshiJieXiFragment extends BaseFragment {
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.lv_daan)
    MyListView lvDaan;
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
    @BindView(R.id.ll_right_daan)
    LinearLayout llRightDaan;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_wdt_myans)
    TextView tvWdtMyans;
    @BindView(R.id.tv_wdt_daancontent)
    TextView tvWdtDaancontent;
    /**
     * Created in onPageFinished, so it stays null until the title page has loaded.
     */
    DaanZhanshiAdapter daanAdapter;
    private ZhentiKaoshiResponse.Databean.Timu timu;
    private String exam_log_id;
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Besides the options, the adapter receives the correct answer, right_false, my_answer
            // and tixing.
            daanAdapter = new DaanZhanshiAdapter(getActivity(), timu.options, timu.option_answer, timu.right_false,
                    timu.my_answer, timu.tixing);
            lvDaan.setAdapter(daanAdapter);
            llDaan.setVisibility(View.VISIBLE);
            rightAnswer.setText(timu.option_answer);
            myAnswer.setText(timu.my_answer);
            tvWdtDaancontent.setText(timu.my_answer);
            tvDaanExplain.setText(timu.answer_explain);
            // Only a right_false of 1 counts as correct; any other value, including 0, shows the
            // wrong label.
            if (timu.right_false == 1) {
                isanswerRight.setText("回答正确");
            } else {
                isanswerRight.setText("回答错误");
            }
            int tixing = timu.tixing;
            // The two branches give opposite visibility to the same six views, so a change to one
            // branch needs the matching change in the other.
            if (tixing == 1 || tixing == 2 || tixing == 3) {
                lvDaan.setVisibility(View.VISIBLE);
                isanswerRight.setVisibility(View.VISIBLE);
                llRightDaan.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                tvWdtMyans.setVisibility(View.GONE);
                tvWdtDaancontent.setVisibility(View.GONE);


            } else {
                lvDaan.setVisibility(View.GONE);
                isanswerRight.setVisibility(View.GONE);
                llRightDaan.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                tvWdtMyans.setVisibility(View.VISIBLE);
                tvWdtDaancontent.setVisibility(View.VISIBLE);
            }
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
        if (Build.VERSION.SDK_INT >= 21) {
            wb.getSettings().setMixedContentMode(WebSettings.
                    MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wb.getSettings().setLoadWithOverviewMode(true);
        wb.setWebViewClient(webViewClient);
        // Unlike the answering fragment, this call also names the charset inside the mime type.
        wb.loadDataWithBaseURL(null, timu.title, "text/html;charset=UTF-8", "UTF-8", null);
        tvTixingType.setText(timu.tx_name);
    }

    @Override
    protected void addListeners() {
        tv_look_daan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page-finished callback has already made llDaan visible, so on a loaded page
                // this tap mostly just hides the button.
                llDaan.setVisibility(View.VISIBLE);
                tv_look_daan.setVisibility(View.GONE);
            }
        });
    }

    public void setDatas(ZhentiKaoshiResponse.Databean.Timu data) {
        timu = data;
    }
}
