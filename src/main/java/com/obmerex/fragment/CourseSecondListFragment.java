/*
 * Shows a course header with its title, view count and lesson count, plus a download entry and a
 * two-page pager titled 录播 and 直播 under a sliding tab bar. setData stores the course and the
 * starting page before init runs. init fills the header and builds the pager. refresh later
 * forwards new course data to the page-1 list once that page exists. The tab and pager listeners
 * keep the selected tab's title larger than the rest.
 */
package com.obmerex.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.adapter.ExpandListViewCourseAdapter;
import com.obmerex.dialog.DownLoadDialog;
import com.obmerex.mode.CourseDetailResponse;
import com.bunny.android.library.LoadDataLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 课程二级列表
 */

public class CourseSecondListFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tingke_keshi)
    TextView tvTingkeKeshi;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    @BindView(R.id.ll_course_download)
    LinearLayout llCourseDownload;

    /**
     * Set by setData, or by refresh while page 1 does not exist yet; init and each page's setData
     * read it.
     */
    private CourseDetailResponse.DataBean data;
    private MyViewPagerAdapter pagerAdapter;
    private ExpandListViewCourseAdapter adapter;
    /**
     * Captured when page 1 is created or restored; refresh uses it to choose between storing data
     * and forwarding it.
     */
    private ZhiBoListFragment zhiBoListFragment;

    /**
     * Index of the starting page, 0 or 1 since getCount returns 2; initViewPager applies it to
     * both tab and pager.
     */
    private int liveOrLubo;

    @Override
    protected void init() {
        // Without data the header keeps its layout defaults, but the pager is still built and its
        // pages receive null data.
        if (data != null) {
            tvTitle.setText(data.course.title);
            tvTingkeKeshi.setText(data.course.view + "人已浏览 · 共" + data.course.keshi + "课时");
            final int is_buyed = data.course.is_buyed;
            // Comparing from the constant keeps a null type from throwing. Type gk always shows
            // the download entry; other types show it only when is_buyed is 1.
            if ("gk".equals(data.course.type)) {
                llCourseDownload.setVisibility(View.VISIBLE);
            } else {
                if (is_buyed == 1) {
                    llCourseDownload.setVisibility(View.VISIBLE);
                } else {
                    llCourseDownload.setVisibility(View.GONE);
                }
            }
        }
        initViewPager();
    }

    @Override
    protected void addListeners() {
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Every tab is resized on each selection; with position 1, tab 0 gets 15 and tab 1
                // gets 17. Tab 0 is also set back to normal weight, because initViewPager starts
                // it bold.
                int i = tab.getTabCount();
                for (int j = 0; j < i; j++) {
                    TextView tv = tab.getTitleView(j);
                    if (j == 0) {
                        //先把第0个tab恢复为正常样式
                        setNormal();
                    }
                    if (j == position) {
                        tv.setTextSize(17);
                    } else {
                        tv.setTextSize(15);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same resizing as onTabSelect, so swiping the pager and tapping a tab leave the
                // tabs styled alike.
                int i = tab.getTabCount();
                for (int j = 0; j < i; j++) {
                    TextView tv = tab.getTitleView(j);
                    if (j == 0) {
                        setNormal();
                    }
                    if (j == position) {
                        tv.setTextSize(17);
                    } else {
                        tv.setTextSize(15);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        llCourseDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the course data currently stored, from setData or from a refresh that
                // arrived before page 1 existed.
                DownLoadDialog dialog = new DownLoadDialog(getActivity(), data);
                dialog.show();
            }
        });
    }

    private void initViewPager() {
        pagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        vp.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps the other page loaded while one is shown.
        vp.setOffscreenPageLimit(2);
        tab.setViewPager(vp);
        // Tab and pager both start on the page chosen in setData.
        tab.setCurrentTab(liveOrLubo);
        vp.setCurrentItem(liveOrLubo);

        // Tab 0 starts bold at 15 whatever the starting page is; setNormal removes the bold on the
        // first selection change.
        TextView tv = tab.getTitleView(0);
        tv.setTextSize(15);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public void refresh(CourseDetailResponse.DataBean data) {
        // Before page 1 exists, new data replaces the stored course, so getItem hands it over on
        // creation. Afterwards the page-1 list is refreshed directly and this.data stays
        // unchanged.
        if (zhiBoListFragment == null) {
            this.data = data;
            return;
        }
        zhiBoListFragment.setRefreshData(data);
    }

    /**
     * Must be called before init, which reads both values to fill the header and choose the
     * starting page.
     */
    public void setData(CourseDetailResponse.DataBean data, int liveOrLubo) {
        this.data = data;
        this.liveOrLubo = liveOrLubo;
    }

    class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // FragmentPagerAdapter can reuse an already-added fragment without calling getItem, so
            // the page-1 reference is also captured here.
            if (position == 1 && item instanceof ZhiBoListFragment) {
                zhiBoListFragment = (ZhiBoListFragment) item;
            }
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets the data current at its creation; later updates reach only page 1,
            // through refresh.
            if (position == 0) {
                LuBoListFragment luBoListFragment = new LuBoListFragment();
                luBoListFragment.setData(data);
                return luBoListFragment;
            } else if (position == 1) {
                zhiBoListFragment = new ZhiBoListFragment();
                zhiBoListFragment.setData(data);
                return zhiBoListFragment;
            }
            // Not reached while getCount returns 2.
            return null;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "录播";
            } else {
                return "直播";
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_secondlist;
    }

    /**
     * Called from both listeners before resizing, undoing the bold set in initViewPager; a
     * selected tab 0 then gets 17 in the same loop.
     */
    public void setNormal() {
        //第0个tab恢复为正常样式
        TextView tv = tab.getTitleView(0);
        tv.setTextSize(15);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
