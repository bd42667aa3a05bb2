/*
 * Displays one material item: its title in a TextView and its HTML content in a WebView with
 * JavaScript on and scroll bars hidden. setData has to be called before init, which reads
 * cailiaoBean's content and title directly.
 */
package com.obmerex.fragment;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.mode.ShenLunResponse;

public class CaiLiaovpFragment extends BaseFragment {

    private ShenLunResponse.DataBean.TimusBean.CailiaoBean cailiaoBean;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wb)
    WebView wb;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cailiao_vp;
    }

    @Override
    protected void init() {
        wb.getSettings().setAppCacheEnabled(true);
        wb.getSettings().setJavaScriptEnabled(true);
        wb.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        wb.setVerticalScrollBarEnabled(false);//垂直不显示滚动条
        wb.getSettings().setBlockNetworkImage(false);
        //允许加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wb.getSettings().setLoadWithOverviewMode(true);
        // The item's HTML is loaded as inline data with no base URL, so relative links inside it
        // do not resolve against any server.
        wb.loadDataWithBaseURL(null, cailiaoBean.content, "text/html", "UTF-8", null);

        tvTitle.setText(cailiaoBean.title);
    }

    @Override
    protected void addListeners() {

    }

    public void setData(ShenLunResponse.DataBean.TimusBean.CailiaoBean cailiao) {
        this.cailiaoBean = cailiao;
    }


}
