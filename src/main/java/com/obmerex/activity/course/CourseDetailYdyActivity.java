/*
 * Shows one course's detail screen. initData takes the course summary passed in the intent, keeps
 * its type and order id, shows the loading dialog and posts a signed detail request. The response
 * fills datas, which the click handlers then read to share, open comments, buy or book, so those
 * actions depend on that request having succeeded. The bottom button's label is set from order_id
 * when the response is shown, and a click later reads that label back to choose a screen. Event
 * bus strings close the screen after payment or re-run the request; the registration made in
 * initData is undone in onDestroy.
 */
package com.obmerex.activity.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.obmerex.R;
import com.obmerex.WebViewActivity;
import com.obmerex.activity.BaseActivity;
import com.obmerex.activity.comment.GoCommentActivity;
import com.obmerex.activity.comment.UserCommentListActivity;
import com.obmerex.activity.login.LoginActivity;
import com.obmerex.activity.mine.YuYueTimeActivity;
import com.obmerex.mode.CourseDetailResponse;
import com.obmerex.mode.CourseHomeListResponse;
import com.obmerex.utils.ShareUtils;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.obmerex.widget.BeautyRatingBar;
import com.obmerex.widget.ShadowDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程详情
 */

public class CourseDetailYdyActivity extends BaseActivity {

    @BindView(R.id.jz_video)
    JzvdStd jzVideo;

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_count_keshi)
    TextView tvCountKeshi;
    @BindView(R.id.tv_count_tingke)
    TextView tvCountTingke;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.rb_score)
    BeautyRatingBar rbScore;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.ll_shade)
    LinearLayout llShade;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.ll_pingjia)
    LinearLayout llPingjia;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.tv_course_zixun)
    TextView tvCourseZixun;
    @BindView(R.id.tv_go_buy)
    TextView tvGoBuy;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * Summary handed in through the intent extra "courseBean"; getCourseDetail reads its id and
     * type, so it must be set before the request is made.
     */
    private CourseHomeListResponse.DataBean.CoursesBean courseBean;
    /**
     * Detail from the last successful response; null until then, and the comment screens receive
     * whatever it holds at click time.
     */
    private CourseDetailResponse.DataBean.CourseBean datas;

    /**
     * Copied from the summary; 0 makes the button show the price, any other value the booking
     * label, and it is written into datas after each load so the order and booking screens get it.
     */
    private int order_id;
    private String type ;

    @Override
    protected void initData() {
        // Registered before the request starts so events that arrive while it is in flight are
        // delivered.
        EventBus.getDefault().register(this);
        courseBean = (CourseHomeListResponse.DataBean.CoursesBean) getIntent().getSerializableExtra("courseBean");
        // Without the extra, type and order_id keep their defaults of null and 0.
        if (courseBean != null) {
            type = courseBean.type;
            order_id = courseBean.order_id;
        }
        loadingDialog.show();
        getCourseDetail();
    }

    @Override
    protected int setContent() {
        return R.layout.activity_coursedetail_spec;
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.ll_back, R.id.ll_shade, R.id.ll_share, R.id.tv_go_buy, R.id.tv_comment,R.id.tv_course_zixun})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // Opens the comment list; if pressed before the detail loads, the extra passed is
            // null.
            case R.id.ll_shade: {
                Intent orderDetailIntent = new Intent(context, UserCommentListActivity.class);
                orderDetailIntent.putExtra("courseDetail", datas);
                startActivity(orderDetailIntent);
                break;
            }
            case R.id.ll_share:
                if (datas != null) {
                    // The shared link carries the course id and type as query parameters, and the
                    // course title is passed both as the title and as the description.
                    ShareUtils.share(this, Url.SHARE_COURSE + "?id=" + datas.id + "&type=" + datas.type, datas.title, datas.title, datas.photo);
                }
                break;
            case R.id.tv_comment: {
                Intent orderDetailIntent = new Intent(context, GoCommentActivity.class);
                orderDetailIntent.putExtra("courseDetail", datas);
                startActivity(orderDetailIntent);
                break;
            }
            case R.id.tv_course_zixun:
                ZiXunCourse();
                break;
            case R.id.tv_go_buy:
                // The branch below compares this text with the label getCourseDetail set. With
                // order_id 0 and money 99 the label begins with the price text, does not equal the
                // booking label, and leads to SureOrderActivity.
                String strTv = tvGoBuy.getText().toString().trim();
                // With no user id the login screen opens with isRefresh set, and neither the order
                // screen nor the booking screen starts.
                if (TextUtils.isEmpty(getUserId_2())) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("isRefresh", true);
                    startActivity(intent);
                } else {
                    // already purchased courses show the booking label instead of the price
                    if (!strTv.equals("立即约课")) {
                        Intent intent = new Intent(this, SureOrderActivity.class);
                        intent.putExtra("order", datas);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, YuYueTimeActivity.class);
                        intent.putExtra("order", datas);
                        startActivity(intent);
                    }
                }
                break;


        }
    }


    /**
     * 咨询
     */
    public void ZiXunCourse() {
        // Opens the online customer-service chat page in the in-app web view under a fixed title.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "在线客服");
        intent.putExtra("url", "http://ala.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn");
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press the activity stays open; only otherwise does the
        // default back handling finish it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player whenever the screen leaves the foreground, so playback does not
        // continue in the background.
        Jzvd.releaseAllVideos();
    }

    public void getCourseDetail() {
        // The sign is computed over user_id, course_id and type, so every other parameter must be
        // put in before it is added.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("course_id", courseBean.id + "");
        params.put("type", courseBean.type);
        params.put("sign", SignUtil.sign(params, CourseDetailYdyActivity.this));
        PostRequest request = OkGo.post(Url.COURSE_DETAIL).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The dialog is dismissed before parsing, so it closes even when the status is not
                // 1 or the JSON cannot be read.
                loadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only status 1 updates the screen; any other status leaves the views and
                    // datas as they were. A missing status field throws JSONException, which is
                    // printed and otherwise ignored.
                    if (jsonObject.getInt("status") == 1) {
                        Gson gson = new Gson();
                        CourseDetailResponse courseDetailResponse = gson.fromJson(s, CourseDetailResponse.class);
                        datas = courseDetailResponse.data.course;
                        // Replaces any order_id from the response with the one from the summary,
                        // which the order and booking screens then receive.
                        datas.order_id = order_id;

                        // With no video link the static image is shown, using a placeholder while
                        // loading and on error, and the player is hidden. Otherwise the photo
                        // becomes the player's poster and the player is set up with the link and
                        // an empty title.
                        if (TextUtils.isEmpty(datas.video_link)) {
                            ivImg.setVisibility(View.VISIBLE);
                            jzVideo.setVisibility(View.GONE);
                            Glide.with((Context) context).load(datas.photo)
                                    .apply(new RequestOptions().error(R.mipmap.ic_zhanweitu).placeholder(R.mipmap.ic_zhanweitu)).into(ivImg);
                        } else {
                            Glide.with(CourseDetailYdyActivity.this).load(datas.photo).into(jzVideo.posterImageView);
                            ivImg.setVisibility(View.GONE);
                            jzVideo.setVisibility(View.VISIBLE);
                            jzVideo.setUp(datas.video_link, "");
                        }

                        // These web view settings are applied on each successful load, before the
                        // HTML content is loaded below.
                        wb.getSettings().setAppCacheEnabled(true);
                        wb.getSettings().setJavaScriptEnabled(true);
                        wb.setHorizontalScrollBarEnabled(false);
                        wb.setVerticalScrollBarEnabled(false);
                        wb.getSettings().setBlockNetworkImage(false);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                        }
                        wb.getSettings().setLoadWithOverviewMode(true);


                        // Draws a shadow background behind the comment area, converting each size
                        // from dp to pixels for the current screen density.
                        ShadowDrawable.setShadowDrawable(llShade, Color.parseColor("#ffffff"),
                                Util.dp2px(context, 2),
                                Color.parseColor("#99FFB4B4"),
                                Util.dp2px(context, 2),
                                new int[]{Util.dp2px(context, 2), Util.dp2px(context, 2), Util.dp2px(context, 2), Util.dp2px(context, 2)},
                                0, 0);


                        if (datas != null) {
                            tvTitle.setText(datas.title);
                            tvLabel.setText(datas.label);
                            tvTime.setText("有效期至" + datas.validate);
                            tvCountKeshi.setText(datas.keshi + "");
                            tvCountTingke.setText(datas.view + "");
                            tvScore.setText(datas.score + "");
                            rbScore.setRating(datas.star);
                            tvCommentCount.setText(datas.comment+"人已评论");
                            // The course content is an HTML string rendered with no base URL,
                            // rather than a page fetched by address.
                            wb.loadDataWithBaseURL(null, datas.content, "text/html", "UTF-8", null);

                            // An order_id of 0 shows the price and hides the write-comment button.
                            // A non-zero order_id shows the booking label and lets the user
                            // comment.
                            if (order_id == 0) {
                                tvGoBuy.setText("立即购买￥" + datas.money);
                                tvComment.setVisibility(View.GONE);
                            } else {
                                tvGoBuy.setText("立即约课");
                                tvComment.setVisibility(View.VISIBLE);
                            }
                        }


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // On error only the dialog is closed; the screen keeps its previous content and
                // the request is not retried.
                super.onError(call, response, e);
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * 支付成功后关闭当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(String event) {
        // Any String posted on the bus reaches this method on the main thread, and strings other
        // than these two are ignored.
        if ("wxPaySuccess".equals(event)) {
            finish();
        } else if ("refreshCourseDetail".equals(event)) {
            // Re-runs the same request, which rebuilds the views from the new response; order_id
            // is not changed by it.
            getCourseDetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops payment and refresh events from reaching a screen that is gone.
        EventBus.getDefault().unregister(this);
    }
}
