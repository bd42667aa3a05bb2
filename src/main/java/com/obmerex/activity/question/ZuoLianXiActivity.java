/*
 * Runs one timed practice exercise: it fetches the questions for the exercise_id from the intent,
 * shows one question per pager page, and submits the paper after the user confirms in
 * JiaoJuanDialog. initData starts the load and builds a one-second timer, which getKaoShiList
 * schedules only once the questions arrive, so the seconds in time exclude loading. The data field
 * stays null until then; the adapter and page callback read it without a check, while submit and
 * the answer-sheet button return early without it. A successful submit closes this screen and
 * opens the report for the same exercise_log_id.
 */
package com.obmerex.activity.question;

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
import com.obmerex.dialog.JiaoJuanDialog;
import com.obmerex.fragment.ZuoLianxiFragment;
import com.obmerex.mode.BaseMode;
import com.obmerex.mode.CollectResponse;
import com.obmerex.mode.ZhentiKaoshiResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.google.gson.Gson;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 做真题
 */
public class ZuoLianXiActivity extends BaseActivity implements JiaoJuanDialog.JiaoJuanListener {

    /**
     * Holds the server's reply for this exercise; it is null until getKaoShiList succeeds and is
     * set only there.
     */
    private ZhentiKaoshiResponse.Databean data;
    private MyViewPagerAdapter pagerAdapter;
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
    private ZuoLianxiFragment currentFragment;
    private String exercise_id;
    private Timer mTimer;
    private TimerTask mTask;
    private String tk_id;
    /**
     * Seconds used so far; the timer adds one per tick on the UI thread, and submit sends this
     * value as use_time.
     */
    private int time = 0;//已用时长 秒


    @Override
    protected int setContent() {
        return R.layout.activity_lianxinodo;
    }

    @Override
    protected void initData() {
        exercise_id = getIntent().getStringExtra("exercise_id");
        //开始模拟练习
        loadingDialog.show();
        getKaoShiList();
        // The guard keeps a single timer and task. Building them here without scheduling them lets
        // getKaoShiList start the count only once the questions are shown.
        if (mTimer == null && mTask == null) {
            mTimer = new Timer();
            mTask = new TimerTask() {
                @Override
                public void run() {
                    // A TimerTask runs on the Timer's background thread, and the text view must be
                    // changed on the UI thread; doing the increment there as well keeps time
                    // changed on one thread only.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The post-increment displays the current value and then raises it, so
                            // the first tick displays time 0, and after n ticks time holds n.
                            tvTime.setText(Util.getTime(time++));
                        }
                    });
                }
            };
        }

    }

    public int getUseTime() {

        return time;
    }

    /**
     * 获取考试列表
     */
    public void getKaoShiList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("exercise_id", exercise_id);
        map.put("cate_id", "1");
        // The signature is computed from the map once every other parameter is in it and is then
        // added under sign, so a parameter added after this line would not be covered.
        map.put("sign", SignUtil.sign(map, this));
        OkGo.post(Url.DO_EXERCISE)
                .params(map)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(s);
                            // With any other status nothing is shown and the timer never starts; a
                            // JSONException from this check is only printed.
                            if (object.getInt("status") == 1) {
                                ZhentiKaoshiResponse response1 = new Gson().fromJson(s, ZhentiKaoshiResponse.class);
                                data = response1.data;
                                // The adapter can be built only now, because getCount and getItem
                                // read data.timu.
                                pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
                                vp.setAdapter(pagerAdapter);
                                //刷新界面
                                setCollect(data.timu.get(0).is_collect);
                                // The counter is 1-based and starts at the first question, for
                                // example 1/20; the line above reads index 0, so the list must
                                // hold at least one question.
                                tvTiHao.setText("1/" + data.timu.size());
                                //开始执行计时器
                                mTimer.schedule(mTask, 0, 1000);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }


    /**
     * 提交试卷
     */
    public void commentShiJuan() {
        // Without loaded data there is no exercise_log_id to submit, so nothing is sent.
        if (data == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("exercise_log_id", data.exercise_log_id);
        // Sends the seconds as a decimal string read when the request is built; the timer keeps
        // running while the request is in flight.
        map.put("use_time", "" + time);
        map.put("sign", SignUtil.sign(map, this));
        OkGo.post(Url.EXERCISE_JJ)
                .params(map)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        BaseMode mode = new Gson().fromJson(s, BaseMode.class);
                        if (mode.status == 1) {
                            // Only a status of 1 leaves this screen; on any other status the user
                            // stays here and the timer keeps counting.
                            finish();
                            Intent intent = new Intent(context, LianxiBaoGaoActivity.class);
                            intent.putExtra("exercise_log_id", data.exercise_log_id);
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
                // The listener is attached after show; the dialog calls back jiaoJuan, which
                // submits the paper.
                JiaoJuanDialog dialog = new JiaoJuanDialog(ZuoLianXiActivity.this);
                dialog.show();
                dialog.setJiaoJuanListener(ZuoLianXiActivity.this);
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages change only once the adapter exists, which happens after data is set, so
                // data is non-null here. The counter is 1-based: page index 4 of 20 shows 5/20.
                int is_collect = data.timu.get(position).is_collect;
                //是否收藏
                setCollect(is_collect);
                //题号
                tvTiHao.setText(position + 1 + "/" + data.timu.size() + "");

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ivDatika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (data == null) return;
                Intent intent = new Intent(context, MyDaTiKaActivity.class);
                Bundle bundle = new Bundle();
                // Passes the whole question list. The answer sheet returns result code 1000 with a
                // position extra to jump to, which onActivityResult handles.
                bundle.putSerializable("datikalist", (Serializable) data.timu);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1001);
            }
        });
        ivIscollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //题目收藏
                collectTimu();

            }
        });
        //上一题
        tvPreTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = vp.getCurrentItem();
                // Stops at the first page, so at index 0 a tap does nothing.
                if (currentItem > 0) {
                    vp.setCurrentItem(--currentItem);
                }
            }
        });
        //下一题
        tvNextTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = vp.getCurrentItem();
                // Nothing happens until data and its list have loaded.
                if (data == null || data.timu == null) return;
                // The last index is the size minus one: with 20 questions, a tap on page 19 does
                // not advance.
                if (currentItem < data.timu.size() - 1) {
                    vp.setCurrentItem(++currentItem);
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
        // The position is captured once, so the reply updates the question the request was sent
        // for even if the user has paged on meanwhile; the star is redrawn only if that page is
        // still current. data.timu is read without a check here, so this relies on the exercise
        // having loaded.
        final int position = vp.getCurrentItem();
        map.put("tk_id", data.timu.get(position).id + "");
        map.put("sign", SignUtil.sign(map, this));
        OkGo.post(Url.COLLECT_TIMU)
                .params(map)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        CollectResponse collectResponse = new Gson().fromJson(s, CollectResponse.class);
                        if (collectResponse.status == 1) {
                            int is_collect = collectResponse.data.is_collect;
                            data.timu.get(position).is_collect = is_collect;
                            //是否收藏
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
        // Inside this method, data is the returned Intent parameter, which hides the field of the
        // same name. A missing position falls back to page 0.
        if (requestCode == 1001 && resultCode == 1000) {
            int position = data.getIntExtra("position", 0);
            vp.setCurrentItem(position);
        }
    }

    public void setCollect(int is_collect) {
        // Only 1 counts as collected; any other value shows the empty star.
        if (is_collect == 1) {
            ivIscollect.setImageResource(R.mipmap.ic_star_select_big);
        } else {
            ivIscollect.setImageResource(R.mipmap.ic_start_empty_big);
        }
    }

    final class MyViewPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager mFragmentManager;
        private List<String> tagList = new ArrayList<>();


        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
            mFragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment on each call; FragmentPagerAdapter calls getItem only when no
            // fragment with that page's tag is already in the manager.
            ZuoLianxiFragment fragment = new ZuoLianxiFragment();
            fragment.setId(data.exercise_log_id);
            fragment.setDatas(data.timu.get(position));
            return fragment;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public int getCount() {
            return data.timu.size();
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Records whichever fragment the pager currently treats as primary.
            currentFragment = (ZuoLianxiFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Copies the tag format that FragmentPagerAdapter uses to register its fragments;
            // getItemId defaults to the position, so the stored tags can find those fragments in
            // the manager.
            tagList.add(makeFragmentName(container.getId(), getItemId(position)));
            return super.instantiateItem(container, position);
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            tagList.remove(makeFragmentName(container.getId(), getItemId(position)));
        }

        public void update(int position) {
            // tagList is ordered by when tags were added and removed, not by page number. If the
            // manager no longer holds the fragment with that tag, nothing is submitted.
            ZuoLianxiFragment fragment = (ZuoLianxiFragment) mFragmentManager.findFragmentByTag(tagList.get(position));
            if (fragment == null) {
                return;
            } else {
                fragment.submitDaan();
            }
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }
    }

    @Override
    public void jiaoJuan() {
        //交卷
        commentShiJuan();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, which would otherwise keep posting text updates after
        // the screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTask != null) {
            mTask.cancel();
        }
    }
}
