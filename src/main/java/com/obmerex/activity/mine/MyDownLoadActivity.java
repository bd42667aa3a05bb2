/*
 * Shows a two-page download screen in which a tab strip is bound to a view pager whose pages are a
 * completed-downloads fragment (page 0) and an in-progress fragment (page 1). The pager adapter
 * records the live fragment instances in fields. The page-change, delete-toggle, delete and
 * select-all handlers send their actions to the fragment on the current page through those fields.
 * Tab titles are sized larger for the selected tab. The first tab starts bold, and it returns to
 * normal weight on the first selection change.
 */
package com.obmerex.activity.mine;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.fragment.DownLoadCompleteFragment;
import com.obmerex.fragment.DownLoadingFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

//我的下载
public class MyDownLoadActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @BindView(R.id.cb_delete_all)
    CheckBox cbDeleteAll;

    /**
     * Filled in initData. Its length of 2 sets the page count, and each entry is both a pager page
     * title and a tab label.
     */
    private String[] mTabTitles = new String[2];
    /**
     * Select-all state for the completed page. It is flipped on each check-box click there and
     * then passed to that fragment.
     */
    private boolean isChecked = false;

    /**
     * Both fields are assigned by the adapter and stay null until the pager creates or restores
     * the matching page.
     */
    private DownLoadCompleteFragment downLoadCompleteFragment;
    private DownLoadingFragment downLoadingFragment;

    @Override
    protected int setContent() {
        return R.layout.activity_my_download;
    }


    /**
     * FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for that
     * page. After the activity is recreated, a restored fragment is returned without getItem, so
     * instantiateItem is also overridden to capture it.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            // Stores each new instance in a field so the handlers below can reach it. The fields
            // hold the instance the pager most recently attached, new or restored.
            if (position == 0) {
                downLoadCompleteFragment = new DownLoadCompleteFragment();
                return downLoadCompleteFragment;
            } else {
                downLoadingFragment = new DownLoadingFragment();
                return downLoadingFragment;
            }
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The base call returns either the fragment found in the manager or a new one from
            // getItem. Casting by position relies on page 0 being the completed fragment and page
            // 1 the in-progress one.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                downLoadCompleteFragment = (DownLoadCompleteFragment) item;
            } else {
                downLoadingFragment = (DownLoadingFragment) item;
            }
            return item;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The position is 0 or 1 here, since getCount returns the array length.
            return mTabTitles[position];
        }

        @Override
        public int getCount() {
            return mTabTitles.length;
        }
    }

    @Override
    protected void initData() {
        mTabTitles[0] = "已缓存";
        mTabTitles[1] = "下载中";
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        tabLayout.setViewPager(vp, mTabTitles);
        // Marks the initial tab 0 as selected with size 16 and bold. Other tabs keep the layout's
        // default style until a selection event sets them to 15.
        TextView tv = tabLayout.getTitleView(0);
        tv.setTextSize(16);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    }

    @Override
    protected void setListener() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Gives the selected tab size 16 and every other tab size 15. At i == 0 setNormal
                // also drops tab 0's bold, so bold lasts only until the first change. For example,
                // selecting tab 1 leaves tab 0 at 15 normal and tab 1 at 16.
                int count = tabLayout.getTabCount();
                for (int i = 0; i < count; i++) {
                    TextView tv = tabLayout.getTitleView(i);
                    if (i == 0) {
                        setNormal();
                    }
                    if (i == position) {
                        tv.setTextSize(16);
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
                // Any page change ends delete mode on both pages: the bottom bar is hidden and
                // both fragments hide their delete UI. The delete toggle is shown only on page 0.
                rlBottom.setVisibility(View.GONE);
                if (position == 0) {
                    llDelete.setVisibility(View.VISIBLE);
                } else {
                    llDelete.setVisibility(View.GONE);
                }
                // Both fragment fields must already be set here; the pager normally creates both
                // pages, since the default off-screen limit keeps one neighbour.
                downLoadCompleteFragment.isShowDelete(false);
                downLoadingFragment.isShowDelete(false);
                int count = tabLayout.getTabCount();
                for (int i = 0; i < count; i++) {
                    TextView tv = tabLayout.getTitleView(i);
                    if (i == 0) {
                        setNormal();
                    }
                    if (i == position) {
                        tv.setTextSize(16);
                    } else {
                        tv.setTextSize(15);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles delete mode on the current page, using the bottom bar's visibility as
                // the state. If it is visible, the bar and that fragment's delete UI are hidden;
                // otherwise both are shown.
                int position = vp.getCurrentItem();
                if (rlBottom.getVisibility() == View.VISIBLE) {
                    rlBottom.setVisibility(View.GONE);
                    if (position == 0) {
                        downLoadCompleteFragment.isShowDelete(false);
                    } else {
                        downLoadingFragment.isShowDelete(false);
                    }
                } else {
                    rlBottom.setVisibility(View.VISIBLE);
                    if (position == 0) {
                        downLoadCompleteFragment.isShowDelete(true);
                    } else {
                        downLoadingFragment.isShowDelete(true);
                    }
                }
            }
        });

        cbDeleteAll.setOnClickListener(this);

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 runs the completed fragment's delete. Page 1 only calls
                // isShowDelete(true) on the in-progress fragment.
                if (vp.getCurrentItem() == 0) {
                    downLoadCompleteFragment.delete();
                } else {
                    downLoadingFragment.isShowDelete(true);
                }
            }
        });
    }

    /**
     * Forwards to the completed fragment's setRefresh and needs that fragment to have been
     * created.
     */
    public void refresh() {
        downLoadCompleteFragment.setRefresh();
    }

    /**
     * setChecked does not fire the click listener, so isChecked and the fragment's selection are
     * left unchanged here.
     */
    public void setCb(boolean flag) {
        cbDeleteAll.setChecked(flag);
    }

    @Override
    public void onClick(View v) {
        // Handles clicks on the select-all box. On page 0 it flips isChecked and passes the new
        // value, so false becomes true and setChecked(true) is sent. On page 1 it passes isChecked
        // without changing it.
        if (vp.getCurrentItem() == 0) {
            if (isChecked) {
                isChecked = false;
                downLoadCompleteFragment.setChecked(isChecked);
            } else {
                isChecked = true;
                downLoadCompleteFragment.setChecked(isChecked);
            }
        } else {
            downLoadingFragment.setChecked(isChecked);
        }
    }

    /**
     * Undoes initData's 16-bold styling on tab 0, setting it to 15 and normal weight.
     */
    public void setNormal() {
        TextView tv = tabLayout.getTitleView(0);
        tv.setTextSize(15);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    protected void onDestroy() {
        // Only delegates to the base class.
        super.onDestroy();
    }
}
