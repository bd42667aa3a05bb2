/*
 * Shows the bookshop home screen: a banner, one tab page per book category, and a badge with the
 * cart count. initData shows the loading dialog and calls getHomeData. A successful response sets
 * book_cate, builds the banner and then the pager. The pager adapter reads book_cate for its page
 * count and titles, and for the category id given to each BookHomeFragment. onResume and
 * refreshHome call getCartData to refresh the badge. Pull-to-refresh goes through the adapter,
 * which keeps fragment tags so that update can find the visible page's fragment.
 */
package com.obmerex.activity.course.bookshop;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmerex.R;
import com.obmerex.WebViewActivity;
import com.obmerex.activity.BaseActivity;
import com.obmerex.activity.course.CourseDetailActivity;
import com.obmerex.activity.login.LoginActivity;
import com.obmerex.activity.news.NewsDetailActivity;
import com.obmerex.activity.question.ZhenTiKaoshiActivity;
import com.obmerex.activity.question.ZuoLianXiActivity;
import com.obmerex.adapter.ImageAdapter;
import com.obmerex.fragment.BookHomeFragment;
import com.obmerex.mode.BookCartResponse;
import com.obmerex.mode.BookHomeResponse;
import com.obmerex.mode.CourseHomeListResponse;
import com.obmerex.mode.NewsCateTitlesResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BookHomeActivity extends BaseActivity {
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
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.ll_actionbar)
    LinearLayout llActionbar;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_gouwuche)
    TextView tvGouwuche;
    @BindView(R.id.tv_myorder)
    TextView tvMyorder;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private List<NewsCateTitlesResponse.Titles> titles;
    /**
     * Categories from the last successful home response, null until then. getItem and getPageTitle
     * read it without a null check, so the adapter must only be built after it is set.
     */
    private List<BookHomeResponse.DataBean.BookCateBean> book_cate;
    private MyViewPagerAdapter pagerAdapter;
    /**
     * Set by the adapter's setPrimaryItem to the page the ViewPager shows. It stays null until the
     * first page is laid out.
     */
    BookHomeFragment currentFragment;

    @Override
    protected int setContent() {
        return R.layout.activity_shuhome;
    }

    @Override
    protected void initData() {
        tvTitle.setText("书城");
        // Load-more is off, so pull-to-refresh is the only gesture. The dialog shown next is
        // dismissed by the home response, or by the first page fragment created.
        srl.setEnableLoadMore(false);
        loadingDialog.show();
        getHomeData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, so the badge count is fetched again whenever the screen comes
        // back to the foreground.
        getCartData();
    }

    @Override
    protected void setListener() {
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Sets the selected title to size 17 and every other title to 15. On the first
                // pass setNormal also removes the size 16 and bold that initViewPager gave tab 0,
                // so that style lasts only until the first selection.
                int tabCount = tab.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    TextView tv = tab.getTitleView(i);
                    if (i == 0) {
                        setNormal();
                    }
                    if (i == position) {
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
                // Same restyling as onTabSelect, so tapping a tab and swiping a page leave the
                // titles styled alike.
                int tabCount = tab.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    TextView tv = tab.getTitleView(i);
                    if (i == 0) {
                        setNormal();
                    }
                    if (i == position) {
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

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh is passed to the fragment of the visible page. finishRefresh is called
                // from update once that fragment has been found, or here if there are no pages yet.
                if (pagerAdapter == null) {
                    srl.finishRefresh();
                    return;
                }
                pagerAdapter.update(vp.getCurrentItem());
            }
        });
    }

    /**
     * Orders and cart both need the id from getUserId_2. TextUtils.isEmpty treats null and ""
     * alike, so either one opens login instead. Search and all categories skip this check.
     */
    @OnClick({R.id.rl_cart, R.id.tv_search, R.id.iv_all, R.id.tv_myorder})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(this, SearchBookActivity.class));
                break;
            case R.id.iv_all:
                startActivity(new Intent(this, AllCateActivity.class));
                break;
            case R.id.tv_myorder:
                if (TextUtils.isEmpty(getUserId_2())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, MyOrderActivity.class));
                }
                break;
            case R.id.rl_cart:
                if (TextUtils.isEmpty(getUserId_2())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, BookCartActivity.class));
                }
                break;
        }
    }

    private void initBanner(List<BookHomeResponse.DataBean.BannerBean> resources) {
        // Attaching the banner and starting it is skipped if the activity was destroyed before the
        // response arrived. The click listener below is set in either case.
        if (!isDestroyed()) {
            banner.addBannerLifecycleObserver(this)
                    .setAdapter(new ImageAdapter(this, resources))
                    .setIndicator(new CircleIndicator(this))
                    .start();
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                BookHomeResponse.DataBean.BannerBean bean = (BookHomeResponse.DataBean.BannerBean) data;
                // ad_type picks the screen: 1 WebViewActivity with url, 2 ZuoLianXiActivity, 3
                // ZhenTiKaoshiActivity with type zhenti, 4 CourseDetailActivity, 5
                // NewsDetailActivity, 6 BookDetailActivity. Any other value does nothing.
                int ad_type = bean.ad_type;
                if (1 == ad_type) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", bean.url);
                    startActivity(intent);
                } else if (2 == ad_type) {//作练
                    Intent intent = new Intent(context, ZuoLianXiActivity.class);
                    // Numeric ids are passed as String extras by appending them to an empty
                    // string, e.g. exercise_id 12 becomes "12".
                    intent.putExtra("exercise_id", bean.exercise_id + "");
                    startActivity(intent);
                } else if (3 == ad_type) {
                    Intent intent = new Intent(context, ZhenTiKaoshiActivity.class);
                    intent.putExtra("sj_id", bean.sj_id + "");
                    intent.putExtra("type", "zhenti");
                    startActivity(intent);
                } else if (4 == ad_type) {
                    //课程需要用到课程id和课程类型
                    CourseHomeListResponse.DataBean.CoursesBean videoBean = new CourseHomeListResponse.DataBean.CoursesBean();
                    videoBean.type = bean.type;
                    videoBean.id = bean.course_id;
                    Intent intent = new Intent(context, CourseDetailActivity.class);
                    intent.putExtra("courseBean", videoBean);
                    startActivity(intent);
                } else if (5 == ad_type) {
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    intent.putExtra("news_id", bean.news_id + "");
                    intent.putExtra("title", bean.name);
                    startActivity(intent);
                } else if (6 == ad_type) {
                    //书籍id
                    if (0 != bean.book_id) {
                        // Reached only for a non-zero book_id. A book_id of 0 makes the click do
                        // nothing.
                        Intent intent = new Intent(context, BookDetailActivity.class);
                        intent.putExtra("book_id", bean.book_id + "");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Asks for page 1 of category "0" for the current user. The signature is computed from the map
     * as filled at this point, so any new parameter must be put before the sign line.
     */
    public void getHomeData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("book_cat_id", "0");
        map.put("page", "1");
        map.put("sign", SignUtil.sign(map, BookHomeActivity.this));

        OkGo.<String>post(Url.BOOK_INDEX)
                .params(map)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        loadingDialog.dismiss();
                        // Ends a pull-to-refresh if one is running, as well as closing the dialog.
                        srl.finishRefresh();
                        Gson gson = new Gson();
                        BookHomeResponse resp = gson.fromJson(body, BookHomeResponse.class);
                        // With any status other than 1, book_cate, the banner and the pages stay
                        // as they were.
                        if (resp.status == 1) {
                            book_cate = resp.data.book_cate;
                            initBanner(resp.data.banner);
                            initViewPager();
                        }

                    }
                });
    }

    /**
     * Builds a new adapter on every call. The offscreen limit equals the category count, so each
     * page stays alive once created; with 5 categories, all 5 fragments are kept. With no
     * categories the tab is bound to an empty pager and no title is styled.
     */
    private void initViewPager() {
        pagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        vp.setOffscreenPageLimit(book_cate.size());
        tab.setViewPager(vp);
        if (book_cate.isEmpty()) {
            return;
        }
        // Tab 0 starts at size 16 and bold; setNormal undoes this on the first tab selection or
        // page change.
        tab.setCurrentTab(0);
        TextView tv = tab.getTitleView(0);
        tv.setTextSize(16);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Reloads only the cart badge; the banner and categories are left as they are.
     */
    public void refreshHome() {
        getCartData();
    }

    /**
     * Builds pages from book_cate by position. tagList holds tags in the format
     * FragmentPagerAdapter uses for its fragments, so update can look a page up in the
     * FragmentManager.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {

        private FragmentManager mFragmentManager;
        private List<String> tagList = new ArrayList<String>();

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
            this.mFragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its category's book_cat_id before it is attached. Dismissing the
            // dialog here closes it once the first page is created.
            BookHomeFragment fragment = new BookHomeFragment();
            fragment.setId(book_cate.get(position).book_cat_id);
            loadingDialog.dismiss();
            return fragment;
        }

        @Override
        public int getCount() {
            return book_cate == null ? 0 : book_cate.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return book_cate.get(position).name;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            currentFragment = (BookHomeFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The tag is built from the pager's view id and getItemId, which by default returns
            // the position. It is added on every instantiateItem call and removed again in
            // destroyItem.
            tagList.add(makeFragmentName(container.getId(), getItemId(position)));
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Removes the first equal tag, so the list keeps pace with the fragments that are
            // still attached.
            tagList.remove(makeFragmentName(container.getId(), getItemId(position)));
        }

        /**
         * Takes the tag at index position in tagList, so position must be below the list's size.
         * If no fragment has that tag, it returns without ending the refresh.
         */
        public void update(int position) {
            BookHomeFragment fragment = (BookHomeFragment) mFragmentManager.findFragmentByTag(tagList.get(position));
            if (fragment == null) {
                return;
            }
            fragment.update();
            srl.finishRefresh();
        }

        /**
         * Same format that FragmentPagerAdapter uses for fragment tags; pager id V and position 3
         * give android:switcher:V:3.
         */
        private String makeFragmentName(int viewId, long index) {
            return "android:switcher:" + viewId + ":" + index;
        }
    }

    /**
     * Resets only tab 0, to size 15 and normal weight. The listeners call it before they apply the
     * selected size.
     */
    public void setNormal() {
        TextView tv = tab.getTitleView(0);
        tv.setTextSize(15);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Posts the user id with its signature. With status 1, book_count sets the badge: it is hidden
     * at 0 and shows the number otherwise, e.g. 3 shows "3".
     */
    public void getCartData() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("sign", SignUtil.sign(map, BookHomeActivity.this));

        OkGo.<String>post(Url.BOOK_CART)
                .params(map)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // Status is read with JSONObject first, so Gson parses the full cart
                            // response only when status is 1. A body that is not JSON or has no
                            // status field is caught and logged, and the badge is left as it was.
                            if (jsonObject.getInt("status") == 1) {
                                Gson gson = new Gson();
                                BookCartResponse resp = gson.fromJson(body, BookCartResponse.class);
                                int book_count = resp.data.book_count;
                                if (book_count == 0) {
                                    tvCount.setVisibility(View.GONE);
                                } else {
                                    tvCount.setVisibility(View.VISIBLE);
                                    tvCount.setText("" + book_count);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the banner whenever the screen is no longer visible.
        banner.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        banner.destroy();
    }
}
