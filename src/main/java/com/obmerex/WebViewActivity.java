/*
 * Shows one web page whose URL and title come from the starting intent, with a loading dialog from
 * start until a page finishes. Links with the tel: scheme open the phone dialer instead of
 * loading. The back key walks the web history before closing, except for the title 在线客服, which
 * closes at once and also gets a translucent status bar.
 */
package com.obmerex;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.activity.BaseActivity;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.wb)
    WebView wb;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_back)
    LinearLayout llback;
    private String title;

    @Override
    protected void initData() {
        // Dismissed in onPageFinished, which is registered in setListener.
        loadingDialog.show();
        String url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        if ("在线客服".equals(title)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        wb.getSettings().setAppCacheEnabled(true);
        wb.getSettings().setJavaScriptEnabled(true);
        wb.setHorizontalScrollBarEnabled(false);
        wb.setVerticalScrollBarEnabled(false);
        WebSettings setting = wb.getSettings();
        setting.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wb.loadUrl(url);
    }

    @Override
    protected void setListener() {
        wb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith("tel:")) {
                    String number = url.substring(url.lastIndexOf("/") + 1);
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + number.substring(number.indexOf(':') + 1));
                    intent.setData(data);
                    startActivity(intent);
                    // Returning true stops the WebView from loading the tel: link itself.
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingDialog.dismiss();
            }
        });
        llback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title-bar back closes the screen directly, skipping any web history.
                finish();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the back key here stops the default finish, so applyBack decides what
            // happens.
            applyBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 监听back按钮，如果webView打开新的网页，则后退
     */
    public void applyBack() {
        if (wb == null) {
            return;
        }
        if (wb.canGoBack()) {
            // The support page is closed even when it has history to go back through.
            if ("在线客服".equals(title)) {
                finish();
            } else {
                wb.goBack();
            }
        } else {
            finish();
        }
    }

    @Override
    protected int setContent() {
        return R.layout.activity_web;
    }


}
