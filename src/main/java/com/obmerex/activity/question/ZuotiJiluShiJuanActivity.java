/*
 * Shows a recorded exam paper for review: it reads log_id and type from the intent, posts them
 * signed to the review-record endpoint, and on status 1 keeps the returned paper in data and
 * builds one pager page per question. A one-second Timer counts up in time and shows it, and that
 * count is sent as use_time when the paper is handed in through the JiaoJuanDialog callback. After
 * a successful hand-in the screen closes and opens the report screen. The star icon, the question
 * counter and the previous/next buttons all index data.timu by the pager's current position, and
 * the answer-card screen sends back a position to jump to.
 */
package com.obmerex.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.dialog.JiaoJuanDialog;
import com.obmerex.fragment.ZuoTiJiluKaoshiFragment;
import com.obmerex.mode.BaseMode;
import com.obmerex.mode.CollectResponse;
import com.obmerex.mode.DaTiKaResponse;
import com.obmerex.mode.ZhentiKaoshiResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class ZuotiJiluShiJuanActivity extends BaseActivity implements JiaoJuanDialog.JiaoJuanListener {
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
     * Seconds elapsed; each tick shows the current value and then adds one, so the first display
     * shows 0.
     */
    private int time = 0;//做题时间
    private Timer mTimer;
    private TimerTask mTask;
    private List<DaTiKaResponse.DataBean> datikalist;
    private String log_id;//试卷id
    private String type;//试卷类型
    /**
     * Paper from the review request; it is null until that request succeeds, so the handlers below
     * check it first.
     */
    private ZhentiKaoshiResponse.Databean data;

    @Override
    protected int setContent() {
        return R.layout.activity_lianxinodo;
    }


    @Override
    protected void initData() {
        log_id = getIntent().getStringExtra("log_id");
        type = getIntent().getStringExtra("type");
        // Dismissed in the request callback.
        loadingDialog.show();
        getKaoShiList();
        // Keeps a second initData call from starting another timer.
        if (mTimer == null && mTask == null) {
            mTimer = new Timer();
            mTask = new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's own thread, so the TextView update is
                    // posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvTime.setText(Util.getTime(time++));

                        }
                    });
                }
            };
            // First tick at once, then every 1000 ms.
            mTimer.schedule(mTask, 0, 1000);
        }

    }

    /**
     * Same counter that commentShiJuan sends as use_time.
     */
    public int getUseTime() {
        return time;
    }

    public void getKaoShiList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("log_id", log_id);
        map.put("type", type);
        // The sign is computed from the map as it stands, so it is put in after the other fields.
        map.put("sign", SignUtil.sign(map, this));
        PostRequest put = OkGo.post(Url.REVIEW_RECORD)
                .params(map);
        put.execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                ZhentiKaoshiResponse result = new Gson().fromJson(s, ZhentiKaoshiResponse.class);
                // Only status 1 fills data; any other status leaves the pager empty and data null.
                if (result.status == 1) {
                    data = result.data;
                    MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
                    vp.setAdapter(adapter);
                    // Star and counter start at the first question, e.g. 12 questions shows
                    // "1/12".
                    setCollect(data.timu.get(0).is_collect);
                    tvTiHao.setText("1/" + data.timu.size());
                }
            }
        });
    }


    /**
     * Hands in the paper: posts data.log_id as exam_log_id with the elapsed seconds; on status 1
     * it closes this screen and opens ZhenTiBaoGaoActivity with the same id.
     */
    public void commentShiJuan() {
        if (data == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("exam_log_id", data.log_id);
        // Value at send time; the timer keeps running until onDestroy.
        map.put("use_time", time + "");
        map.put("sign", SignUtil.sign(map, this));
        PostRequest put = OkGo.post(Url.ZHENTI_JIAOJUAN)
                .params(map);
        put.execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                BaseMode humpResponse = new Gson().fromJson(s, BaseMode.class);
                if (humpResponse.status == 1) {
                    finish();
                    Intent intent = new Intent(context, ZhenTiBaoGaoActivity.class);
                    intent.putExtra("exam_log_id", data.log_id);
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
                JiaoJuanDialog dialog = new JiaoJuanDialog(ZuotiJiluShiJuanActivity.this);
                dialog.show();
                // The dialog's jiaoJuan callback leads to commentShiJuan.
                dialog.setJiaoJuanListener(ZuotiJiluShiJuanActivity.this);
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int currentPosition) {
                // Page index equals question index, since the adapter makes one page per entry of
                // data.timu.
                int is_collect = data.timu.get(currentPosition).is_collect;
                setCollect(is_collect);
                // Counter is 1-based: index 4 of 12 questions shows "5/12".
                tvTiHao.setText((currentPosition + 1) + "/" + data.timu.size());

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        ivDatika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                Intent intent = new Intent(context, MyDaTiKaActivity.class);
                Bundle bundle = new Bundle();
                // Request code 1001 is matched in onActivityResult to read the chosen position.
                bundle.putSerializable("datikalist", ((Serializable) data.timu));
                intent.putExtras(bundle);
                startActivityForResult(intent, 1001);
            }
        });
        ivIscollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectTimu();
            }
        });
        tvPreTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = vp.getCurrentItem();
                // On the first page nothing happens.
                if (currentItem > 0) {
                    vp.setCurrentItem(currentItem - 1);
                }
            }
        });
        tvNextTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = vp.getCurrentItem();
                if (data == null || data.timu == null) {
                    return;
                }
                // Stops at the last index, e.g. 11 when there are 12 questions.
                if (currentItem < data.timu.size() - 1) {
                    vp.setCurrentItem(currentItem + 1);
                }
            }
        });
    }

    /**
     * Toggles the collect state of the current question: sends its id as tk_id and stores the
     * is_collect value the server returns back into that question.
     */
    public void collectTimu() {
        if (data == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        // Captured before the request so the reply updates the question that was asked about, even
        // if the user has paged away meanwhile.
        final int position = vp.getCurrentItem();
        map.put("tk_id", data.timu.get(position).id + "");
        map.put("sign", SignUtil.sign(map, this));
        PostRequest put = OkGo.post(Url.COLLECT_TIMU)
                .params(map);
        put.execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                CollectResponse result = new Gson().fromJson(s, CollectResponse.class);
                if (result.status == 1) {
                    int is_collect = result.data.is_collect;
                    data.timu.get(position).is_collect = is_collect;
                    // Icon only changes if that page is still shown; otherwise onPageSelected
                    // reads the stored value later.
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
        // Here data is the result Intent, not the paper field; only result code 1000 is used, and
        // a missing position falls back to 0.
        if (requestCode == 1001 && resultCode == 1000) {
            int position = data.getIntExtra("position", 0);
            vp.setCurrentItem(position);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 1 means collected; any other value shows the empty star.
     */
    public void setCollect(int isCollect) {
        if (isCollect == 1) {
            ivIscollect.setImageResource(R.mipmap.ic_star_select_big);
        } else {
            ivIscollect.setImageResource(R.mipmap.ic_start_empty_big);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks from writing to tvTime after the screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTask != null) {
            mTask.cancel();
        }
    }

    @Override
    public void jiaoJuan() {
        commentShiJuan();
    }

    /**
     * Creates a new fragment for each question, passing it the paper's log_id and that question;
     * getCount reads data.timu, so this adapter is only set once data is filled.
     */
    final class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            ZuoTiJiluKaoshiFragment jiluKaoshiFragment = new ZuoTiJiluKaoshiFragment();
            jiluKaoshiFragment.setId(data.log_id);
            jiluKaoshiFragment.setDatas(data.timu.get(position));
            return jiluKaoshiFragment;
        }

        @Override
        public int getCount() {

            return data.timu.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
