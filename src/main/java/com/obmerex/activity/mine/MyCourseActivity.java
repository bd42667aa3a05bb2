/*
 * Shows the user's courses as two tabs over a ViewPager. Each page is a MyCourseFragment that
 * learns which list to show from its "type" argument. The screen reuses the order screen's layout,
 * activity_my_order.
 */
package com.obmerex.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.fragment.MyCourseFragment;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * 我的课程
 * Two tabs of MyCourseFragment: courses not expired (type "1") and expired (type "2").
 */
public class MyCourseActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * The number of titles also sets the page count, so a new title adds a page whose type is its
     * position plus one.
     */
    private String[] mTabTitles = {"未过期", "已过期"};

    @Override
    protected int setContent() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的课程");
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                MyCourseFragment fragment = new MyCourseFragment();
                Bundle bundle = new Bundle();
                // Page 0 gets type "1" and page 1 gets type "2".
                bundle.putString("type", "" + (position + 1));
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return mTabTitles.length;
            }
        });
        // The pager needs its adapter before this call, and the titles array has to match the
        // adapter's page count.
        tabLayout.setViewPager(vp, mTabTitles);
    }

    @Override
    protected void setListener() {

    }
}
