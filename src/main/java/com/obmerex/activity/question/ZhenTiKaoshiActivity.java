/*
 * Runs a timed exam. initData reads the paper id and type from the intent, shows the loading
 * dialog and posts a signed request for the paper. On status 1 it keeps the questions in data,
 * builds one fragment page per question and starts a one-second timer. The pager, the previous and
 * next buttons, the answer card and the favourite star all read or update that shared data, and
 * the star is redrawn from each page's is_collect. Confirming the submit dialog posts the record
 * id with the elapsed seconds; on success this screen closes and the report screen opens for the
 * same record.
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
import com.obmerex.fragment.ZhenTiKaoshiFragment;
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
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
 * Implements the dialog listener so that confirming in JiaoJuanDialog calls back into jiaoJuan
 * here.
 */
public class ZhenTiKaoshiActivity extends BaseActivity implements JiaoJuanDialog.JiaoJuanListener {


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
     * Paper id from the launching intent, sent to the server as sj_id; type is sent as sj_type.
     */
    private String sj_id;
    private TimerTask mTask;
    private Timer mTimer;
    /**
     * Elapsed-second counter, advanced only by the timer task on the UI thread and submitted
     * unchanged as use_time.
     */
    private int time = 0;
    private String type;
    private List<DaTiKaResponse.DataBean> datikalist;
    /**
     * Null until the paper loads successfully, which is why the submit, next and favourite paths
     * check it first.
     */
    private ZhentiKaoshiResponse.Databean data;

    @Override
    protected int setContent() {
        return R.layout.activity_lianxinodo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        sj_id = getIntent().getStringExtra("sj_id");
        type = getIntent().getStringExtra("type");
        loadingDialog.show();
        getKaoShiList();
        // Timer and task are created only once, since a TimerTask can be scheduled at most once;
        // the task is scheduled later in getKaoShiList's success path.
        if (mTimer == null && mTask == null) {
            mTimer = new Timer();
            // 每秒刷新一次已用时间，题目加载成功后才开始计时
            mTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Post-increment shows the current count and then advances it: the
                            // first run, at delay 0, shows 0 and leaves time at 1, and the run one
                            // second later shows 1.
                            tvTime.setText(Util.getTime(time++));
                        }
                    });
                }
            };
        }

    }

    /**
     * Exposes the same counter that commentShiJuan sends as use_time.
     */
    public int getUseTime() {
        return time;
    }

    public void getKaoShiList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("sj_id", sj_id);
        map.put("sj_type", type);
        // The signature is computed over the entries already in the map, so any parameter added
        // after this line would be sent unsigned.
        map.put("sign", SignUtil.sign(map, this));
        PostRequest request = OkGo.post(Url.ZHENTI_EXAM).params(map);
        request.execute(new DialogCallback(ZhenTiKaoshiActivity.this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                try {
                    JSONObject j = new JSONObject(s);
                    // Only status 1 builds the pages and starts the timer; any other status, or a
                    // JSONException, which is only printed, leaves the pager empty and the clock
                    // at zero.
                    if (j.getInt("status") == 1) {
                        ZhentiKaoshiResponse zhentiKaoshiResponse = new Gson().fromJson(s, ZhentiKaoshiResponse.class);
                        data = zhentiKaoshiResponse.data;
                        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
                        vp.setAdapter(myViewPagerAdapter);
                        // The first page is shown without an onPageSelected call, so its star and
                        // counter are set here, e.g. "1/20" for a paper of twenty questions; this
                        // reads question 0, so the list is expected to be non-empty.
                        setCollect(data.timus.get(0).is_collect);
                        tvTiHao.setText(1 + "/" + data.timus.size());
                        // Counting starts now, immediately and then every 1000 ms, so loading time
                        // is not charged to the exam.
                        mTimer.schedule(mTask, 0, 1000);
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }

            }
        });
    }

    /**
     * Does nothing until the paper has loaded, because the submission needs exam_log_id from the
     * load response.
     */
    public void commentShiJuan() {
        if (data == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("exam_log_id", data.exam_log_id);
        map.put("use_time", time + "");
        map.put("sign", SignUtil.sign(map, this));
        PostRequest request = OkGo.post(Url.ZHENTI_JIAOJUAN).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                BaseMode baseMode = new Gson().fromJson(s, BaseMode.class);
                if (baseMode.status == 1) {
                    // finish runs before the report screen starts, so Back from the report does
                    // not return to the finished exam.
                    finish();
                    Intent intent = new Intent(context, ZhenTiBaoGaoActivity.class);
                    intent.putExtra("exam_log_id", data.exam_log_id);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void setListener() {
        tvPreTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = vp.getCurrentItem();
                // Stops at the first page; index 0 has nothing before it.
                if (currentItem > 0) {
                    vp.setCurrentItem(--currentItem);
                }
            }
        });
        tvNextTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = vp.getCurrentItem();
                if (data == null || data.timus == null) return;
                // Stops at the last index, e.g. 19 for twenty questions.
                if (currentItem < data.timus.size() - 1) {
                    vp.setCurrentItem(++currentItem);
                }
            }
        });

        tvJiaojuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JiaoJuanDialog jiaoJuanDialog = new JiaoJuanDialog(ZhenTiKaoshiActivity.this);
                jiaoJuanDialog.show();
                // The listener is attached right after show; only confirming in the dialog reaches
                // jiaoJuan and then commentShiJuan.
                jiaoJuanDialog.setJiaoJuanListener(ZhenTiKaoshiActivity.this);
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                int is_collect = data.timus.get(i).is_collect;
                setCollect(is_collect);
                // Pages are zero-based, so selecting index 4 of twenty shows "5/20".
                tvTiHao.setText(i + 1 + "/" + data.timus.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        ivDatika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyDaTiKaActivity.class);
                Bundle bundle = new Bundle();
                // Sends the whole question list to the answer card under request code 1001, which
                // onActivityResult handles.
                bundle.putSerializable("datikalist", (Serializable) data.timus);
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

    public void collectTimu() {
        if (data == null) return;
        // Captured before the request, so the reply updates the question that was current at tap
        // time even if the user swipes away meanwhile.
        final int position = vp.getCurrentItem();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("tk_id", data.timus.get(position).id + "");
        map.put("sign", SignUtil.sign(map, this));
        PostRequest request = OkGo.post(Url.COLLECT_TIMU).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                CollectResponse cc = new Gson().fromJson(s, CollectResponse.class);
                if (cc.status == 1) {
                    int is_collect = cc.data.is_collect;
                    // The new flag is stored in the shared list, so onPageSelected shows the right
                    // star when the user returns to this page.
                    data.timus.get(position).is_collect = is_collect;
                    // Redraws only if that page is still showing; otherwise the star would belong
                    // to a different question.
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
        // Result code 1000 from the answer card carries a zero-based position to jump to, falling
        // back to 0 when the extra is absent.
        if (requestCode == 1001 && resultCode == 1000) {
            int position = data.getIntExtra("position", 0);
            vp.setCurrentItem(position);
        }
    }

    /**
     * Only a value of 1 counts as favourited; every other value shows the empty star.
     */
    public void setCollect(int isCollect) {
        if (isCollect == 1) {
            ivIscollect.setImageResource(R.mipmap.ic_star_select_big);
        } else {
            ivIscollect.setImageResource(R.mipmap.ic_start_empty_big);
        }
    }

    @Override
    public void jiaoJuan() {
        commentShiJuan();
    }

    /**
     * Builds one fragment per question with the record id and that question; the page count is the
     * list size, so the adapter is set only once data holds the loaded paper.
     */
    final class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            ZhenTiKaoshiFragment zhenTiKaoshiFragment = new ZhenTiKaoshiFragment();
            zhenTiKaoshiFragment.setId(data.exam_log_id);
            zhenTiKaoshiFragment.setDatas(data.timus.get(position));
            return zhenTiKaoshiFragment;
        }

        @Override
        public int getCount() {
            return data.timus.size();
        }

        //页卡标题
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both stops further ticks from posting to views after the screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTask != null) {
            mTask.cancel();
        }

    }
}
