/*
 * Shows the analysis of one finished practice session, one question per ViewPager page. initData
 * reads type and exercise_log_id from the launching intent, and zhenTiJieXi posts them with the
 * user id and a signature. On a status of 1, the response's data becomes the shared field read by
 * the pager adapter, the page-change listener, the previous/next buttons and the collect button.
 * Collecting sends a second request and refreshes the star icon. The answer-card screen can return
 * a position that moves the pager.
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
import com.obmerex.fragment.ZhenTiKaoshiJieXiFragment;
import com.obmerex.mode.CollectResponse;
import com.obmerex.mode.ZhentiKaoshiResponse;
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
 * 练习解析列表
 */
public class LianXiListJieXiActivity extends BaseActivity {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_back)
    ImageView ivBack;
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
     * Read from the intent; sent unchanged both in the analysis request and to the answer-card
     * screen.
     */
    private String type;
    private String exercise_log_id;
    /**
     * Null until the analysis request succeeds; the adapter is created only after it is set, so
     * getItem and getCount can rely on it.
     */
    private ZhentiKaoshiResponse.Databean data;

    @Override
    protected int setContent() {
        return R.layout.activity_lianxinodo;
    }

    /**
     * FragmentPagerAdapter keeps built fragments in the FragmentManager, so getItem is called only
     * when no fragment exists yet for a position.
     */
    final class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The list index equals the pager position, so page n shows data.timus.get(n).
            ZhenTiKaoshiJieXiFragment zhenTiAddFragment = new ZhenTiKaoshiJieXiFragment();
            zhenTiAddFragment.setDatas(data.timus.get(position));
            return zhenTiAddFragment;
        }

        @Override
        public int getCount() {
            return data.timus.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages carry no titles; the question number is shown in tvTiHao instead.
            return "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields of this activity to views in its window.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        exercise_log_id = getIntent().getStringExtra("exercise_log_id");
        tvJiaojuan.setVisibility(View.GONE);
        // The success callback dismisses this dialog; DialogCallback also receives it.
        loadingDialog.show();
        zhenTiJieXi();
    }

    public void zhenTiJieXi() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("exercise_log_id", exercise_log_id);
        map.put("type", type);
        // sign is derived from the map as it stands, so it is added last, after user_id,
        // exercise_log_id and type.
        map.put("sign", SignUtil.sign(map, this));
        PostRequest postRequest = OkGo.post(Url.EXERCISE_JX).params(map);
        postRequest.execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                Gson gson = new Gson();
                ZhentiKaoshiResponse zhentiKaoshiResponse = gson.fromJson(s, ZhentiKaoshiResponse.class);
                // Only status 1 is handled; any other status leaves data and the pager unchanged.
                if (zhentiKaoshiResponse.status == 1) {
                    data = zhentiKaoshiResponse.data;
                    // use_time is turned into display text by Util.getTime.
                    tvTime.setText(Util.getTime(data.use_time));
                    MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
                    vp.setAdapter(myViewPagerAdapter);
                    // The star and counter for the first question are set here, e.g. with 12
                    // questions the counter reads "1/12"; with an empty list both keep their
                    // layout defaults.
                    if (data.timus.size() > 0) {
                        int is_collect = data.timus.get(0).is_collect;
                        setCollect(is_collect);
                        tvTiHao.setText("1/" + data.timus.size());
                    }
                }
            }
        });
    }

    @Override
    protected void setListener() {
        tvPreTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int cur = vp.getCurrentItem();
                // Stops at the first page; taps at position 0 do nothing.
                if (cur > 0) {
                    vp.setCurrentItem(cur - 1);
                }
            }
        });
        tvNextTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int cur = vp.getCurrentItem();
                // Taps before the data has loaded are ignored.
                if (data == null || data.timus == null) return;
                // With 5 questions the positions are 0 to 4; at position 4 the tap does nothing.
                if (cur < data.timus.size() - 1) {
                    vp.setCurrentItem(cur + 1);
                }
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting position 2 of 10 shows "3/10" and sets the star from that question's
                // is_collect.
                int is_collect = data.timus.get(position).is_collect;
                setCollect(is_collect);
                tvTiHao.setText((position + 1) + "/" + data.timus.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ivDatika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the answer card with the same type and id; its result comes back to
                // onActivityResult under request code 1001.
                Intent intent = new Intent(context, LianxiDaTiKaActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("exercise_log_id", exercise_log_id);
                startActivityForResult(intent, 1001);
            }
        });
        ivIscollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectTimu();
            }
        });
    }

    public void collectTimu() {
        // Does nothing before the analysis has loaded.
        if (data == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        // Captured so the callback updates the question that was current at tap time, even if the
        // user pages away before the reply arrives.
        final int index = vp.getCurrentItem();
        map.put("tk_id", data.timus.get(index).id + "");
        map.put("sign", SignUtil.sign(map, this));
        PostRequest postRequest = OkGo.post(Url.COLLECT_TIMU).params(map);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                Gson gson = new Gson();
                CollectResponse collectResponse = gson.fromJson(s, CollectResponse.class);
                if (collectResponse.status == 1) {
                    int is_collect = collectResponse.data.is_collect;
                    // The server's new state is stored on the question, so onPageSelected shows it
                    // when the page is revisited.
                    data.timus.get(index).is_collect = is_collect;
                    // The icon is refreshed only if that question is still on screen.
                    if (vp.getCurrentItem() == index) {
                        setCollect(is_collect);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // Only result code 1000 carries a position; if the extra is missing, the pager goes to
            // the first question.
            if (resultCode == 1000) {
                int position = data.getIntExtra("position", 0);
                vp.setCurrentItem(position);
            }
        }
    }

    /**
     * 1 shows the filled star; any other value shows the empty star.
     */
    public void setCollect(int is_collect) {
        if (is_collect == 1) {
            ivIscollect.setImageResource(R.mipmap.ic_star_select_big);
        } else {
            ivIscollect.setImageResource(R.mipmap.ic_start_empty_big);
        }
    }
}
