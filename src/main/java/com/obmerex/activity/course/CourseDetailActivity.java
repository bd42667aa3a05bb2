/*
 * Shows one course: it loads the course detail over a signed POST, fills a two-page pager with a
 * description page and a chapter list, and drives a video player plus a buy, study or trial button
 * from the purchase flag and the course type. initData reads the course passed in the intent and
 * starts the load. Each load with status 1 sets datas, chapters and is_buyed, which the click
 * handlers, tab switches and setPlay read afterwards. Playing a video resets a seconds counter
 * that a one-second Timer raises while playback is not paused. Pausing, finishing or leaving the
 * screen posts that count to a study-log endpoint, and the returned log id goes out with the next
 * post. EventBus string events either close the screen or reload the detail in place.
 */
package com.obmerex.activity.course;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.obmerex.R;
import com.obmerex.WebViewActivity;
import com.obmerex.activity.BaseActivity;
import com.obmerex.activity.login.LoginActivity;
import com.obmerex.fragment.CourseSecondListFragment;
import com.obmerex.fragment.DesFragment;
import com.obmerex.mode.CourseDetailResponse;
import com.obmerex.mode.CourseHomeListResponse;
import com.obmerex.mode.StudyLogResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.ShareUtils;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.widget.JZMediaIjk;
import com.obmerex.widget.JzvdStdSpeed;
import com.obmerex.widget.NoScrollViewPages;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to its own tab group, so onCheckedChanged switches the pager page and the buy button
 * state together.
 */
public class CourseDetailActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.jz_video)
    JzvdStdSpeed jzVideo;
    @BindView(R.id.ll_back)
    LinearLayout llback;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tab_des)
    RadioButton tabDes;
    @BindView(R.id.tab_course)
    RadioButton tabCourse;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.vp)
    NoScrollViewPages vp;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.tv_course_zixun)
    TextView tvCourseZixun;
    @BindView(R.id.tv_go_buy)
    TextView tvGoBuy;
    @BindView(R.id.tv_shiting)
    TextView tvShiting;
    private DesFragment desFragment;
    private CourseSecondListFragment courseSecondListFragment;
    /**
     * Set once from the intent in initData; its id goes into every request this class sends, and
     * its type into the detail and study-log requests.
     */
    private CourseHomeListResponse.DataBean.CoursesBean courseBean = null;
    /**
     * 0 opens on the description tab and page, any other value on the chapter list; the detail
     * load also uses it to hide the buy button for an owned non-gk course when it is not 0.
     */
    private int index;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds counted since the last startPlay and sent as watch_time; the timer task changes it
     * only on the UI thread.
     */
    public int second = 0;
    /**
     * Course part of the last detail response; null until the first successful load, and it is
     * what the order screen and the share link receive.
     */
    private CourseDetailResponse.DataBean.CourseBean datas;
    /**
     * Whole data block of the last detail response, handed to the chapter list fragment; its lubo
     * list gives the first section to play.
     */
    private CourseDetailResponse.DataBean chapters;
    /**
     * Link of the section last passed to setPlay; the trial button plays it.
     */
    private String video_link;
    /**
     * 1 means the user owns or has joined the course; copied from datas on each load.
     */
    private int is_buyed;
    private int liveOrLubo;
    /**
     * "gk" courses are joined through addMyCourse rather than the order screen, and setPlay plays
     * any of their sections without the purchase check.
     */
    private String type;
    /**
     * Log id from the last successful study-log response, sent back with later uploads so they
     * refer to the same log.
     */
    private String study_log_id;
    /**
     * Set by the player's pause callback and cleared by its play callback; the timer skips
     * counting while it is true.
     */
    private boolean isPause;
    /**
     * Section id from the last setPlay call, reported with each study-log upload.
     */
    private int section_id;
    /**
     * True after a refreshCourseDetail event, so the next load refreshes the existing fragments
     * instead of building a new adapter; it is reset once used.
     */
    private boolean isFresh;

    @Override
    protected void initData() {
        // Registered before the load so payment and refresh events reach wxPaySuccess; the intent
        // must carry a courseBean extra, because its fields are read straight away, and the dialog
        // shown here is dismissed by getCourseDetail's callback.
        EventBus.getDefault().register(this);
        courseBean = (CourseHomeListResponse.DataBean.CoursesBean) getIntent().getSerializableExtra("courseBean");
        type = courseBean.type;
        index = courseBean.index;
        liveOrLubo = courseBean.liveOrLubo;
        loadingDialog.show();
        getCourseDetail();
        initTime();
    }

    /**
     * When true, the next startPlay creates and schedules a fresh timer; it is cleared after
     * scheduling and set again wherever the timer is cancelled, because a cancelled
     * java.util.Timer cannot schedule again.
     */
    private boolean initTime = true;

    // Counts watched seconds while playback is not paused
    private void initTime() {
        // The null checks keep one timer and task until they are cancelled.
        if (timer == null && timerTask == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the timer's own thread; posting to the UI thread keeps
                    // every change to second on the main thread, where onPause and uploadPlayTime
                    // read it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isPause) {

                            } else {
                                second++;
                            }

                        }
                    });
                }
            };
        }
    }

    /**
     * The buy button's action is picked by its current label, set in getCourseDetail and
     * onCheckedChanged: either study label means the course is joined or can be joined, and any
     * other label, such as the price label, means purchase.
     */
    @OnClick({R.id.tv_go_buy, R.id.tv_course_zixun, R.id.ll_share})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go_buy:
                String charSequence = tvGoBuy.getText().toString().trim();
                if (charSequence.equals("立即学习") || charSequence.equals("加入学习")) {
                    // For an owned course, switch to the chapter list and start the first section
                    // of the first recorded chapter; with no chapters or sections nothing plays.
                    if (is_buyed == 1) {
                        vp.setCurrentItem(1);
                        rg.check(R.id.tab_course);
                        List<CourseDetailResponse.DataBean.ChaptersBean> lubo = chapters.lubo;
                        if (lubo != null && lubo.size() > 0 && lubo.get(0).sections != null && lubo.get(0).sections.size() > 0) {
                            CourseDetailResponse.DataBean.ChaptersBean.SectionsBean sectionsBean = lubo.get(0).sections.get(0);
                            setPlay(sectionsBean.video_link, sectionsBean.allow_try, sectionsBean.id);
                        }
                    } else {
                        // Not yet joined, so join through the add request, whose success reloads
                        // the detail.
                        loadingDialog.show();
                        addMyCourse();
                    }
                } else {
                    // Purchase needs a logged-in user; the login screen is asked to refresh on
                    // return, otherwise the order screen gets the loaded course.
                    if (TextUtils.isEmpty(getUserId_2())) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("isRefresh", true);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, SureOrderActivity.class);
                        intent.putExtra("order", datas);
                        startActivity(intent);
                    }


                }
                break;
            case R.id.tv_course_zixun:
                ZiXunCourse();
                break;
            case R.id.ll_share:
                // Sharing is ignored until the first detail load has set datas.
                if (datas == null) {
                    break;
                }
                ShareUtils.share(this, Url.SHARE_COURSE + "?id=" + datas.id+"&type="+datas.type, datas.title, datas.title, datas.photo);
                break;
        }
    }

    /**
     * Opens the in-app web view on a fixed customer-service chat page.
     */
    public void ZiXunCourse() {
        Intent intent=new Intent(this, WebViewActivity.class);
        intent.putExtra("title","在线客服");
        intent.putExtra("url","http://ala.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn");
        startActivity(intent);
    }

    @Override
    protected void setListener() {
        llback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvShiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlay(video_link);
            }
        });

        // Registering before the initial check makes that check run onCheckedChanged, so the pager
        // page and the button state match index from the start.
        rg.setOnCheckedChangeListener(this);

        if (index == 0) {
            rg.check(R.id.tab_des);
        } else {
            rg.check(R.id.tab_course);
        }

        //播放完成接口
        jzVideo.setPlayCompleteListener(new JzvdStdSpeed.PlayCompleteListener() {
            @Override
            public void playComplete() {
                // Finishing stops counting and arms initTime, so a replay builds a new timer, then
                // posts the count.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }
                initTime = true;

                uploadPlayTime();
            }

            @Override
            public void pause() {
                // Pausing stops the count and posts the progress so far; second is not reset here,
                // so later uploads send a running total until startPlay resets it.
                isPause = true;
                uploadPlayTime();
            }

            @Override
            public void play() {
                isPause = false;
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Lets the player leave fullscreen first; the screen closes only when the player did not
        // consume the back press.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops playback and the timer, and posts the count only when some
        // seconds were watched.
        Jzvd.releaseAllVideos();
        Jzvd.backPress();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        initTime = true;
        if (second != 0) {
            uploadPlayTime();
        }
    }

    /**
     * Builds the study-log form from the player's on-screen total and current time text plus the
     * counted seconds, then posts it; on status 1 it keeps the returned log id, while any other
     * status or bad JSON is dropped.
     */
    public void uploadPlayTime() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("course_id", courseBean.id + "");
        map.put("type", courseBean.type);
        map.put("section_id", section_id + "");
        map.put("duration", jzVideo.totalTimeTextView.getText().toString());
        int state = jzVideo.state;
        // state 7: playback completed
        map.put("is_finish", state == 7 ? "1" : "0");
        map.put("last_time", jzVideo.currentTimeTextView.getText().toString());
        map.put("study_log_id", study_log_id + "");
        map.put("watch_time", second + "");
        // sign is computed from the map after every other field is in, so it must stay the last
        // field added.
        map.put("sign", SignUtil.sign(map, this));

        PostRequest study_log = OkGo.post(Url.STUDY_LOG).params(map);
        study_log.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        Gson gson=new Gson();
                        StudyLogResponse studyLogResponse = gson.fromJson(s, StudyLogResponse.class);
                        study_log_id = studyLogResponse.data.study_log_id;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Highlights the chosen tab and shows its page; on the chapter list the buy button hides for
     * owned or gk courses, while on the description page it always shows, with gk courses getting
     * the study label that matches is_buyed.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.tab_course:
                tabCourse.setBackgroundColor(getResources().getColor(R.color.red));
                tabDes.setBackgroundColor(getResources().getColor(R.color.bg_color));
                vp.setCurrentItem(1);
                // datas is null before the first load, so the button then stays visible unless the
                // course is gk.
                if ((datas!=null && datas.is_buyed == 1) || "gk".equals(type)) {
                    tvGoBuy.setVisibility(View.GONE);
                } else {
                    tvGoBuy.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tab_des:
                tabDes.setBackgroundColor(getResources().getColor(R.color.red));
                tabCourse.setBackgroundColor(getResources().getColor(R.color.bg_color));
                vp.setCurrentItem(0);
                if ("gk".equals(type)) {
                    if (is_buyed == 1) {
                        tvGoBuy.setText("立即学习");
                    } else {
                        tvGoBuy.setText("加入学习");
                    }
                }

                tvGoBuy.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Page 0 is the description and page 1 the chapter list; getItem builds each fragment from the
     * current datas or chapters and keeps it in a field so a later refresh can reach it.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment = null;
            switch (i) {
                case 0:
                    desFragment = new DesFragment();
                    desFragment.setData(datas);
                    fragment = desFragment;
                    break;
                case 1:
                    courseSecondListFragment = new CourseSecondListFragment();
                    courseSecondListFragment.setData(chapters, liveOrLubo);
                    fragment = courseSecondListFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    //添加课程
    public void addMyCourse() {
        // Joins the course for the current user; on status 1 it shows the server message and
        // reloads the detail, which switches the label to the owned one, and the dialog is
        // dismissed on both success and error.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("course_id", courseBean.id + "");
        map.put("sign", SignUtil.sign(map, this));
        PostRequest gk_add = OkGo.post(Url.GK_ADD).params(map);
        gk_add.execute(new DialogCallback(this,loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    String msg = jsonObject.getString("msg");
                    if (status == 1) {
                        showToast(msg);
                        getCourseDetail();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadingDialog.dismiss();
            }
        });
    }

    //课程详情
    public void getCourseDetail() {
        // Loads the course detail for the current user; on status 1 it stores the response, sets
        // the cover image and the buy button, then either refreshes the open fragments or, on the
        // first load, builds the pager adapter, while other statuses and bad JSON leave the screen
        // as it was.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("course_id", courseBean.id + "");
        map.put("type", courseBean.type);
        map.put("sign", SignUtil.sign(map, this));
        PostRequest course_detail = OkGo.post(Url.COURSE_DETAIL).params(map);
        course_detail.execute(new DialogCallback(this,loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        Gson gson=new Gson();
                        CourseDetailResponse courseDetailResponse = gson.fromJson(s, CourseDetailResponse.class);
                        chapters = courseDetailResponse.data;
                        datas = courseDetailResponse.data.course;
                        is_buyed = datas.is_buyed;
                        String s1 = datas.video_link;
                        // Both branches show the cover instead of the player; gk courses always
                        // offer study or join, and others show the study label when owned, else
                        // the price label with money appended, so money 99 ends in ￥99.
                        if ("gk".equals(type)) {
                            if (is_buyed == 1) {
                                tvGoBuy.setText("立即学习");
                            } else {
                                tvGoBuy.setText("加入学习");
                            }
                            tvGoBuy.setVisibility(View.VISIBLE);
                            tvShiting.setVisibility(View.GONE);
                            ivImg.setVisibility(View.VISIBLE);
                            jzVideo.setVisibility(View.GONE);
                            Glide.with(context).load(datas.photo).apply(new RequestOptions().error(R.mipmap.ic_zhanweitu).placeholder(R.mipmap.ic_zhanweitu)).into(ivImg);
                        } else {
                            ivImg.setVisibility(View.VISIBLE);
                            jzVideo.setVisibility(View.GONE);
                            Glide.with(context).load(datas.photo).apply(new RequestOptions().error(R.mipmap.ic_zhanweitu).placeholder(R.mipmap.ic_zhanweitu)).into(ivImg);
                            if (is_buyed == 1) {
                                tvGoBuy.setText("立即学习");
                                // An owned course opened on the chapter list (index not 0) hides
                                // the button, matching what onCheckedChanged does for that tab.
                                if(index==0){
                                    tvGoBuy.setVisibility(View.VISIBLE);
                                }else {
                                    tvGoBuy.setVisibility(View.GONE);
                                }
                            } else {
                                tvGoBuy.setText("立即购买￥" + datas.money);
                                tvGoBuy.setVisibility(View.VISIBLE);
                            }

                        }


                        // The adapter is built only after data arrives, because getItem reads
                        // datas and chapters when it creates each page.
                        if(isFresh){
                            if(courseSecondListFragment!=null){
                                courseSecondListFragment.refresh(courseDetailResponse.data);
                            }
                            if(desFragment!=null){
                                desFragment.refresh(courseDetailResponse.data.course);
                            }
                            isFresh=false;
                        }else {
                            MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
                            vp.setAdapter(myViewPagerAdapter);
                            vp.setCurrentItem(index);
                        }

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Needs datas to be loaded; gk and owned courses play at once, an unowned section with
     * allow_try 1 shows the player with its start button hidden so playback waits for the trial
     * button, and any other section stops playback, shows the cover and a buy-first toast.
     */
    public void setPlay(String video_link1, int allow_try, int section_id) {
        int isBuyd = datas.is_buyed;
        video_link = video_link1;
        this.section_id = section_id;
        if ("gk".equals(type)) {
            ivImg.setVisibility(View.GONE);
            jzVideo.setVisibility(View.VISIBLE);
            tvShiting.setVisibility(View.GONE);
            startPlay(video_link);
        } else {
            if (isBuyd == 1) {
                ivImg.setVisibility(View.GONE);
                tvShiting.setVisibility(View.GONE);
                jzVideo.setVisibility(View.VISIBLE);
                startPlay(video_link);
            } else {
                if (allow_try == 1) {
                    ivImg.setVisibility(View.GONE);
                    jzVideo.setVisibility(View.VISIBLE);
                    tvShiting.setVisibility(View.VISIBLE);
                    jzVideo.startButton.setVisibility(View.GONE);
                } else {
                    Jzvd.releaseAllVideos();
                    showToast("请先购买在观看");
                    ivImg.setVisibility(View.VISIBLE);
                    jzVideo.setVisibility(View.GONE);
                    Glide.with(context).load(datas.photo).apply(new RequestOptions().error(R.mipmap.ic_zhanweitu).placeholder(R.mipmap.ic_zhanweitu)).into(ivImg);
                    tvShiting.setVisibility(View.GONE);
                }
            }
        }
    }

    //播放
    public void startPlay(String video_link) {
        // Plays the link through the IJK media interface and restarts the seconds count; the timer
        // is created and scheduled every 1000 ms only when initTime is set, so a running timer
        // keeps its schedule across section changes.
        tvShiting.setVisibility(View.GONE);
        jzVideo.setUp(video_link, "");
        jzVideo.setMediaInterface(JZMediaIjk.class);
        jzVideo.startVideo();
        second = 0;
        if (initTime) {
            initTime();
            timer.schedule(timerTask, 0, 1000);
            initTime = false;
        }
    }

    /**
     * Receives String events from EventBus: the payment event closes the screen, the refresh event
     * reloads with isFresh set so the open fragments are refreshed rather than replaced, and other
     * strings are ignored.
     */
    @Subscribe
    public void wxPaySuccess(String event) {
        if ("wxPaySuccess".equals(event)) {
            finish();
        } else if ("refreshCourseDetail".equals(event)) {
            isFresh=true;
            getCourseDetail();
        }
    }



    @Override
    protected void onDestroy() {
        // Drops the EventBus subscription made in initData and cancels any timer still held.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    @Override
    protected int setContent() {
        return R.layout.activity_coursedetail;
    }

}
