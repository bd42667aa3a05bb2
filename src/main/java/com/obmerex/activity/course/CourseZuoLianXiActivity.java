/*
 * Shows the question items fetched for one section as pages, with a clock counting seconds, a star
 * toggle per item and a submit action. initData reads section_id and builds the timer, then
 * getKaoShiList posts the request. On status 1 it stores the response in data, builds the pager
 * adapter and starts the timer, so every listener that reads data depends on that response having
 * arrived. The counter time drives both the on-screen clock and the use_time that commentShiJuan
 * sends when the jiaoJuan callback runs. Page changes, the MyDaTiKaActivity result and collectTimu
 * all keep the star icon and the "n/total" label matched to the current pager position.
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
import com.obmerex.fragment.CourseZuoLianxiFragment;
import com.obmerex.mode.CollectResponse;
import com.obmerex.mode.CourseJiaoJuanResponse;
import com.obmerex.mode.ZhentiKaoshiResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;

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

public class CourseZuoLianXiActivity extends BaseActivity implements JiaoJuanDialog.JiaoJuanListener {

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
    /**
     * Holds the payload of a successful load and stays null until then. Its timu list backs the
     * adapter's pages, the position label and each item's star state.
     */
    private ZhentiKaoshiResponse.Databean data;
    private MyViewPagerAdapter pagerAdapter;
    private Timer mTimer;
    private TimerTask mTask;
    /**
     * Elapsed seconds. Each timer tick increments it on the UI thread, and submission sends it as
     * use_time.
     */
    private int time = 0;
    /**
     * The fragment last passed to setPrimaryItem, which is the page currently shown.
     * onActivityResult hands it the picked photos.
     */
    private CourseZuoLianxiFragment currentFragment;
    private String tk_id;
    private String section_id;

    @Override
    protected int setContent() {
        return R.layout.activity_course_lianxi;
    }

    @Override
    protected void initData() {
        section_id = getIntent().getStringExtra("section_id");
        // Building the timer and task only while both are null means a repeated initData does not
        // start a second clock on this instance.
        if (mTimer == null && mTask == null) {
            mTimer = new Timer();
            mTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask.run executes on the Timer's own thread, so the view update is
                    // posted to the UI thread. Because the increment happens inside that Runnable,
                    // time is only changed on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The post-increment shows the current value and then adds one, so the
                            // first tick displays the formatted 0.
                            tvTime.setText(Util.getTime(time++));
                        }
                    });
                }
            };
        }
        loadingDialog.show();
        getKaoShiList();
    }

    /**
     * Seconds counted so far. This is 0 if the list never loaded, because the timer was never
     * scheduled.
     */
    public int getUseTime() {
        return time;
    }

    /**
     * Sends user_id and section_id, with sign computed from the map once those entries are in
     * place. Only status 1 with a non-empty timu list builds the pages and starts the clock.
     */
    public void getKaoShiList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("section_id",section_id);
        map.put("sign", SignUtil.sign(map, this));
        OkGo.<String>post(Url.COURSE_ZY)
                .params(map)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int status = jsonObject.getInt("status");
                            // Any other status leaves data null and the pager without an adapter.
                            // The dialog has already been dismissed.
                            if (status == 1) {
                                ZhentiKaoshiResponse zhentiKaoshiResponse =
                                        new Gson().fromJson(s, ZhentiKaoshiResponse.class);
                                data = zhentiKaoshiResponse.data;
                                // A missing or empty timu list leaves the timer unscheduled, so
                                // the clock never advances.
                                if (data.timu != null && data.timu.size() > 0) {
                                    pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
                                    vp.setAdapter(pagerAdapter);
                                    // Setting the offscreen limit to the item count keeps every
                                    // page's fragment alive. For example, with 20 items all 20
                                    // stay attached while paging back and forth.
                                    vp.setOffscreenPageLimit(data.timu.size());
                                    // The pager starts at position 0, so the first item's star and
                                    // the "1/total" label are set here directly.
                                    setCollect(data.timu.get(0).is_collect);
                                    tvTiHao.setText("1/" + data.timu.size());
                                    try {
                                        // A delay of 0 and a period of 1000 ms give a first tick
                                        // immediately and one tick per second after that.
                                        mTimer.schedule(mTask, 0, 1000);
                                    } catch (IllegalStateException e) {
                                        // The screen was destroyed and the timer cancelled.
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 交卷
     */
    public void commentShiJuan() {
        // Needs data loaded, because zy_log_id comes from it. time is read at this moment, and the
        // clock keeps running until onDestroy. On status 1 the method closes this screen, posts
        // "refreshCourseDetail" on EventBus and opens CourseBaoGaoActivity for the same
        // section_id.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("zy_log_id", data.zy_log_id);
        map.put("use_time", "" + time);
        map.put("sign", SignUtil.sign(map, this));
        OkGo.<String>post(Url.ZY_JJ)
                .params(map)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        CourseJiaoJuanResponse gaoJiaoShiJuanResponse =
                                new Gson().fromJson(s, CourseJiaoJuanResponse.class);
                        if (gaoJiaoShiJuanResponse.status == 1) {
                            // finish() only schedules this activity to close, so the event post
                            // and startActivity below still run.
                            finish();
                            EventBus.getDefault().post("refreshCourseDetail");
                            Intent intent = new Intent(context, CourseBaoGaoActivity.class);
                            intent.putExtra("section_id", section_id);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        tvPreTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentItem = vp.getCurrentItem();
                // At position 0 the tap does nothing.
                if (currentItem > 0) {
                    vp.setCurrentItem(--currentItem);
                }
            }
        });
        tvNextTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentItem = vp.getCurrentItem();
                // Taps that arrive before the list has loaded are ignored.
                if (data == null || data.timu == null) {
                    return;
                }
                // The last index is size - 1. With 10 items, index 9 stays put.
                if (currentItem < data.timu.size() - 1) {
                    vp.setCurrentItem(++currentItem);
                }
            }
        });
        tvJiaojuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity registers itself as the listener, so the dialog's confirm action
                // reaches jiaoJuan.
                JiaoJuanDialog jiaoJuanDialog = new JiaoJuanDialog(CourseZuoLianXiActivity.this);
                jiaoJuanDialog.show();
                jiaoJuanDialog.setJiaoJuanListener(CourseZuoLianXiActivity.this);

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Reads the item's stored is_collect. collectTimu updates that value, so a toggle
                // made earlier shows again on return to the page.
                int is_collect = data.timu.get(i).is_collect;
                setCollect(is_collect);
                // The label is 1-based: position 4 of 10 shows "5/10".
                tvTiHao.setText((i + 1) + "/" + data.timu.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        ivDatika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyDaTiKaActivity.class);
                Bundle bundle = new Bundle();
                // Passes the whole timu list. Request code 1001 lets onActivityResult recognise
                // the chosen position that comes back.
                bundle.putSerializable("datikalist", (Serializable) data.timu);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1001);
            }
        });
        ivIscollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collectTimu();
            }
        });
    }

    /**
     * Toggles the star state of the item on the current page through the server. The position is
     * captured before the request, so the reply is applied to that item even if the user pages
     * away meanwhile.
     */
    public void collectTimu() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        final int position = vp.getCurrentItem();
        map.put("tk_id", "" + data.timu.get(position).id);
        map.put("sign", SignUtil.sign(map, this));
        OkGo.<String>post(Url.COLLECT_TIMU)
                .params(map)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int status = jsonObject.getInt("status");
                            String msg = jsonObject.getString("msg");
                            if (status == 1) {
                                CollectResponse response1 = new Gson().fromJson(s, CollectResponse.class);
                                int is_collect = response1.data.is_collect;
                                // Stores the server's value on the item, so onPageSelected shows
                                // it later.
                                data.timu.get(position).is_collect = is_collect;
                                // The icon is only redrawn if the same page is still showing.
                                if (vp.getCurrentItem() == position) {
                                    setCollect(is_collect);
                                }
                            } else {
                                // Any other status shows the server's msg and leaves the item
                                // unchanged.
                                showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Builds one CourseZuoLianxiFragment per timu item, each given zy_log_id and its own item. It
     * records the fragment tags of the pages it has instantiated so that update can find a
     * fragment through the FragmentManager.
     */
    final class MyViewPagerAdapter extends FragmentPagerAdapter {
        private List<String> tagList = new ArrayList<>();
        private FragmentManager mFragmentManager;

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
            this.mFragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the manager holds no fragment under
            // that page's tag.
            CourseZuoLianxiFragment fragment = new CourseZuoLianxiFragment();
            fragment.setId(data.zy_log_id);
            fragment.setDatas(data.timu.get(position));
            return fragment;
        }

        @Override
        public int getCount() {
            return data.timu.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            currentFragment = (CourseZuoLianxiFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Uses the same "android:switcher:<containerId>:<itemId>" form that
            // FragmentPagerAdapter uses for its tags. getItemId defaults to the position, so page
            // 3 in a container with id X gets "android:switcher:X:3".
            tagList.add(makeFragmentName(container.getId(), getItemId(position)));
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Removes the first stored tag equal to this page's tag.
            tagList.remove(makeFragmentName(container.getId(), getItemId(position)));
        }

        /**
         * Looks up the fragment under the tag at index viewPagerPosition of tagList and gives it
         * the media. It returns quietly if the manager holds no such fragment.
         */
        public void update(int viewPagerPosition, List<LocalMedia> media) {
            CourseZuoLianxiFragment baseFragment = (CourseZuoLianxiFragment) mFragmentManager.findFragmentByTag(tagList.get(viewPagerPosition));
            if (baseFragment == null) return;
            baseFragment.setPhotos(media);
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1000 from the 1001 request moves to the chosen position, defaulting to 0 if
        // the extra is missing. The parameter data here is the returned Intent, not the field.
        if (requestCode == 1001 && resultCode == 1000) {
            int position = data.getIntExtra("position", 0);
            vp.setCurrentItem(position);
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
            currentFragment.setPhotos(obtainMultipleResult);
        }
    }

    /**
     * A value of 1 shows the filled star, and any other value shows the empty one.
     */
    public void setCollect(int is_collect) {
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
        // Cancelling both the timer and the task stops further UI posts after destruction. A
        // cancelled Timer cannot schedule again, and the catch in getKaoShiList absorbs that if
        // the load finishes late.
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTask != null) {
            mTask.cancel();
        }
    }
}
