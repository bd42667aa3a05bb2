/*
 * Shows the user's orders as five pages in a ViewPager, kept in step with a RadioGroup of tabs.
 * initData registers with EventBus, fills tabIds in page order, attaches the adapter and opens the
 * page named by the "index_order" extra. setListener links the group and the pager in both
 * directions, and each direction maps through tabIds. A "submitNumSuccess" string event asks the
 * fragment on every page to update; the adapter finds each one by the fragment tag it recorded.
 * The activity unregisters from EventBus in onDestroy.
 */
package com.obmerex.activity.course.bookshop;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.fragment.bookshop.ShopOrderFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity implements  RadioGroup.OnCheckedChangeListener {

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

    @BindView(R.id.tab_all)
    RadioButton tabAll;
    @BindView(R.id.tab_dai_fukuan)
    RadioButton tab_dai_fukuan;
    @BindView(R.id.tab_dai_fahuo)
    RadioButton tabDaiFahuo;
    @BindView(R.id.tab_dai_shouhuo)
    RadioButton tabDaiShouhuo;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.vp)
    ViewPager vp;

    private MyViewPagerAdapter pagerAdapter;
    /**
     * Position in this list is the page position, so the order must match the status that getItem
     * gives each page (0 to 4). Looking up an id that is not in the list gives -1.
     */
    private List<Integer> tabIds=new ArrayList<>();

    @Override
    protected int setContent() {
        return R.layout.activity_myorder;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        tvTitle.setText("我的订单");

        // Defaults to page 0, the first tab. Any value outside 0 to 4 makes tabIds.get below
        // throw.
        int index_order = this.getIntent().getIntExtra("index_order", 0);

        tabIds.add(R.id.tab_all);
        tabIds.add(R.id.tab_dai_fukuan);
        tabIds.add(R.id.tab_dai_fahuo);
        tabIds.add(R.id.tab_dai_shouhuo);
        tabIds.add(R.id.tab_refund);

        pagerAdapter=new MyViewPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        // There are five pages, so a limit of 5 keeps every page's fragment alive, and update can
        // find all of them by tag.
        vp.setOffscreenPageLimit(5);
        vp.setCurrentItem(index_order);
        rg.check(tabIds.get(index_order));
    }

    @Override
    protected void setListener() {
        rg.setOnCheckedChangeListener(this);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to page 2, for example, checks tabIds.get(2), which is tab_dai_fahuo.
                rg.check(tabIds.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked id back to its page, for example tab_dai_shouhuo at index 3 selects
        // page 3.
        vp.setCurrentItem(tabIds.indexOf(checkedId));
    }

    /**
     * Runs on the main thread, so the fragment updates below touch views safely. Only the exact
     * string "submitNumSuccess" triggers a refresh; any other String event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String str){
        if("submitNumSuccess".equals(str)){
            pagerAdapter.update(0);
            pagerAdapter.update(1);
            pagerAdapter.update(2);
            pagerAdapter.update(3);
            pagerAdapter.update(4);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    class MyViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the tags of pages that have been instantiated. A tag is added in instantiateItem
         * and removed in destroyItem.
         */
        private List<String> tagList=new ArrayList<>();
        private FragmentManager mFragmentManager;
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
            mFragmentManager=fm;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment with the page's tag exists
            // yet. Each page gets a new fragment whose status is its position.
            ShopOrderFragment v1 = new ShopOrderFragment();
            v1.setStatus(position);
            return v1;
        }

        @Override
        public int getCount() {
            // Must stay equal to the size of tabIds, or tab lookups go out of range.
            return 5;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            ShopOrderFragment tempFragment = (ShopOrderFragment)object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // makeFragmentName copies the "android:switcher:<viewId>:<itemId>" tag format that
            // FragmentPagerAdapter uses, so findFragmentByTag in update finds the fragment that
            // the superclass added. getItemId defaults to the position.
            tagList.add(makeFragmentName(container.getId(), getItemId(position)));
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            tagList.remove(makeFragmentName(container.getId(), getItemId(position)));
        }

        public void update(int position){
            FragmentManager fm = mFragmentManager;
            // Needs tagList to hold more than position entries. If the fragment is no longer in
            // the manager, the method returns without doing anything.
            ShopOrderFragment f = (ShopOrderFragment) fm.findFragmentByTag(tagList.get(position));
            if (f==null){
                return;
            }
            f.update();
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

    }


}
