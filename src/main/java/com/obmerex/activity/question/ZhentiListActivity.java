/*
 * Shows the past-paper list screen as two swipeable pages, titled 行测 and 申论, each backed by its
 * own list fragment. initData fills the titles, attaches the pager adapter, hands the pager to the
 * sliding tab bar and makes the first tab larger and bold. Tab taps and page swipes both run the
 * same loop, which resizes every title: 17 for the selected tab and 15 for the rest.
 */
package com.obmerex.activity.question;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.fragment.ZhentShenluniListFragment;
import com.obmerex.fragment.ZhentiListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class ZhentiListActivity extends BaseActivity {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Filled in initData before the adapter or tab bar reads it; getPageTitle indexes it directly,
     * so its length must cover getCount.
     */
    private String[] mTabTitles = new String[2];



    @Override
    protected void initData() {
        tvTitle.setText("真题");
        mTabTitles[0] = "行测";
        mTabTitles[1] = "申论";

        MyViewPagerAdapter pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());

        vp.setAdapter(pagerAdapter);

        // The adapter has to be set and the titles filled before this call, because the tab bar
        // builds its titles from them.
        tabLayout.setViewPager(vp, mTabTitles);
        TextView titleView = tabLayout.getTitleView(0);
        titleView.setTextSize(17);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    @Override
    protected void setListener() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // This loop matches the one in onPageSelected, so a tap and a swipe leave the
                // titles in the same state.
                int tabCount = tabLayout.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    TextView titleView = tabLayout.getTitleView(i);
                    if (i == 0) {
                        // Resetting tab 0 clears the bold style set in initData, and nothing sets
                        // bold again. After the first selection, size alone marks the chosen tab:
                        // selecting tab 1 leaves tab 0 at 15 in normal weight and tab 1 at 17.
                        setNormal();
                    }
                    if (i == position) {
                        titleView.setTextSize(17);
                    } else {
                        titleView.setTextSize(15);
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
                int tabCount = tabLayout.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    TextView titleView = tabLayout.getTitleView(i);
                    if (i == 0) {
                        setNormal();
                    }
                    if (i == position) {
                        titleView.setTextSize(17);
                    } else {
                        titleView.setTextSize(15);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Resets only the first tab to size 15 and normal weight; the callers' loops size the other
     * tabs.
     */
    public void setNormal() {
        TextView titleView = tabLayout.getTitleView(0);
        titleView.setTextSize(15);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    final class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getCount returns 2, so the pager asks only for positions 0 and 1 and never reaches
            // the null return.
            if (position == 0) {
                return new ZhentiListFragment();
            } else if (position == 1) {
                return new ZhentShenluniListFragment();
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    @Override
    protected int setContent() {
        return R.layout.activity_zhenti_list;
    }
}
