/*
 * Loads one paper, identified by the sj_id intent extra, from Url.ZHENTI_EXAM and shows it in
 * three ViewPager pages linked to a SlidingTabLayout. initData fills the tab titles and starts
 * getShenlunList. Only a status 1 response stores data and calls initViewPager. That creates the
 * adapter, whose getItem builds each page's fragment from data. The tab-select and page-change
 * listeners both restyle the titles, so the selected one is size 17 and the others 15.
 */
package com.obmerex.activity.question;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.fragment.CaiLiaoListFragment;
import com.obmerex.fragment.LiwenFragment;
import com.obmerex.fragment.WenTiListFragment;
import com.obmerex.mode.ShenLunResponse;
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

public class ShenLunListActivity extends BaseActivity {
    @BindView(R.id.tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * The three titles, filled in initData, are indexed by page position in getPageTitle and
     * passed to the tab layout.
     */
    private String[] mTabTitles = new String[3];

    @Override
    protected int setContent() {
        return R.layout.activity_shenlun;
    }
    @Override
    protected void initData() {
        mTabTitles[0] = "材料";
        mTabTitles[1] = "问题";
        mTabTitles[2] = "列文";
        // The request puts sj_id in its parameters, so it is read before getShenlunList runs; a
        // missing extra leaves it null.
        sj_id = getIntent().getStringExtra("sj_id");
        loadingDialog.show();
        getShenlunList();
    }
    public void initViewPager(){
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        // Tab 0 starts at size 17 and bold to match the pager's first page; setNormal later
        // removes the bold.
        tabLayout.setViewPager(vp, mTabTitles);
        TextView titleView = tabLayout.getTitleView(0);
        titleView.setTextSize(17);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
    @Override
    protected void setListener(){
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Every title is set to 15 except the selected one, which gets 17. At i equal to
                // 0, setNormal first sets tab 0 to 15 and normal weight, and the size is then
                // overwritten if tab 0 is the one selected. Selecting position 2 gives sizes 15,
                // 15, 17, and tab 0 is no longer bold.
                int tabCount = tabLayout.getTabCount();
                for(int i=0;i<tabCount;i++){
                    TextView titleView = tabLayout.getTitleView(i);
                    if(i==0){
                        setNormal();
                    }
                    if(i==position){
                        titleView.setTextSize(17);
                    }else{
                        titleView.setTextSize(15);
                    }
                }
            }
            @Override
            public void onTabReselect(int i) {
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int position) {
                // Same restyling as onTabSelect, so swiping pages and tapping tabs leave the
                // titles looking the same.
                int tabCount = tabLayout.getTabCount();
                for(int i=0;i<tabCount;i++){
                    TextView titleView = tabLayout.getTitleView(i);
                    if(i==0){
                        setNormal();
                    }
                    if(i==position){
                        titleView.setTextSize(17);
                    }else{
                        titleView.setTextSize(15);
                    }
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Resets only the first title, undoing the bold set in initViewPager; no other title is made
     * bold in this class.
     */
    public void setNormal(){
        TextView titleView = tabLayout.getTitleView(0);
        titleView.setTextSize(15);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
    /**
     * Builds each page from data when the pager first asks for it, so data must be stored before
     * this adapter is created, as onSuccess does.
     */
    final class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            if(position==0){
                CaiLiaoListFragment caiLiaoListFragment = new CaiLiaoListFragment();
                caiLiaoListFragment.setData(data.timus.cailiao);
                return caiLiaoListFragment;
            }else if(position==1){
                WenTiListFragment wenTiListFragment = new WenTiListFragment();
                wenTiListFragment.setData(data.timus.timu,data.sj_id);
                return wenTiListFragment;
            }else if(position==2){
                LiwenFragment liwenFragment = new LiwenFragment();
                liwenFragment.setData(data.timus.liwen);
                return liwenFragment;
            }
            // getCount keeps positions within 0 to 2, so this return is reached only outside that
            // range.
            return null;
        }
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }
        @Override
        public int getCount() {
            return 3;
        }
    }
    /**
     * Set only from a status 1 response and read by MyViewPagerAdapter.getItem.
     */
    private ShenLunResponse.DataBean data;


    private String sj_id;

    public void getShenlunList(){
        Map<String,String> params=new HashMap<>();
        params.put("user_id",getUserId_2());
        params.put("sj_id",sj_id);
        // The sign covers user_id, sj_id and the fixed sj_type, all added before it.
        params.put("sj_type","zhenti");
        params.put("sign", SignUtil.sign(params,this));
        OkGo.<String>post(Url.ZHENTI_EXAM)
                .params(params)
                .execute(new DialogCallback(this,loadingDialog) {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        ShenLunResponse shenLunResponse = new Gson().fromJson(body, ShenLunResponse.class);
                        if(shenLunResponse.status==1){
                            data = shenLunResponse.data;
                            initViewPager();
                        }
                        // The dialog closes whatever the status. With a non-1 status the pager
                        // never gets an adapter.
                        loadingDialog.dismiss();
                    }
                });
    }

}
