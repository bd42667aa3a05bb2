/*
 * Shows one question from a ZhentiKaoshiResponse with its recorded answer: the HTML title goes
 * into a WebView, and the options, correct answer, chosen answer and explanation are filled in
 * once that page has loaded. The question must be passed through setDatas before init runs,
 * because init reads its title and tx_name at once and the WebViewClient reads it again when
 * loading finishes. Answer views are filled in onPageFinished, so they stay empty until the title
 * is rendered. A tap on tv_look_daan also reveals the answer block and hides itself.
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

public class CourseXiTiJieXiFragment extends BaseFragment {

    @BindView(R.id.wb)
    WebView wb;
    /**
     * Built anew on each page-finished callback from the question's options and answers.
     */
    DaanZhanshiAdapter daanAdapter;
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
     * Set only by setDatas and null until then; both init and onPageFinished dereference it.
     */
    private ZhentiKaoshiResponse.Databean.Timu timu;
    private String exam_log_id;


    @Override
    protected void init() {
        wb.getSettings().setAppCacheEnabled(true);//开启缓存机制
        wb.getSettings().setJavaScriptEnabled(true);//是否与js进行交互
        wb.setHorizontalScrollBarEnabled(false);//水平不显示
        wb.setVerticalScrollBarEnabled(false); //垂直不显示
        wb.getSettings().setBlockNetworkImage(false);//显示加载图片
        // Mixed-content mode is available from API 21 on, so older devices skip this setting.
        if (Build.VERSION.SDK_INT >= 21) {
            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wb.getSettings().setLoadWithOverviewMode(true); //适配手机屏幕
        wb.setWebViewClient(webViewClient);
        // Passes the title string in as HTML with a null base URL. The client set just before
        // receives the finished callback that fills the answer views.
        wb.loadDataWithBaseURL(null, timu.title, "text/html;charset=UTF-8", "UTF-8", null);
        tvTixingType.setText(timu.tx_name);
    }

    /**
     * Fills the answer views only after the title has loaded, so they appear together with the
     * question.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            daanAdapter = new DaanZhanshiAdapter(getActivity(), timu.options, timu.option_answer, timu.right_false, timu.my_answer,timu.tixing);
            lvDaan.setAdapter(daanAdapter);
            llDaan.setVisibility(View.VISIBLE);
            rightAnswer.setText(timu.option_answer);
            myAnswer.setText(timu.my_answer);
            tvWdtDaancontent.setText(timu.my_answer);
            tvDaanExplain.setText(timu.answer_explain);
            // A right_false of 1 shows the correct-answer text; any other value, such as 0, shows
            // the wrong-answer text.
            if (timu.right_false == 1) {
                isanswerRight.setText("回答正确");
            } else {
                isanswerRight.setText("回答错误");
            }
            // For tixing 1, 2 or 3, the option list, verdict, correct-answer row and divider are
            // shown. Any other value, e.g. 4, hides them all and shows the tvWdtMyans and
            // tvWdtDaancontent views instead.
            if (timu.tixing == 1 || timu.tixing == 2 || timu.tixing == 3) {
                lvDaan.setVisibility(View.VISIBLE);
                isanswerRight.setVisibility(View.VISIBLE);
                llRightDaan.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                tvWdtMyans.setVisibility(View.GONE);
                tvWdtDaancontent.setVisibility(View.GONE);

            }else{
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
        // This layout has to contain every id bound to the fields above, or binding fails.
        return R.layout.fragment_lianxinodo;
    }

    @Override
    protected void addListeners() {
        // Shows the answer block and hides the button itself, so it acts once per view.
        tv_look_daan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llDaan.setVisibility(View.VISIBLE);
                tv_look_daan.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Keeps the same object reference, so later changes to timu show up on the next page-finished
     * callback.
     */
    public void setDatas(ZhentiKaoshiResponse.Databean.Timu timu) {
        this.timu = timu;
    }

}
