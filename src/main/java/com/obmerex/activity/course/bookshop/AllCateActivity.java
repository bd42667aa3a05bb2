/*
 * Shows book categories as swipeable tabs, each page an AllBookFragment given one category id.
 * initData shows the loading dialog and calls getBookList, which posts a signed request for page 1
 * of category 0. On status 1 it keeps the returned categories in book_cate and builds the pager.
 * The adapter reads book_cate for page count, titles and fragment ids, so book_cate must be set
 * before initViewPager runs. Tab taps and page swipes both enlarge the selected title and shrink
 * the rest.
 */
package com.obmerex.activity.course.bookshop;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.fragment.AllBookFragment;
import com.obmerex.mode.BookHomeResponse;
import com.obmerex.mode.NewsCateTitlesResponse;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AllCateActivity extends BaseActivity {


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
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Fragment last passed to setPrimaryItem, that is, the page the pager currently treats as
     * shown.
     */
    AllBookFragment currentFragment;

    /**
     * Categories from the last successful response; null until then, which getCount treats as zero
     * pages.
     */
    private List<BookHomeResponse.DataBean.BookCateBean> book_cate;
    private PagerAdapter pagerAdapter;
    private List<NewsCateTitlesResponse.Titles> titles;

    @Override
    protected int setContent() {
        return R.layout.activity_allcate;
    }

    @Override
    protected void initData() {
        tvTitle.setText("全部");
        // The dialog is dismissed in MyViewPagerAdapter.getItem, once a page fragment is built,
        // or in getBookList when the request fails or returns a non-success status.
        loadingDialog.show();
        getBookList();
    }

    @Override
    protected void setListener() {
        // Only tab 0 is ever made bold, in initViewPager. Here setNormal runs on the first loop
        // pass and clears it. Example with four tabs and tab 2 chosen: tab 0 goes back to 15 and
        // normal weight, tab 2 becomes 17, tabs 1 and 3 become 15, and no tab is bold.
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                int tabCount = tab.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    TextView titleView = tab.getTitleView(i);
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
            public void onTabReselect(int position) {

            }
        });

        // Repeats the tab listener's sizing on page changes, so the titles follow the page whether
        // the user taps a tab or swipes.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int tabCount = tab.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    TextView titleView = tab.getTitleView(i);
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
            public void onPageScrollStateChanged(int arg0) {

            }

        });

    }


    public void getBookList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("book_cat_id", "0");
        map.put("page", "1");
        // The sign is computed from the map while it holds only the three entries above, and then
        // added to it.
        map.put("sign", SignUtil.sign(map, this));
        OkGo.post(Url.BOOK_LIST).params(map).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                BookHomeResponse bookHomeResponse = new Gson().fromJson(s, BookHomeResponse.class);
                // Status 1 means success; any other status only closes the dialog and leaves the
                // pager without pages.
                if (bookHomeResponse.status == 1) {
                    // book_cate must be assigned before initViewPager, because the adapter and the
                    // offscreen limit both read it.
                    book_cate = bookHomeResponse.data.book_cate;
                    initViewPager();
                } else {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Closing the dialog here keeps it from staying up after a failed request.
                loadingDialog.dismiss();
            }
        });

    }

    private void initViewPager() {
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        // The limit equals the category count so every built page stays alive. With 5 categories,
        // up to 5 pages are kept on each side of the current one, which is all of them.
        vp.setOffscreenPageLimit(book_cate.size());
        // The tab strip is attached after the adapter is set, so its titles come from
        // getPageTitle.
        tab.setViewPager(vp);
        tab.setCurrentTab(0);
        // Initial highlight for tab 0: larger and bold.
        TextView v1 = tab.getTitleView(0);
        v1.setTextSize(17);
        v1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the manager and looks them up again, so
     * getItem runs only the first time a position is needed.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            AllBookFragment allBookFragment = new AllBookFragment();
            allBookFragment.setId(book_cate.get(position).book_cat_id);
            // The dialog closes as soon as the first page fragment is built, before that page has
            // loaded anything; on later calls dismiss meets a dialog that is already closed.
            loadingDialog.dismiss();
            return allBookFragment;
        }

        @Override
        public int getCount() {
            // Zero pages while book_cate is null, e.g. if the pager asks for its count before a
            // successful response.
            return book_cate == null ? 0 : book_cate.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return book_cate.get(position).name;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager passes the object made by getItem for this position, so the cast holds for
            // every page of this adapter.
            currentFragment = (AllBookFragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }

    /**
     * Resets tab 0 to size 15 and normal weight; both selection listeners call it before sizing,
     * which removes the bold set in initViewPager.
     */
    public void setNormal() {
        TextView v1 = tab.getTitleView(0);
        v1.setTextSize(15);
        v1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

}
