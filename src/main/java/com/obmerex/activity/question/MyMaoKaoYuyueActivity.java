/*
 * Shows a mock exam booking screen: on start it posts the user id and a sign to Url.MK, parses the
 * reply with Gson, and fills the titles, times, counts and a stage-dependent action button. The
 * stage code from the reply (1, 2 or 3) picks which panels show and what the button and
 * explanation row do when tapped. In stage 1 a background thread posts a message every second to a
 * main-thread Handler, which counts the stored day, hour, minute and second fields down and
 * redraws them. Booking posts to Url.MK_BM and sets is_bm on success. The reply handlers and the
 * click listeners share is_bm, status, id and exam_log_id.
 */
package com.obmerex.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.MkHeadimgAdapter;
import com.obmerex.mode.BaseMode;
import com.obmerex.mode.MkResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 模考预约
 */
public class MyMaoKaoYuyueActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.ll_countdown)
    LinearLayout llCountdown;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_hs)
    TextView tvHs;
    @BindView(R.id.tv_total_ti)
    TextView tvTotalTi;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_hs1)
    TextView tvHs1;
    @BindView(R.id.tv_total_sign)
    TextView tvTotalSign;
    @BindView(R.id.tv_yuyue)
    TextView tvYuyue;
    @BindView(R.id.tv_title0)
    TextView tvTitle0;

    @BindView(R.id.rv_headimg)
    RecyclerView rvHeadimg;

    @BindView(R.id.ll_rank)
    LinearLayout llRank;
    @BindView(R.id.tv_status_name)
    TextView tvStatusName;
    @BindView(R.id.ll_jiexike)
    LinearLayout llJiexike;
    @BindView(R.id.tv_no_jiexi)
    TextView tvNoJiexi;
    @BindView(R.id.ll_has_jiexi)
    LinearLayout llHasJiexi;
    private MkHeadimgAdapter mkHeadimgAdapter;
    /**
     * These stay 0 until the first successful reply. With status 0 no branch of the button or
     * explanation listeners matches, so taps made before loading finishes do nothing.
     */
    private int is_bm, status, exam_log_id, id;

    @Override
    protected int setContent() {
        return R.layout.activity_mokaoyuyue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MyMaoKaoYuyueActivity_ViewBinding, so the views can
        // only be used after this call.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        tvTitle.setText("全民模考");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("我的模考");
        // The avatar row gets its layout manager and adapter before the request, so stage 3 can
        // hand the user list straight to the adapter.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHeadimg.setLayoutManager(mLayoutManager);
        mkHeadimgAdapter = new MkHeadimgAdapter(this);
        rvHeadimg.setAdapter(mkHeadimgAdapter);
        // The dialog shown here is passed into DialogCallback and dismissed in onSuccess.
        loadingDialog.show();
        getMkData();
    }

    public void getMkData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        // The sign is added last, so the map given to SignUtil.sign holds only user_id at that
        // point.
        map.put("sign", SignUtil.sign(map, this));
        PostRequest post = OkGo.post(Url.MK).params(map);
        post.execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                Gson gson = new Gson();
                MkResponse mkResponse = gson.fromJson(s, MkResponse.class);
                // Only a reply with status 1 changes the screen. Any other reply leaves the views
                // as they were, with the dialog dismissed.
                if (mkResponse.status == 1) {
                    MkResponse.DataBean mkData = mkResponse.data;
                    MkResponse.DataBean.CourseBean courseBean = mkData.course;
                    is_bm = mkData.is_bm;
                    // statusX becomes the exam stage that every branch below and both click
                    // listeners test.
                    status = mkData.statusX;
                    exam_log_id = mkData.exam_log_id;
                    String status_name = mkData.status_name;
                    id = mkData.id;
                    String start_time = mkData.start_time;
                    if (!TextUtils.isEmpty(start_time)) {
                        // The value is split on a space: the first part goes to both date views
                        // and the second to both time views.
                        String[] s1 = start_time.split(" ");
                        tvTime.setText(s1[0]);
                        tvHs.setText(s1[1]);
                        tvTime1.setText(s1[0]);
                        tvHs1.setText(s1[1]);
                    }


                    if (status == 1) {
                        llRank.setVisibility(View.GONE);
                        llCountdown.setVisibility(View.VISIBLE);
                        //倒计时
                        mDay = Util.getTimeDiffent(start_time, 1);
                        mHour = Util.getTimeDiffent(start_time, 2);
                        mMin = Util.getTimeDiffent(start_time, 3);
                        mSecond = Util.getTimeDiffent(start_time, 4);
                        setTime();
                        startCountdown();

                        // In both cases the button stays enabled: a booked user's tap opens the
                        // exam, and an unbooked user's tap books it.
                        if (is_bm == 1) {
                            tvYuyue.setBackgroundResource(R.drawable.solid_2radius_gray);
                            tvYuyue.setText("等待考试");
                            tvYuyue.setEnabled(true);

                        } else {
                            tvYuyue.setBackgroundResource(R.drawable.solid_3radius_red);
                            tvYuyue.setText("预约考试");
                            tvYuyue.setEnabled(true);

                        }

                    } else if (status == 2) {
                        // The button's enabled state is not changed here. The listener opens the
                        // exam for booked users and shows a toast to everyone else.
                        llRank.setVisibility(View.GONE);
                        llCountdown.setVisibility(View.GONE);
                        tvStatusName.setText( status_name);
                        tvYuyue.setBackgroundResource(R.drawable.solid_2radius_gray);
                        tvYuyue.setTextColor(getResources().getColor(R.color.gray));
                        tvYuyue.setText("进行中");

                    } else if (status == 3) {
                        llRank.setVisibility(View.VISIBLE);
                        llCountdown.setVisibility(View.GONE);
                        tvStatusName.setText(status_name);
                        tvYuyue.setBackgroundResource(R.drawable.solid_2radius_gray);
                        tvYuyue.setEnabled(false);
                        tvYuyue.setTextColor(getResources().getColor(R.color.gray));
                        // The user list only reaches the avatar row in stage 3, together with the
                        // rank panel.
                        mkHeadimgAdapter.setData(mkResponse.data.users);

                        if (is_bm == 1) {
                            tvYuyue.setText("已参与");

                        } else {
                            tvYuyue.setText("未参与");

                        }
                    }

                    // A course with a non-null title shows the explanation block with both titles
                    // and the booking count. Otherwise the placeholder view shows instead.
                    if (courseBean.title != null) {
                        llHasJiexi.setVisibility(View.VISIBLE);
                        tvNoJiexi.setVisibility(View.GONE);
                        tvTitle1.setText(courseBean.title);
                        tvTitle2.setText(courseBean.sub_title);
                        // Appending "" turns a numeric count into text. Passing an int straight to
                        // setText would look it up as a string resource id.
                        tvTotalSign.setText(mkData.bm_count + "");
                    } else {
                        llHasJiexi.setVisibility(View.GONE);
                        tvNoJiexi.setVisibility(View.VISIBLE);
                    }


                    tvTitle0.setText(mkData.title);
                    tvTotalTi.setText(mkData.ti_count + "");

                }

            }
        });

    }

    /**
     * These defaults are overwritten in stage 1 before the countdown starts, and in other stages
     * they are never drawn.
     */
    private long mDay = 10;
    private long mHour = 10;
    private long mMin = 10;
    private long mSecond = 10;
    private String days, hours, mins, seconds;
    /**
     * Keeps the tick thread looping; onDestroy clears it.
     */
    private boolean isRun = true;

    /**
     * Built without an explicit Looper while the activity is being created, this Handler runs on
     * the main thread, so computeTime and setTime update views there rather than on the tick
     * thread.
     */
    private Handler timeHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // What 1 is the only message the tick thread sends.
                case 1:

                    //倒计时逻辑运算

                    computeTime();

                    setTime();

                    break;
            }
        }
    };

    private void startCountdown() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop sleeps before sending, so the first tick lands one second after start.
                // Any exception, interruption included, is printed and the loop goes on.
                while (isRun) {
                    try {
                        Thread.sleep(1000);//sleep 1秒
                        Message message = Message.obtain();
                        message.what = 1;
                        timeHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Decrements one second and borrows upward. Example: 1h 0m 0s becomes 0h 59m 59s. At zero it
     * stays at zero.
     */
    private void computeTime() {
        // Once every counter is at zero it returns, so the counters never go negative and setTime
        // keeps seeing the finished state.
        if (mDay <= 0 && mHour <= 0 && mMin <= 0 && mSecond <= 0) {
            return;
        }
        // Borrowing can run all the way up: 2d 0h 0m 0s becomes 1d 23h 59m 59s.
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                {
                    mMin = 59;
                    mHour--;
                    if (mHour < 0) {
                        {
                            mHour = 23;
                            mDay--;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        timeHandler.removeCallbacks(null);
        // The tick thread ends its loop only after its current sleep, so at most one more message
        // may still be posted.
        isRun = false;
    }

    @Override
    protected void setListener() {
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, MyMokaoListActivity.class));
            }
        });

        tvYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //已预约，未考试，进行中
                if (status == 2 && is_bm == 1 || status == 1 && is_bm == 1) {
                    Intent intent = new Intent(context, ZhenTiKaoshiActivity.class);
                    // The id from the reply is sent as a string under sj_id, with type "moni".
                    intent.putExtra("sj_id", id + "");
                    intent.putExtra("type", "moni");
                    startActivity(intent);
                } else if (status == 2 && is_bm == 0) {
                    showToast("你还未参与");
                } else if (status == 1 && is_bm == 0) {
                    //预约考试
                    loadingDialog.show();
                    // yuyueKaoshi dismisses the dialog when the reply or the failure comes.
                    yuyueKaoshi();
                }

            }
        });

        llJiexike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a booked user in stage 3 can open the explanation, using the exam_log_id
                // from the reply.
                if (status == 3 && is_bm == 1) {//已结束,解析可跳转
                    Intent intent = new Intent(context, ZhenTiKaoshiJieXiActivity.class);
                    intent.putExtra("exam_log_id", exam_log_id + "");
                    intent.putExtra("type", "moni");
                    startActivity(intent);
                }

            }
        });
    }

    public void yuyueKaoshi() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("sj_id", id + "");
        // The sign is added after user_id and sj_id, so the map given to SignUtil.sign holds
        // exactly those two entries.
        map.put("sign", SignUtil.sign(map, this));
        PostRequest post = OkGo.post(Url.MK_BM).params(map);
        // This is a plain StringCallback, unlike getMkData, so this method dismisses the dialog
        // itself on both success and error.
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                Gson gson = new Gson();
                BaseMode baseMode = gson.fromJson(s, BaseMode.class);
                // On success the user is booked, so the next tap enters the exam. The toast shows
                // the server message in every case.
                if (baseMode.status == 1) {
                    // setTime rewrites the label from is_bm every second. Updating is_bm here
                    // stops the next tick from putting back the booking label.
                    is_bm = 1;
                    tvYuyue.setBackgroundResource(R.drawable.solid_2radius_gray);
                    tvYuyue.setText("等待考试");
                    tvYuyue.setEnabled(true);
                }
                showToast(baseMode.msg);

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Dismissed after the base error handling, so the dialog also closes when the
                // request fails.
                loadingDialog.dismiss();
            }
        });
    }

    public void setTime() {
        days = mDay + "";
        hours = mHour + "";
        mins = mMin + "";
        seconds = mSecond + "";
        // When all counters reach zero, the countdown panel hides and the label switches to "进行中".
        // The enabled state and the listener's checks on status and is_bm stay as they were.
        if (mDay <= 0 && mHour <= 0 && mMin <= 0 && mSecond <= 0) {
            llCountdown.setVisibility(View.GONE);
            tvYuyue.setText("进行中");
        } else {
            llCountdown.setVisibility(View.VISIBLE);
            tvDay.setText(days);
            tvHour.setText(hours);
            tvMin.setText(mins);
            tvSecond.setText(seconds);
            // While time remains, the label follows is_bm, matching what a tap will do.
            tvYuyue.setText(is_bm == 1 ? "等待考试" : "预约考试");
        }

    }

}
