/*
 * Shows the privacy-policy screen by fetching HTML from the server and rendering it in the bound
 * LollipopFixedWebView. initData sets the title and configures the web view for JavaScript,
 * caching and mixed content. It then shows the shared loadingDialog and calls getUserAgree. Both
 * callbacks of that request dismiss the dialog, so it stays up only while the post to Url.PRIVACY
 * is pending.
 */
package com.obmerex.activity.login;

import android.os.Build;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.mode.UserResponse;
import com.obmerex.utils.Url;
import com.obmerex.widget.LollipopFixedWebView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class YsZhengCeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.wb)
    LollipopFixedWebView wb;

    @Override
    protected int setContent() {
        return R.layout.activity_useragree;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("隐私政策");
        wb.getSettings().setAppCacheEnabled(true);
        wb.getSettings().setJavaScriptEnabled(true);
        //水平方向的滚动条是否显示。
        wb.setHorizontalScrollBarEnabled(false);
        //是否显示垂直滚动条
        wb.setVerticalScrollBarEnabled(false);
        wb.getSettings().setBlockNetworkImage(false);//设置显示图片
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//设置显示网络图片
        }
        wb.getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        // Shown before the request starts; onSuccess and onError each dismiss it, so neither
        // outcome leaves it on screen.
        loadingDialog.show();
        getUserAgree();
    }

    public void getUserAgree() {
        OkGo.post(Url.PRIVACY).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Dismissed before parsing, so the dialog is gone even when the status check below
                // fails.
                loadingDialog.dismiss();
                UserResponse userResponse = new Gson().fromJson(s, UserResponse.class);
                // Only status 1 loads content; any other status leaves the web view blank with no
                // message to the user.
                if (userResponse.status == 1) {
                    // A null base URL and explicit UTF-8 encoding render the server's HTML string
                    // directly, so non-ASCII text in the policy displays correctly.
                    wb.loadDataWithBaseURL(null, userResponse.data.content, "text/html;charset=UTF-8", "UTF-8", null);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The superclass handling runs first; the dismiss after it keeps the dialog from
                // staying up on a network failure.
                super.onError(call, response, e);
                loadingDialog.dismiss();
            }
        });
    }

}
