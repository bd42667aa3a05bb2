/*
 * Hosts two tabs over a pager, each a LianXiFragment given the type exercise or exam, with titles
 * for practice and test papers. initData fills mTabTitles before linking the tab bar, because both
 * setViewPager and getPageTitle read them. Each time the screen resumes, a signed request fetches
 * the counts of unsubmitted items and shows them as badges on the two tabs. Selecting a tab
 * enlarges its title and resets the others.
 */
package com.obmerex.activity.question;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.fragment.LianXiFragment;
import com.obmerex.mode.UnReadCountResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 作题记录首页
 */

public class ZuoTiJiluActivity extends BaseActivity{

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tab)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Fixed at two entries to match getCount; index 0 is the exercise tab and index 1 the exam
     * tab.
     */
    private String[] mTabTitles = new String[2];

    @Override
    protected int setContent() {
        return R.layout.activity_question_home;
    }

    @Override
    protected void initData() {
        mTabTitles[0] = "练习";
        mTabTitles[1] = "试卷";

        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        tablayout.setViewPager(vp,mTabTitles);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The badge counts are fetched again every time the user comes back to this screen, not
        // only when it is first created.
        getUnReadCount();
    }

    @Override
    protected void setListener() {

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Sets the selected tab's title to size 17. The other tabs go back to the layout's text size.
                for (int j = 0; j < tablayout.getTabCount(); j++) {
                    if (j != i) {
                        tablayout.getTitleView(j).setTextSize(TypedValue.COMPLEX_UNIT_PX, tablayout.getTextsize());
                    }
                }
                TextView textView = tablayout.getTitleView(i);
                // The one-argument setTextSize is in scaled pixels, while the reset above uses raw
                // pixels from getTextsize.
                textView.setTextSize(17);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }

    final class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            LianXiFragment fragment = new LianXiFragment();
            // Position 0 gets type exercise and any other position gets exam; with getCount fixed
            // at 2, that other position is 1.
            if (i == 0){
                fragment.setType("exercise");
            }else {
                fragment.setType("exam");
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }

    }

    /**
     * 获取未完成未提交的数量
     */
    public void getUnReadCount(){
        Map<String, String> params = new HashMap<>();
        params.put("user_id",getUserId_2());
        // The same category value of 1 is sent with every request.
        params.put("cate_id","1");
        params.put("sign", SignUtil.sign(params,this));
        OkGo.<String>post(Url.NO_SUBMIT)
                .params(params)
                .execute(new DialogCallback(this,loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        UnReadCountResponse response1 = new Gson().fromJson(s,UnReadCountResponse.class);
                        if (response1.status == 1){
                            // Tab 0 shows the unsubmitted exercise count and tab 1 the unsubmitted
                            // paper count.
                            tablayout.showMsg(0,response1.data.exercise_no_submit_count);
                            tablayout.showMsg(1,response1.data.sj_no_submit_count);
                            // Both badges get the same margins, 80 and 0, so they sit at matching
                            // spots on their titles.
                            tablayout.setMsgMargin(0,80,0);
                            tablayout.setMsgMargin(1,80,0);

                        }
                    }
                });
    }

}
