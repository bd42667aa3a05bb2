/*
 * Hosts the note categories as tabs over a ViewPager of NoteCateListFragment pages. init registers
 * on EventBus and requests the category list. Only a response with status 1 stores titles and
 * builds the adapter and tab strip; until then pagerAdapter is null and getCount reports 0. The
 * inner adapter records each page's fragment tag so the refresh event can reload pages by index.
 * setPrimaryItem keeps currentFragment on the visible page, which receives praise and comment
 * events.
 */
package com.obmerex.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.login.LoginActivity;
import com.obmerex.activity.note.PublishNoteActivity;
import com.obmerex.mode.CommentEb;
import com.obmerex.mode.NewsCateTitlesResponse;
import com.obmerex.mode.PraiseEb;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NotesHomeFragment extends BaseFragment {

    @BindView(R.id.tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_go_publish)
    ImageView ivGoPublish;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Each entry's id becomes a page's cate_id, and its name becomes the tab title.
     */
    private List<NewsCateTitlesResponse.Titles> titles;
    /**
     * The page last passed to setPrimaryItem; it is null until the pager shows a page.
     */
    private NoteCateListFragment currentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notes_home;
    }

    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy, so the three @Subscribe methods receive
        // events in between.
        EventBus.getDefault().register(this);
        getTabTitles();
    }

    private void getTabTitles() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        map.put("sign", SignUtil.sign(map, getActivity()));
        OkGo.post(Url.TOPIC_CATE)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int status = jsonObject.getInt("status");
                            if (status == 1){
                                NewsCateTitlesResponse newsCateTitlesResponse = new Gson().fromJson(s, NewsCateTitlesResponse.class);
                                // titles must be assigned before initViewPager, because getCount,
                                // getItem and getPageTitle read it.
                                titles = newsCateTitlesResponse.data;
                                initViewPager();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void addListeners() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                int tabCount = tabLayout.getTabCount();

                // Tab 0 is reset through setNormal on every pass, then each tab is sized: with
                // four tabs and position 2, tab 2 gets 17sp and the others 15sp.
                for (int i = 0; i < tabCount; i++) {
                    TextView tab = tabLayout.getTitleView(i);
                    if (i == 0) {
                        setNormal();
                    }
                    if (i == position) {
                        tab.setTextSize(17);
                    } else {
                        tab.setTextSize(15);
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
                // Repeats onTabSelect, so swiping the pager resizes the titles the same way as
                // tapping a tab.
                for (int i = 0; i < tabCount; i++) {
                    TextView tab = tabLayout.getTitleView(i);
                    if (i == 0) {
                        setNormal();
                    }
                    if (i == position) {
                        tab.setTextSize(17);
                    } else {
                        tab.setTextSize(15);
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ivGoPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty user id opens LoginActivity instead of the publish screen.
                if (TextUtils.isEmpty(getUserId())) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    getActivity().startActivity(new Intent(getActivity(), PublishNoteActivity.class));
                }
            }
        });
    }

    private void initViewPager() {
        // The category response can arrive after the fragment is detached, and
        // getChildFragmentManager throws when it is not attached, so setup is skipped in that
        // case.
        if (isAdded()) {
            pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
            vp.setAdapter(pagerAdapter);
            // An offscreen limit equal to the page count keeps every page's fragment alive, so the
            // tags in tagList keep resolving to fragments.
            vp.setOffscreenPageLimit(titles.size());
            tabLayout.setViewPager(vp);
            tabLayout.setCurrentTab(0);
            TextView titleView = tabLayout.getTitleView(0);
            titleView.setTextSize(17);
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPraise(PraiseEb praiseEb) {
        if (currentFragment != null) {
            currentFragment.setrefreshPraise(praiseEb);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshComment(CommentEb commentEb) {
        if (currentFragment != null) {
            currentFragment.setrefresComment(commentEb);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String title) {
        if (pagerAdapter == null) {
            return;
        }
        // EventBus routes every posted String here, and the payload must be a decimal tab index or
        // Integer.valueOf throws NumberFormatException. For "2", the first and third pages reload
        // and the pager moves to the third.
        int position = Integer.valueOf(title);
        pagerAdapter.update(0);
        pagerAdapter.update(position);
        vp.setCurrentItem(position);
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Kept so update can look up fragments by tag.
         */
        private FragmentManager mFragmentManager;
        /**
         * Tags in the order instantiateItem added them; update treats the list index as the page
         * position.
         */
        private List<String> tagList = new ArrayList<String>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            this.mFragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            // The cate id is set before the fragment is returned, because its init uses the id in
            // the first request.
            NoteCateListFragment currentFragment = new NoteCateListFragment();
            currentFragment.setCateId(titles.get(position).id);
            return currentFragment;
        }

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position).name;
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            currentFragment = (NoteCateListFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Rebuilds the tag that FragmentPagerAdapter gives its fragments, with getItemId
            // defaulting to the position: page 2 in a container with id 7 gets
            // android:switcher:7:2.
            String tag = makeFragmentName(container.getId(), getItemId(position));
            tagList.add(tag);
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            String tag = makeFragmentName(container.getId(), getItemId(position));
            // Removes the tag by value, so later tags shift to lower indexes.
            tagList.remove(tag);
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        public void update(int index) {
            NoteCateListFragment f = (NoteCateListFragment) mFragmentManager
                    .findFragmentByTag(tagList.get(index));
            // index must be below tagList's size; a tag with no matching fragment is ignored.
            if (f == null)
                return;
            f.update();
        }
    }

    /**
     * Returns tab 0 to 15sp with a normal typeface. The listeners call this, and nothing restores
     * the bold that initViewPager set.
     */
    public void setNormal() {
        TextView titleView = tabLayout.getTitleView(0);
        titleView.setTextSize(15);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
