/*
 * Shows a reviewed set of questions one per page, lets the user step through them, star them and
 * hand the set in, while a one-second timer counts elapsed time. initData reads log_id and type
 * from the launching Intent, starts the timer and fetches the questions. Only when that request
 * succeeds are data filled and the pager adapter created; the page listener, the navigation
 * buttons and the answer-card button all read data.timu after that. Handing in posts data.log_id
 * with the tick count and, on success, closes this screen and opens the report screen. The
 * answer-card screen returns a chosen index that moves the pager.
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
import com.obmerex.fragment.ZuoTiJiluLianxiFragment;
import com.obmerex.mode.BaseMode;
import com.obmerex.mode.CollectResponse;
import com.obmerex.mode.ZhentiKaoshiResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.utils.Util;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 做题记录列表
 */

public class ZuoTiJiLuListActivity extends BaseActivity implements JiaoJuanDialog.JiaoJuanListener{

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
     * Holds the question list and the log id from the review response; it stays null until
     * getKaoShiList succeeds.
     */
    private ZhentiKaoshiResponse.Databean data;
    /**
     * Both come from the launching Intent's extras and are sent unchanged with the review request.
     */
    private String log_id,type;

    /**
     * Seconds counter advanced once per timer tick on the UI thread; this is the value sent as
     * use_time when the set is handed in.
     */
    private int time = 0;
    private Timer mTimer;
    private TimerTask mTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int setContent() {
        return R.layout.activity_lianxinodo;
    }

    @Override
    protected void initData() {
        log_id = getIntent().getStringExtra("log_id");
        type = getIntent().getStringExtra("type");
        loadingDialog.show();
        getKaoShiList();

        //计时器开始
        if (mTimer == null && mTask == null) {
            mTimer = new Timer();
            mTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Post-increment shows the current count and then advances it, so the
                            // first tick, which runs at once, shows 0, the next shows 1, and so
                            // on.
                            tvTime.setText(Util.getTime( time++ ));
                        }
                    });
                }
            };
            // Zero delay, then every 1000 ms; the TimerTask runs on the Timer's own thread, which
            // is why the text is set through runOnUiThread above.
            mTimer.schedule(mTask, 0, 1000);
        }
    }

    /**
     * Returns the same tick count that is posted as use_time.
     */
    public int getUseTime(){
        return time;
    }

    //获取考试题目列表
    public void getKaoShiList(){
        Map<String,String> map = new HashMap<>();
        map.put("user_id",getUserId_2());
        map.put("log_id",log_id);
        map.put("type",type);
        // SignUtil.sign receives the map before the sign entry is put, so it sees only user_id,
        // log_id and type.
        map.put("sign", SignUtil.sign(map,this));
        OkGo.<String>post(Url.REVIEW_RECORD)
                .params(map)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        ZhentiKaoshiResponse response1 = new Gson().fromJson(s,ZhentiKaoshiResponse.class);
                        // The adapter is built only here because its getCount reads data.timu; the
                        // star and counter start at the first question, e.g. with 20 questions the
                        // counter reads 1/20.
                        if ( response1.status == 1 ){
                            data = response1.data;
                            MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
                            vp.setAdapter(adapter);
                            setCollect(data.timu.get(0).is_collect);
                            tvTiHao.setText("1/"+data.timu.size());
                        }
                    }
                });
    }


    public void commentShiJuan(){
        // Nothing can be handed in until the question list has loaded, because the log id comes
        // from data.
        if ( data == null ){
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("user_id",getUserId_2());
        map.put("exercise_log_id",data.log_id);
        // Elapsed ticks as a decimal string, e.g. 95 after about a minute and a half.
        map.put("use_time",""+time);
        map.put("sign", SignUtil.sign(map,this));
        OkGo.<String>post(Url.EXERCISE_JJ)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        BaseMode mode = new Gson().fromJson(s,BaseMode.class);
                        if ( mode.status == 1 ){
                            // This screen is finished and the report screen is started with the
                            // same log id, so going back from the report does not land on the
                            // questions again.
                            finish();

                            Intent intent = new Intent(context,LianxiBaoGaoActivity.class);
                            intent.putExtra("exercise_log_id",data.log_id);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        tvJiaojuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog calls jiaoJuan on this activity as its listener, and that sends the
                // hand-in request.
                JiaoJuanDialog dialog = new JiaoJuanDialog(ZuoTiJiLuListActivity.this);
                dialog.show();
                dialog.setJiaoJuanListener(ZuoTiJiLuListActivity.this);
            }
        });

        /**
         * 监听viewpager变化，切换收藏等标记
         */
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Page index i maps directly to data.timu index i; e.g. selecting page 2 of 10
                // shows the star state of the third question and the text 3/10.
                int is_collect = data.timu.get(i).is_collect;
                setCollect(is_collect);
                tvTiHao.setText((i+1)+"/"+data.timu.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        ivDatika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,MyDaTiKaActivity.class);
                Bundle bundle = new Bundle();
                // The whole question list is passed on; the result is read in onActivityResult,
                // which acts only on request code 1001 with result code 1000.
                bundle.putSerializable("datikalist", (Serializable) data.timu);
                intent.putExtras(bundle);
                startActivityForResult(intent,1001);
            }
        });

        ivIscollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collectTimu();
            }
        });

        tvPreTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int curId = vp.getCurrentItem();
                // Stays put on the first page.
                if ( curId > 0 ){
                    vp.setCurrentItem(curId - 1);
                }
            }
        });

        tvNextTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int curId = vp.getCurrentItem();
                if ( data == null || data.timu == null ){
                    return;
                }
                // Stays put on the last index, size minus one.
                if ( curId < data.timu.size() -1 ){
                    vp.setCurrentItem(curId + 1);
                }
            }
        });

    }

    //收藏题
    public void collectTimu(){
        Map<String,String> map = new HashMap<>();
        map.put("user_id",getUserId_2());
        // The index is captured when the request is sent, so the response updates that question
        // even if the user has paged away meanwhile.
        final int pos = vp.getCurrentItem();
        map.put("tk_id",data.timu.get(pos).id +"");
        map.put("sign",SignUtil.sign(map,this));
        OkGo.<String>post(Url.COLLECT_TIMU)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        CollectResponse response1 = new Gson().fromJson(s,CollectResponse.class);
                        if (response1.status == 1){
                            int is_collect = response1.data.is_collect;
                            // The server's is_collect is written back into the list, so returning
                            // to this page later shows the new state.
                            data.timu.get(pos).is_collect = is_collect;
                            // The star icon is redrawn only if the pager still shows that
                            // question.
                            if ( vp.getCurrentItem() == pos ){
                                setCollect(is_collect);
                            }
                        }
                    }
                });
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Here data is the result Intent, which shadows the question field; a missing position
        // extra falls back to the first question.
        if ( requestCode == 1001 && resultCode == 1000 ){
            int ci = data.getIntExtra("position",0);
            vp.setCurrentItem(ci);
        }
    }

    /**
     * 标记是否收藏
     */
    public void setCollect(int type){
        // A value of 1 shows the filled star; any other value shows the empty one.
        if (type == 1){
            ivIscollect.setImageResource(R.mipmap.ic_star_select_big);
        }else {
            ivIscollect.setImageResource(R.mipmap.ic_start_empty_big);
        }
    }

    /**
     * One page per question; FragmentPagerAdapter keeps the fragments it has already created, so
     * getItem runs only for pages not yet made.
     */
    final class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            ZuoTiJiluLianxiFragment fragment = new ZuoTiJiluLianxiFragment();
            fragment.setId(data.log_id);
            // Each fragment gets the log id and its own question object.
            fragment.setDatas(data.timu.get(i));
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
    }

    /**
     * 交卷
     */
    @Override
    public void jiaoJuan() {
        commentShiJuan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Timer and its task are both cancelled so that no further ticks post UI updates after
        // this screen is gone.
        if ( mTimer != null ){
            mTimer.cancel();
        }
        if ( mTask != null ){
            mTask.cancel();
        }
    }
}
