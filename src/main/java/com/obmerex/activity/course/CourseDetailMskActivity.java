/*
 * Shows one course in detail and lets the user pick a price option before going to the order
 * screen. initData reads the course passed in the Intent, fills the price-option list, and starts
 * getCourseDetail. getCourseDetail's success callback fills `datas` and `price`, sets up the video
 * or image and the HTML description, and sets the buy button's label. onViewClick uses that label,
 * the login state and whether the option panel is visible to decide what a tap does.
 * MskTypeAdapter calls setPrice when an option is chosen, and EventBus string events can close the
 * page or reload the detail.
 */
package com.obmerex.activity.course;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.obmerex.adapter.MskTypeAdapter;
import com.obmerex.dialog.LianxiKfDialog;
import com.obmerex.mode.CourseDetailResponse;
import com.obmerex.mode.MskListResponse;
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
 * 明师课选择课型
 */

public class CourseDetailMskActivity extends BaseActivity implements MskTypeAdapter.SetPriceListener {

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
    @BindView(R.id.rv_msk)
    RecyclerView rvMsk;
    @BindView(R.id.ll_msk_type)
    LinearLayout llMskType;
    /**
     * Course summary from the launching Intent; its id and type key the detail request and its
     * prices feed the option list.
     */
    private MskListResponse.DataBean courseBean;
    /**
     * Full detail from the last successful load; null until then.
     */
    private CourseDetailResponse.DataBean.CourseBean datas;
    private MskTypeAdapter mskTypeAdapter;

    /**
     * Layout that the BindView fields and OnClick ids are resolved from.
     */
    @Override
    protected int setContent() {
        return R.layout.activity_coursedetail_spec;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy so wxPaySuccess only receives events while this
        // screen exists.
        EventBus.getDefault().register(this);

        // Required extra: everything below reads courseBean directly.
        courseBean = (MskListResponse.DataBean) getIntent().getSerializableExtra("courseBean");

        mskTypeAdapter = new MskTypeAdapter(this, courseBean.prices);
        rvMsk.setLayoutManager(new LinearLayoutManager(this));
        rvMsk.setAdapter(mskTypeAdapter);
        // Option choices come back through setPrice, which changes both the price field and the
        // button label.
        mskTypeAdapter.setListener(this);

        // Dismissed at the top of onSuccess or in onError.
        loadingDialog.show();
        getCourseDetail();
    }

    @OnClick({R.id.tv_course_zixun, R.id.tv_go_buy, R.id.ll_back,R.id.ll_shade, R.id.tv_comment,R.id.ll_head,R.id.ll_share})
    public void onViewClick(View v) {
        // Ids here must match the OnClick list and the generated binding, which routes every
        // listed view to this method.
        switch (v.getId()) {
            case R.id.ll_head:
                llMskType.setVisibility(View.GONE);
                break;
            case R.id.ll_share:
                // Sharing needs the loaded detail; taps before the first successful load do
                // nothing.
                if (datas == null) {
                    break;
                }
                // For id 12 and type "2", the shared link is SHARE_COURSE followed by
                // "?id=12&type=2".
                ShareUtils.share(CourseDetailMskActivity.this,
                        Url.SHARE_COURSE + "?id=" + datas.id+ "&type=" + datas.type,
                        datas.title,datas.title,datas.photo);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_course_zixun://课程咨询
                ZiXunCourse();
                break;
            case R.id.tv_go_buy://购买或学习
                // The button label doubles as state: onSuccess sets it to "立即学习" when the course
                // is bought, and onSuccess or setPrice set a "立即购买￥" price label otherwise.
                String i = tvGoBuy.getText().toString().trim();
                // With no user id, buying is sent to login first; isRefresh is passed so the login
                // screen can ask for a reload.
                if (TextUtils.isEmpty(getUserId_2())) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("isRefresh",true);
                    startActivity(intent);
                } else {
                    if (i.equals("立即学习")){
                        // Already-bought course: study access goes through the customer-service
                        // contact dialog.
                        new LianxiKfDialog(this).show();
                    }else{
                        // Buying takes two taps: the first shows the option panel, and the second,
                        // with the panel open, sends the course and the current price to the order
                        // screen and hides the panel.
                        if (llMskType.getVisibility() == View.VISIBLE){
                            Intent intentPay = new Intent(context, SureOrderActivity.class);
                            intentPay.putExtra("order", datas);
                            intentPay.putExtra("price", price);
                            startActivity(intentPay);

                            llMskType.setVisibility(View.GONE);
                        }else{
                            llMskType.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            // Opens the full comment list; datas is passed as loaded, or null before the first
            // load.
            case R.id.ll_shade:
                Intent intent7 = new Intent(context, UserCommentListActivity.class);
                intent7.putExtra("courseDetail", datas);
                startActivity(intent7);
                break;
            case R.id.tv_comment:
                // tv_comment is only made visible for bought courses, so writing a comment is only
                // reachable after purchase.
                Intent intent = new Intent(context, GoCommentActivity.class);
                intent.putExtra("courseDetail", datas);
                startActivity(intent);
                break;
        }
    }


    /**
     * Opens the in-app web view on the online customer-service chat page.
     */
    public void ZiXunCourse() {//打开在线客服页面
        Intent intent22 = new Intent(CourseDetailMskActivity.this, WebViewActivity.class);
        intent22.putExtra("title", "在线客服");
        intent22.putExtra("url", "http://ala.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn");
        startActivity(intent22);
    }

    @Override
    public void onBackPressed() {
        // If the video player handles the back press itself, for example by leaving full screen,
        // the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases all players so playback does not continue after the screen loses
        // focus.
        Jzvd.releaseAllVideos();
    }

    /**
     * Price sent to the order screen: each successful load resets it to datas.money, and setPrice
     * replaces it with the chosen option.
     */
    private String price;
    public void getCourseDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId_2());
        params.put("course_id", "" + courseBean.id);
        params.put("type",  courseBean.type);
        // The signature is computed over user_id, course_id and type before it is added, so any
        // new parameter must be put in before this line to be signed.
        params.put("sign", SignUtil.sign(params, this));
        OkGo.post(Url.COURSE_DETAIL).params(params).execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Failed requests only close the loading dialog; the screen keeps whatever it
                // showed before.
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Closed before parsing so the dialog never stays up when the body is not valid
                // JSON.
                loadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    // Only status 1 updates the screen; any other status leaves it unchanged
                    // without a message.
                    if (status == 1) {
                        CourseDetailResponse courseDetailResponse = new Gson().fromJson(s, CourseDetailResponse.class);
                        datas = courseDetailResponse.data.course;
                        //课程视频,若有视频不显示图片,若无视频显示图片无法播放
                        if (TextUtils.isEmpty(datas.video_link)) {
                            ivImg.setVisibility(View.VISIBLE);
                            jzVideo.setVisibility(View.GONE);
                            Glide.with(context).load(datas.photo)
                                    .apply(new RequestOptions().error(R.mipmap.ic_zhanweitu).placeholder(R.mipmap.ic_zhanweitu))
                                    .into(ivImg);
                        } else {
                            Glide.with(CourseDetailMskActivity.this)
                                    .load(datas.photo)
                                    .into(jzVideo.posterImageView);
                            ivImg.setVisibility(View.GONE);
                            jzVideo.setVisibility(View.VISIBLE);
                            jzVideo.setUp(datas.video_link, "");
                        }
                        //设置详情
                        wb.getSettings().setAppCacheEnabled(true);
                        wb.getSettings().setJavaScriptEnabled(true);
                        wb.setHorizontalScrollBarEnabled(false);//水平不显示
                        wb.setVerticalScrollBarEnabled(false); //垂直不显示
                        wb.getSettings().setBlockNetworkImage(false);
                        // Mixed-content mode exists only from API 21, hence the version check; it
                        // lets the description's http resources load inside other content.
                        if (Build.VERSION.SDK_INT >= 21) {
                            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                        }
                        wb.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小

                        // Gives the comment block its shadow background; each size is given in dp
                        // and converted to pixels for the current screen density.
                        ShadowDrawable.setShadowDrawable(llShade,
                                Color.parseColor("#ffffff"),
                                Util.dp2px(context, 2),
                                Color.parseColor("#99FFB4B4"),
                                Util.dp2px(context, 2),
                                new int[]{Util.dp2px(context, 2), Util.dp2px(context, 2)
                                        , Util.dp2px(context, 2), Util.dp2px(context, 2)},
                                0, 0);

                        if (datas != null) {
                            tvTitle.setText(datas.title);
                            tvLabel.setText(datas.label);
                            tvTime.setText("有效期至" + datas.validate);
                            tvCountKeshi.setText("" + datas.keshi);
                            tvCountTingke.setText("" + datas.view);
                            tvScore.setText("" + datas.score);
                            rbScore.setRating(datas.star);
                            tvCommentCount.setText(datas.comment + "人已评论");
                            // The description is an HTML string, not a URL, so it is loaded with
                            // no base URL.
                            wb.loadDataWithBaseURL(null, datas.content, "text/html;charset=UTF-8", "UTF-8", null);
                            int is_buyed = datas.is_buyed;
                          price = datas.money;
                            // is_buyed 1 means bought; any other value is treated as not bought.
                            if (is_buyed == 1) {
                                tvGoBuy.setText("立即学习");
                                tvComment.setVisibility(View.VISIBLE);
                            } else {
                                // For money "99", the label reads "立即购买￥99".
                                tvGoBuy.setText("立即购买￥" + datas.money );
                                tvComment.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //eventbus监听:支付成功时关闭页面,收到刷新事件时重新加载课程详情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(String connectionNet) {
        // Any other string event is ignored.
        if ("wxPaySuccess".equals(connectionNet)) {
            finish();
        }else if ("refreshCourseDetail".equals(connectionNet)){
            getCourseDetail();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep a reference to the finished activity.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Called by MskTypeAdapter; for a chosen price "199", the field becomes "199" and the button
     * reads "立即购买￥199".
     */
    @Override
    public void setPrice(String price) {//选择的价格
        this.price = price;
        tvGoBuy.setText("立即购买￥" + price);
    }
}
