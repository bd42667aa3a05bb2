/*
 * Runs a timed exercise session for one section. initData reads section_id and fetches the
 * question set. When the reply has status 1, the question set is stored in data and the pager is
 * built with one ZuoLianxiFragment per entry of data.timu. A one-second timer then starts; it
 * counts up in time and shows the value in tvTime. Page swipes, the previous and next buttons and
 * the answer-card result all move vp, and each page change refreshes the collect star and the
 * "n/total" counter from the question at that index. Submitting posts zy_log_id with the elapsed
 * time, then closes this screen and opens the report.
 */
package com.obmerex.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.activity.question.MyDaTiKaActivity;
import com.obmerex.dialog.JiaoJuanDialog;
import com.obmerex.fragment.ZuoLianxiFragment;
import com.obmerex.mode.CollectResponse;
import com.obmerex.mode.CourseJiaoJuanResponse;
import com.obmerex.mode.ZhentiKaoshiResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseXiTiLianXiActivity extends BaseActivity implements JiaoJuanDialog.JiaoJuanListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_jiaojuan)
    TextView tvJiaojuan;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_iscollect)
    ImageView ivIscollect;
    @BindView(R.id.iv_datika)
    ImageView ivDatika;
    @BindView(R.id.tv_ti_hao)
    TextView tvTiHao;
    @BindView(R.id.tv_pre_ti)
    TextView tvPreTi;
    @BindView(R.id.tv_next_ti)
    TextView tvNextTi;
    private String tk_id;
    private String section_id;

    /**
     * Set by the adapter's setPrimaryItem each time the pager settles, so it follows the page
     * currently shown.
     */
    private ZuoLianxiFragment currentFragment;
    /**
     * Created once in initData but scheduled only after a successful load; onDestroy cancels both.
     */
    private Timer mTimer;
    private TimerTask mTask;

    /**
     * Null until getKaoShiList gets status 1; holds the timu list plus the log ids used by the
     * fragments and by submission.
     */
    private ZhentiKaoshiResponse.Databean data;
    /**
     * Counts timer ticks, one per second, and is incremented only on the UI thread.
     */
    private int time = 0;
    private MyViewPagerAdapter pagerAdapter;

    @Override
    protected int setContent() {
        return R.layout.activity_lianxinodo;
    }

    @Override
    protected void initData() {
        // Sent with the list request and passed on to the report screen after submission.
        section_id = getIntent().getStringExtra("section_id");
        loadingDialog.show();
        getKaoShiList();

        // Only creates the task here; scheduling waits for the list, so the clock stays at zero
        // while loading.
        if (mTimer == null && mTask == null) {
            mTimer = new Timer();
            mTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {      // UI thread
                        @Override
                        public void run() {
                            // Post-increment shows the value and then advances it, so the first
                            // tick, with delay 0, displays 0 and leaves time at 1.
                            tvTime.setText(Util.getTime(time++));
                        }
                    });
                }
            };
        }
    }

    /**
     * Returns the same counter that commentShiJuan sends as use_time.
     */
    public int getUseTime() {
        return time;
    }

    /**
     * 获取考试列表
     */
    public void getKaoShiList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("section_id", section_id);
        // The sign is computed over user_id and section_id only, since it is added after them.
        map.put("sign", SignUtil.sign(map, this));
        OkGo.<String>post(Url.COURSE_ZY).params(map).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Any other status leaves data null and starts no timer.
                    if (jsonObject.getInt("status") == 1) {
                        ZhentiKaoshiResponse res = new Gson().fromJson(s, ZhentiKaoshiResponse.class);
                        data = res.data;

                        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
                        vp.setAdapter(pagerAdapter);
                        // Expects at least one question. The star and the "1/N" counter are set by
                        // hand because the pager opens at index 0 and onPageSelected does not fire
                        // for that first page.
                        setCollect(data.timu.get(0).is_collect);
                        tvTiHao.setText("1/" + data.timu.size());

                        // A TimerTask can be scheduled only once, so a second successful load in
                        // the same activity would throw IllegalStateException here.
                        mTimer.schedule(mTask, 0, 1000);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void commentShiJuan() {
        // Without a loaded list there is no zy_log_id, so submission does nothing.
        if (data == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("zy_log_id", data.zy_log_id);
        // Sends the tick count at the moment of the request; the timer keeps running until
        // onDestroy.
        map.put("use_time", time + "");
        map.put("sign", SignUtil.sign(map, this));
        OkGo.<String>post(Url.ZY_JJ).params(map).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                CourseJiaoJuanResponse res = new Gson().fromJson(s, CourseJiaoJuanResponse.class);
                if (res.status == 1) {
                    // Status 1 finishes this screen, posts the "refreshCourseDetail" string to
                    // EventBus subscribers and opens the report for the same section_id; any other
                    // status keeps the user here.
                    finish();
                    EventBus.getDefault().post("refreshCourseDetail");
                    Intent intent = new Intent(context, CourseLianxiBaoGaoActivity.class);
                    intent.putExtra("section_id", section_id);
                    startActivity(intent);
                }
            }
        });

    }


    @Override
    protected void setListener() {
        tvJiaojuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog calls back jiaoJuan on this activity, which runs commentShiJuan.
                JiaoJuanDialog dialog = new JiaoJuanDialog(CourseXiTiLianXiActivity.this);
                dialog.show();
                dialog.setJiaoJuanListener(CourseXiTiLianXiActivity.this);
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Indexes data.timu directly; for example, selecting index 2 of 10 questions shows
                // "3/10" and the star for entry 2.
                int is_collect = data.timu.get(position).is_collect;
                setCollect(is_collect);
                tvTiHao.setText((position + 1) + "/" + data.timu.size());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        //打开答题卡
        ivDatika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyDaTiKaActivity.class);
                Bundle bundle = new Bundle();
                // The answer card's choice comes back through onActivityResult under request code
                // 1001.
                bundle.putSerializable("datikalist", (Serializable) data.timu);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1001);
            }
        });

        //收藏
        ivIscollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectTimu();
            }
        });

        //上一题
        tvPreTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = vp.getCurrentItem();
                // At index 0 nothing happens, so navigation never wraps around.
                if (currentItem > 0) {
                    vp.setCurrentItem(currentItem - 1);
                }
            }
        });

        //下一题
        tvNextTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = vp.getCurrentItem();
                if (data == null || data.timu == null) return;
                // Stops at size - 1; with 10 questions, index 9 does not advance.
                if (currentItem < data.timu.size() - 1) {
                    vp.setCurrentItem(currentItem + 1);
                }
            }
        });

    }


    /**
     * 收藏题目
     */
    public void collectTimu() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        // Captured before the request, so the reply updates the question that was tapped even if
        // the user has paged away.
        final int position = vp.getCurrentItem();
        map.put("tk_id", data.timu.get(position).id + "");
        map.put("sign", SignUtil.sign(map, this));
        OkGo.<String>post(Url.COLLECT_TIMU).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                CollectResponse res = new Gson().fromJson(s, CollectResponse.class);
                if (res.status == 1) {
                    int is_collect = res.data.is_collect;
                    data.timu.get(position).is_collect = is_collect;
                    // Redraws only if that question is still shown; otherwise onPageSelected reads
                    // the stored flag when the user returns to it.
                    if (vp.getCurrentItem() == position) {
                        setCollect(is_collect);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Here data is the result Intent, which shadows the field. Result code 1000 carries the
        // chosen index in "position", with 0 as the default.
        if (requestCode == 1001 && resultCode == 1000) {
            int position = data.getIntExtra("position", 0);
            vp.setCurrentItem(position);
        }
    }

    public void setCollect(int is_collect) {
        // Only the value 1 shows the selected star; every other value shows the empty one.
        if (is_collect == 1) {
            ivIscollect.setImageResource(R.mipmap.ic_star_select_big);
        } else {
            ivIscollect.setImageResource(R.mipmap.ic_start_empty_big);
        }
    }

    @Override
    public void jiaoJuan() {
        commentShiJuan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks so that nothing writes to tvTime after the screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTask != null) {
            mTask.cancel();
        }
    }

    /**
     * Reads data in getItem and getCount, so it is created only after data is set; tagList keeps
     * fragment tags so that update can look a fragment up.
     */
    final class MyViewPagerAdapter extends FragmentPagerAdapter {

        private FragmentManager mFragmentManager;
        private List<String> tagList = new ArrayList<>();

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
            mFragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            ZuoLianxiFragment fragment = new ZuoLianxiFragment();
            // Each page gets the shared exercise_log_id and its own question entry.
            fragment.setId(data.exercise_log_id);
            fragment.setDatas(data.timu.get(position));
            return fragment;
        }

        @Override
        public int getCount() {
            return data.timu.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            currentFragment = (ZuoLianxiFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Uses the same tag format FragmentPagerAdapter registers its fragments under, so
            // findFragmentByTag can find them.
            tagList.add(makeFragmentName(container.getId(), getItemId(position)));
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // List.remove(Object) drops the first matching tag.
            tagList.remove(makeFragmentName(container.getId(), getItemId(position)));
        }

        public void update(int index) {
            // A tag whose fragment is no longer in the manager gives null, and the call is then
            // skipped.
            ZuoLianxiFragment qustionfragment = (ZuoLianxiFragment) mFragmentManager.findFragmentByTag(tagList.get(index));
            if (qustionfragment == null) {
                return;
            }
            qustionfragment.submitDaan();
        }


        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles.
            return "";
        }
    }


}
