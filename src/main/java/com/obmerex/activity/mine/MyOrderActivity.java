/*
 * Shows orders in three swipeable pages, one fragment per page, under a sliding tab strip whose
 * titles come from mTabTitles. initData fills the titles, attaches the pager adapter and the tab
 * strip, and opens the page named by the order_index extra. A tab tap and a page swipe both run
 * the same resizing loop, so the selected title is drawn at size 16 and the rest at 14.
 */
package com.obmerex.activity.mine;

import android.graphics.Typeface;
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
import com.obmerex.fragment.NoPayFragment;
import com.obmerex.fragment.OrderGuoqiFragment;
import com.obmerex.fragment.PaySuccessedFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * @Package com.obmerex.activity.mine
 * @Description: 我的订单
 */
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.tab)
    SlidingTabLayout tabLayout;
    /**
     * Three entries, matching getCount; filled in initData before the tab strip reads them.
     */
    private String[] mTabTitles = new String[3];
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.vp)
    ViewPager vp;
    @Override
    protected int setContent() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initData() {
        mTabTitles[0] = "已付款";
        mTabTitles[1] = "待付款";
        mTabTitles[2] = "已过期";
        // The default 0 opens the first page when the extra is absent.
        int order_index = getIntent().getIntExtra("order_index", 0);
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        // Must follow setAdapter, because the tab strip reads its pages from vp.
        tabLayout.setViewPager(vp, mTabTitles);

        // The first title starts larger and bold to match page 0, which is current until
        // setCurrentItem below runs.
        TextView titleView = tabLayout.getTitleView(0);
        titleView.setTextSize(16);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // With three pages and a limit of 2 on each side, every page stays within reach of the
        // current one, so all three fragments are kept.
        vp.setOffscreenPageLimit(2);
        vp.setCurrentItem(order_index);
    }

    @Override
    protected void setListener() {
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // For position 1, the pass at i 0 calls setNormal, leaving tab 0 at size 14 and
                // normal weight, then tab 1 gets 16 and tab 2 gets 14; after this only the size
                // marks the selection.
                int tabCount = tabLayout.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    TextView title = tabLayout.getTitleView(i);
                    if(i==0){
                        setNormal();
                    }
                    if(i == position){
                        title.setTextSize(16);
                    }else {
                        title.setTextSize(14);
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
                // Same loop as onTabSelect, so swiping and tapping leave the titles in the same
                // state.
                int tabCount = tabLayout.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    TextView title = tabLayout.getTitleView(i);
                    if(i==0){
                        setNormal();
                    }
                    if(i == position){
                        title.setTextSize(16);
                    }else {
                        title.setTextSize(14);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Resets only the first title, dropping the bold style set in initData.
     */
    public void setNormal(){
        TextView titleView = tabLayout.getTitleView(0);
        titleView.setTextSize(14);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }


    /**
     * Keeps its page order in step with mTabTitles; FragmentPagerAdapter asks getItem only for
     * pages the FragmentManager does not already hold.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // 0 and 1 map to their own fragments, and every other position falls through to the
            // third.
            if (position == 0) {
                return new PaySuccessedFragment();
            }else if(position == 1){
               return new NoPayFragment();
            }else {
                return new OrderGuoqiFragment();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }

        @Override
        public int getCount() {
            // Must not exceed the length of mTabTitles, which getPageTitle indexes.
            return 3;
        }
    }
}
