/*
 * Shows a paged review of answered questions, one per page. initData reads a report summary from
 * the intent, fills the score views and posts a signed request for the question list. A successful
 * response builds a ViewPager with one CourseJieXiFragment per question. The previous and next
 * buttons step the pager, and each page change puts that question's tx_name in the title. The
 * field data is shared by the request callback, the adapter, the next button and the page
 * listener.
 */
package com.obmerex.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.fragment.CourseJieXiFragment;
import com.obmerex.mode.CourseJieXiResponse;
import com.obmerex.mode.ZhenTiBaogaoResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CourseLianxiJiexiActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_pre_ti)
    TextView tvPreTi;
    @BindView(R.id.tv_next_ti)
    TextView tvNextTi;
    @BindView(R.id.tv_total_ti_score)
    TextView tvTotalTiScore;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_right_count)
    TextView tvRightCount;
    @BindView(R.id.tv_my_score)
    TextView tvMyScore;
    /**
     * String form of info.log_id, sent as the "log_id" request parameter.
     */
    private String log_id;
    /**
     * Report summary passed under the "info" extra; initData dereferences it at once, so the extra
     * must be present.
     */
    private ZhenTiBaogaoResponse.DataBean.InfoBean info;
    /**
     * Stays null until a response with status 1 arrives; the adapter and both listeners read
     * data.timus from it.
     */
    private CourseJieXiResponse.DataBean data;
    /**
     * Replaced in initData by the "is_wrong" extra and sent unchanged in the request map.
     */
    private String is_wrong="";

    @Override
    protected void initData() {
        info = (ZhenTiBaogaoResponse.DataBean.InfoBean) getIntent().getSerializableExtra("info");
        // Concatenating with "" turns the value into a String so it can go in the parameter map.
        log_id = info.log_id + "";

        // Builds one summary line from total_count and total_score; the other three views show
        // time, right count and score as received.
        tvTotalTiScore.setText("共" + info.total_count + "题 | 总分" + info.total_score + "分");
        tvUseTime.setText(info.user_time);
        tvRightCount.setText(info.right_count + "");
        tvMyScore.setText(info.score + "分");

        is_wrong = getIntent().getStringExtra("is_wrong");

        // The dialog is also handed to DialogCallback, and onSuccess dismisses it once the
        // response arrives.
        loadingDialog.show();
        zhenTiJieXi();

    }

    @Override
    protected void setListener() {
        tvPreTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = vp.getCurrentItem();
                // The pos > 0 check makes the button do nothing on the first page.
                if (pos > 0) {
                    vp.setCurrentItem(pos - 1);
                }
            }
        });
        tvNextTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = vp.getCurrentItem();
                // data is null until the response arrives, so a tap before loading returns here
                // instead of throwing.
                if(data==null||data.timus==null){
                    return;
                }
                // With 5 questions the last index is 4, so a tap on page 4 leaves the pager where
                // it is.
                if (pos < data.timus.size() - 1) {
                    vp.setCurrentItem(pos + 1);
                }
            }
        });

        //滑动监听
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position indexes the same data.timus list the adapter pages over, so the title
                // matches the shown question.
                tvTitle.setText(data.timus.get(position).tx_name);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Builds the parameter map, signs it, posts it to Url.ZY_REVIEW and builds the pager from the
     * reply.
     */
    public void zhenTiJieXi() {
        Map map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("log_id", log_id);
        map.put("is_wrong", is_wrong);
        // The sign is computed from the map after user_id, log_id and is_wrong are in it, so it
        // must stay the last entry added.
        map.put("sign", SignUtil.sign(map, this));

        OkGo.post(Url.ZY_REVIEW).params(map).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                CourseJieXiResponse courseJieXiResponse = new Gson().fromJson(s, CourseJieXiResponse.class);
                // For any other status, data stays null and no adapter is set, so the pager shows
                // nothing.
                if (courseJieXiResponse.status == 1) {
                    data = courseJieXiResponse.data;
                    List<CourseJieXiResponse.DataBean.TimusBean> datas = data.timus;
                    // The title is set only when there is a first question; an empty list still
                    // gets an adapter, with a count of 0.
                    if (!datas.isEmpty()) {
                        tvTitle.setText(datas.get(0).tx_name);
                    }
                    // The adapter is created after data is assigned because getCount and getItem
                    // read data.timus.
                    MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
                    vp.setAdapter(myViewPagerAdapter);
                }
            }
        });
    }

    @Override
    protected int setContent() {
        return R.layout.activity_courselianxi_jiexi;
    }

    /**
     * Pages over data.timus, creating a fresh CourseJieXiFragment for a position when the pager
     * first needs it.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            CourseJieXiFragment fragment = new CourseJieXiFragment();
            // Each fragment gets the question at its own index, so page n always shows timus entry
            // n.
            fragment.setDatas(data.timus.get(position));
            return fragment;
        }

        @Override
        public int getCount() {
            return data.timus.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }
}
