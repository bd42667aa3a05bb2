/*
 * Shows the analysis of a finished exam record in the exam screen's layout, with the submit button
 * hidden and no running clock. initData reads type and the record id, then posts a signed request.
 * On status 1 data holds the questions, the time label shows the recorded use_time and the pager
 * gets one analysis fragment per question. Paging, favourites and the answer-card jump update the
 * same shared data as in the exam screen, but the answer card is sent the record id and type
 * rather than the question list.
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

public class ZhenTiKaoshiJieXiActivity extends BaseActivity {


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
    private String type;
    /**
     * Record of the finished attempt, read from the launching intent and sent to the server and to
     * the answer card.
     */
    private String exam_log_id;
    /**
     * Null until the analysis loads; collectTimu and the next button check it first.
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
        type = getIntent().getStringExtra("type");
        exam_log_id = getIntent().getStringExtra("exam_log_id");
        // The layout is shared with the exam screen, so its submit button is hidden here.
        tvJiaojuan.setVisibility(View.GONE);
        loadingDialog.show();
        zhenTiJieXi();
    }

    public void zhenTiJieXi() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("exam_log_id", exam_log_id);
        map.put("type", type);
        // Signed after the other three entries are in, so the signature covers them all.
        map.put("sign", SignUtil.sign(map, this));
        PostRequest request = OkGo.post(Url.ZHENTI_JX).params(map);
        request.execute(new DialogCallback(ZhenTiKaoshiJieXiActivity.this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                ZhentiKaoshiResponse zhentiKaoshiResponse = new Gson().fromJson(s, ZhentiKaoshiResponse.class);
                // Status is read from the parsed model; any other value leaves the pager empty and
                // the time label unchanged.
                if (zhentiKaoshiResponse.status == 1) {
                    data = zhentiKaoshiResponse.data;
                    // Shows the recorded duration once; no timer runs on this screen.
                    tvTime.setText(Util.getTime(data.use_time));
                    MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
                    vp.setAdapter(myViewPagerAdapter);
                    // Page 0 gets no onPageSelected call, so its star and "1/N" counter are set
                    // here.
                    setCollect(data.timus.get(0).is_collect);
                    tvTiHao.setText(1 + "/" + data.timus.size());
                }
            }
        });
    }

    @Override
    protected void setListener() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                int is_collect = data.timus.get(i).is_collect;
                setCollect(is_collect);
                // Zero-based index plus one, e.g. index 0 of ten shows "1/10".
                tvTiHao.setText(i + 1 + "/" + data.timus.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        ivDatika.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes type and record id instead of the list; a result code of 1000 with a
                // position comes back to onActivityResult under request code 1001.
                Intent intent = new Intent(context, DaTiKaActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("exam_log_id", exam_log_id);
                startActivityForResult(intent, 1001);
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
            public void onClick(View v) {
                int currentItem = vp.getCurrentItem();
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
                if (currentItem < data.timus.size() - 1) {
                    vp.setCurrentItem(++currentItem);
                }
            }
        });
    }

    public void collectTimu() {
        if (data == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        // Captured before the request so the reply updates the question that was current at tap
        // time.
        final int position = vp.getCurrentItem();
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
                    data.timus.get(position).is_collect = is_collect;
                    // Only redraws the star if that question is still on screen; otherwise the
                    // stored flag is shown on return.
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
        if (requestCode == 1001 && resultCode == 1000) {
            // Jumps to the zero-based position chosen on the answer card, or page 0 if the extra
            // is missing.
            int position = data.getIntExtra("position", 0);
            vp.setCurrentItem(position);
        }
    }

    public void setCollect(int isCollect) {
        // Only 1 shows the filled star; any other value shows the empty one.
        if (isCollect == 1) {
            ivIscollect.setImageResource(R.mipmap.ic_star_select_big);
        } else {
            ivIscollect.setImageResource(R.mipmap.ic_start_empty_big);
        }
    }

    /**
     * Like the exam adapter but without the record id; each fragment gets only its own question,
     * and the count follows data's list size.
     */
    final class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            ZhenTiKaoshiJieXiFragment zhenTiKaoshiFragment = new ZhenTiKaoshiJieXiFragment();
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
}
