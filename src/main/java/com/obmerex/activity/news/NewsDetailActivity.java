/*
 * Shows one news article with its comment thread: the article HTML goes into a WebView, comments
 * go into a RecyclerView, and a slide-up panel lets the user post a comment. `initData` shows the
 * loading dialog and requests the article. Its success callback loads the HTML, and the WebView's
 * page-finished hook then requests the comments, which dismisses the dialog. A successful post
 * reloads the comments through the same method. The fields `news_id`, `content`, `title`,
 * `cate_name` and `newsDetaillResponse` carry state between the intent, the click handlers and the
 * network callbacks.
 */
package com.obmerex.activity.news;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.WebViewActivity;
import com.obmerex.activity.BaseActivity;
import com.obmerex.activity.login.LoginActivity;
import com.obmerex.adapter.CommentListAdapter;
import com.obmerex.mode.NewsDetailCommentListResponse;
import com.obmerex.mode.NewsDetaillResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.ShareUtils;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.bunny.android.library.LoadDataLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.tv_send_comment)
    TextView tvSendComment;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_send_comment)
    LinearLayout llSendComment;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_content2)
    EditText etContent2;
    @BindView(R.id.tv_send_comment2)
    TextView tvSendComment2;
    @BindView(R.id.ll_send_comment2)
    LinearLayout llSendComment2;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.bg_translate)
    View bgTranslate;
    @BindView(R.id.tv_remen)
    TextView tvRemen;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    /**
     * Article id taken from the launching intent; it is sent with every detail, comment-list and
     * post request.
     */
    private String news_id;
    private CommentListAdapter commentListAdapter;
    /**
     * Sent as the page number of the comment request; it starts at 1 and nothing in this class
     * changes it.
     */
    private int page = 1;  //文章评论分页
    private String title;
    /**
     * Trimmed text of the comment being posted, set by the send button before `publishComment`
     * reads it.
     */
    private String content;
    /**
     * Stays null until the detail request succeeds; the share handler checks it before reading
     * `data.id`.
     */
    private NewsDetaillResponse newsDetaillResponse;
    private String cate_name;
    @Override
    protected int setContent() {

        return R.layout.activity_newsdetail;
    }

    /**
     * Configures the WebView before the first load, so the client below is in place when the
     * article HTML arrives.
     */
    @Override
    protected void initData() {
        ldl.setBindView(rvComment);
        wb.getSettings().setAppCacheEnabled(true);
        wb.getSettings().setJavaScriptEnabled(true);
        wb.setHorizontalScrollBarEnabled(false);
        wb.setVerticalScrollBarEnabled(false);
        wb.getSettings().setBlockNetworkImage(false);
        // `setMixedContentMode` exists only from API 21; allowing mixed content lets http images
        // and scripts load inside article HTML.
        if (Build.VERSION.SDK_INT >= 21){
            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wb.getSettings().setLoadWithOverviewMode(true);
        wb.setWebViewClient(webViewClient);

        // The intent's title is shown only until the detail response replaces it with the category
        // name.
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        llRightimg.setVisibility(View.VISIBLE);
        news_id = getIntent().getStringExtra("news_id");
        // The dialog shown here is dismissed in the comment-list callback, which runs after the
        // article page finishes loading.
        loadingDialog.show();
        getNewsDetail();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvComment.setLayoutManager(manager);
        commentListAdapter = new CommentListAdapter(this);
        rvComment.setAdapter(commentListAdapter);
    }

    WebViewClient webViewClient = new WebViewClient() {           // 重写WebViewClient类的方法

        @Override
        public void onPageFinished(WebView view, String url) {     // 页面加载完成时

            // Comments are fetched only after the article HTML has rendered, so the two requests
            // run in sequence and not side by side.
            getCommentlist(); //获取文章评论列表

        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any URL containing "doc" or "xls" anywhere, including .docx and .xlsx, opens in the
            // app's WebView screen through an online document viewer, and the WebView does not
            // navigate itself.
            if (url.contains("doc")||url.contains("xls")){
                Intent intent = new Intent(NewsDetailActivity.this, WebViewActivity.class);
                String[] parts = url.split("www.");
                intent.putExtra("url","http://view.officeapps.live.com/op/view.aspx?"+"src="+(parts.length > 1 ? parts[1] : url));
                intent.putExtra("title","在线预览");
                startActivity(intent);
                return true;
            }else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

    };

    /**
     * Posts user, article and page and, on status 1, fills the adapter and switches the load
     * layout to success or empty.
     */
    private void getCommentlist() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("news_id", news_id);
        params.put("page", page + "");
        // The signature is computed from the map as filled so far, so any parameter added after
        // this line isn't part of what it receives.
        params.put("sign", SignUtil.sign(params, this));
        OkGo.<String>post(Url.NEWS_COMMENT)
                .params(params)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        NewsDetailCommentListResponse arrayListResponse = new Gson().fromJson(s, NewsDetailCommentListResponse.class);
                        // Dismissed before the status check, so the dialog closes even when the
                        // server reports a failure.
                        loadingDialog.dismiss();
                        if (arrayListResponse.status == 1) {
                            // The adapter receives the list even when it is empty; `llComment` is
                            // only ever made visible here, never hidden again.
                            commentListAdapter.setData(arrayListResponse.data);
                            if (arrayListResponse.data.size() > 0) {
                                llComment.setVisibility(View.VISIBLE);
                                ldl.showSuccess();
                            } else {
                                ldl.showEmpty();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the article; on status 1 it stores the title and category for sharing, shows the
     * category as the header, and loads the HTML.
     */
    private void getNewsDetail() {

        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("news_id", news_id);
        params.put("sign", SignUtil.sign(params, this));
        OkGo.<String>post(Url.NEWS_DETAIL)
                .params(params)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        newsDetaillResponse = new Gson().fromJson(s, NewsDetaillResponse.class);
                        if (newsDetaillResponse.status == 1) {
                            title = newsDetaillResponse.data.title;
                            cate_name = newsDetaillResponse.data.cate_name;
                            tvTitle.setText(newsDetaillResponse.data.cate_name);
                            String content = newsDetaillResponse.data.content;
                            // A null base URL means relative links and images in the HTML have no
                            // host to resolve against.
                            wb.loadDataWithBaseURL(null, content, "text/html;charset=UTF-8", "UTF-8", null);
                        }
                    }
                });
    }

    @Override
    protected void setListener() {

        // Registered once on `llSend`'s tree observer; it runs on every layout pass to keep the
        // input panel above the keyboard.
        llSend.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutChangeListener);

        llRightimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty user id is treated as logged out and sends the user to the login
                // screen.
                if (TextUtils.isEmpty(getUserId_2())){
                    startActivity(new Intent(NewsDetailActivity.this, LoginActivity.class));
                }else {
                    startActivity(new Intent(NewsDetailActivity.this, MyCommentListActivity.class));
                }
            }
        });
        tvSendComment2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check runs before the login check, so a blank comment never leads to
                // the login screen.
                content = etContent2.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入您的评论");
                    return;
                }
                if (TextUtils.isEmpty(getUserId_2())){
                    startActivity(new Intent(NewsDetailActivity.this, LoginActivity.class));
                }else {
                    // Shown here and dismissed in `publishComment`'s callback, then possibly again
                    // in the comment reload it starts.
                    loadingDialog.show();
                    publishComment();
                }
            }
        });
        llSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(content)) {
                    return;
                }
            }
        });
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the keyboard on the real input field and reveals the panel; tapping the
                // translucent backdrop reverses both.
                Util.showSoftInput(etContent2);
                llSend.setVisibility(View.VISIBLE);
            }
        });
        bgTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llSend.setVisibility(View.GONE);
                Util.hideSoftInput(NewsDetailActivity.this);
            }
        });
        // A view keeps only one click listener, so this sharing handler is the one in effect for
        // `llSendComment`.
        llSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 详情尚未加载成功时无法分享
                if (newsDetaillResponse == null || newsDetaillResponse.data == null) {
                    return;
                }
                // Shares a link built from the server-side article id, with the category and
                // article title fetched earlier.
                ShareUtils.share(NewsDetailActivity.this, Url.SHARE_NEWS + "?id=" + newsDetaillResponse.data.id, cate_name, title,"");
            }
        });
    }



    /**
     * Posts the stored `content`; on status 1 it clears the input, hides the panel, shows the
     * server message and reloads comments from the current page.
     */
    private void publishComment() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("news_id", news_id);
        params.put("content", content);
        params.put("sign", SignUtil.sign(params, this));
        OkGo.<String>post(Url.NEWS_COMMENT_SEND)
                .params(params)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        // The send endpoint's reply is parsed with the detail response type; only
                        // its `status` and `msg` are read.
                        NewsDetaillResponse response1 = new Gson().fromJson(s, NewsDetaillResponse.class);
                        if (response1.status == 1) {
                            etContent2.setText("");
                            llSend.setVisibility(View.GONE);
                            showToast(response1.msg);
                            getCommentlist();
                        }

                    }
                });
    }

    /**
     * Detects the soft keyboard by comparing the root view height with the visible window frame,
     * then shifts the panel's content so its bottom meets the frame's bottom.
     */
    ViewTreeObserver.OnGlobalLayoutListener mLayoutChangeListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            llSend.getWindowVisibleDisplayFrame(r);
            int screenHeight = llSend.getRootView().getHeight();
            // Example: root height 1920 and visible bottom 1100 give 820, over 150, so a keyboard
            // is assumed. If the panel's top is at 1000 in the window and it is 200 tall, y = 1000
            // + 200 − 1100 = 100, so its content scrolls up by 100.
            int heightDifference = screenHeight - r.bottom;
            if (heightDifference > 150) { // if more than 150 pixels, its probably a keyboard...
                int[] location = new int[2];
                llSend.getLocationInWindow(location);
                int y = location[1] + llSend.getHeight() - r.bottom;
                if (y != 0) {
                    llSend.scrollTo(0, y);//llSend是软键盘上方的输入框
                }
            } else {
                // With no keyboard detected, the scroll offset is reset so the panel shows its
                // content unshifted.
                llSend.scrollTo(0, 0);
            }
        }
    };
}
