/*
 * Displays an HTML string passed in through setData in a WebView that has JavaScript on, caching
 * on, scrollbars hidden and network images allowed.
 */
package com.obmerex.fragment;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.obmerex.R;

public class LiwenFragment extends BaseFragment {


    @BindView(R.id.wb)
    WebView wb;
    /**
     * HTML to show; it must be set with setData before init, which loads it once, so later calls
     * do not change the page.
     */
    private String liwen;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_liwen;
    }

    @Override
    protected void init() {
        wb.getSettings().setAppCacheEnabled(true);                // 开启缓存功能
        wb.getSettings().setJavaScriptEnabled(true);              // 开启JS脚本支持
        wb.setHorizontalScrollBarEnabled(false);                  // 不显示水平滚动条
        wb.setVerticalScrollBarEnabled(false);                    // 不显示垂直滚动条
        wb.getSettings().setBlockNetworkImage(false);             // 不阻止网络图片的加载
        // 设置5.0以上webview 混合加载的控制
        if (Build.VERSION.SDK_INT >= 21) {
            // MIXED_CONTENT_ALWAYS_ALLOW lets the page load http resources inside an https page;
            // the setting exists only from API 21, hence the guard.
            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wb.getSettings().setLoadWithOverviewMode(true);
        // Loads the string as utf-8 HTML with no base URL, so relative links in it have no site to
        // resolve against.
        wb.loadDataWithBaseURL(null, liwen, "text/html", "utf-8", null);
    }

    public void setData(String lihun) {
        this.liwen = lihun;
    }

    @Override
    protected void addListeners() {

    }
}
