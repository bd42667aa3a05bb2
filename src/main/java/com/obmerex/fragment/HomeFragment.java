/*
 * Builds a home screen with a tab strip of news categories over a pager, plus a dropdown grid for
 * choosing a province. On start it shows the stored area name and connects the province grid
 * adapter back to this fragment. It then sends two signed POST requests: a successful titles
 * response fills titles and builds the pager, and a successful areas response fills the grid.
 * Tapping a tab and swiping the pager both restyle the tab titles so the selected one is larger.
 * Choosing a province hides the dropdown, stores the name and id in preferences, and passes the id
 * to the page the pager last made primary.
 */
package com.obmerex.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.adapter.GvChooseProvinceAdapter;
import com.obmerex.mode.NewsAreasResponse;
import com.obmerex.mode.NewsCateTitlesResponse;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import es.dmoral.prefs.Prefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements GvChooseProvinceAdapter.ChooseProvinceListener {

    @BindView(R.id.tab)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Category list from the server; it stays null until the titles request succeeds, and the
     * pager adapter reads it by position, so it must be set before initViewPager runs.
     */
    private List<NewsCateTitlesResponse.Titles> titles;
    private PagerAdapter pagerAdapter;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_province)
    LinearLayout llProvince;
    @BindView(R.id.gv_provinces)
    GridView gvProvinces;
    @BindView(R.id.ll_provinces_list)
    LinearLayout llProvincesList;
    @BindView(R.id.rl_province)
    RelativeLayout rlProvince;
    private GvChooseProvinceAdapter gvChooseProvinceAdapter;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void init() {
        // Shows the area name that chooseProvince saved under "area", with 全国 as the fallback
        // label.
        String area = Prefs.with(getActivity()).read("area");
        tvProvince.setText(area==""?"全国":area);
        // The grid adapter and its listener are set up before getNewsArea, so the areas callback
        // has an adapter to fill and taps on the grid reach chooseProvince.
        gvChooseProvinceAdapter = new GvChooseProvinceAdapter(getActivity());
        gvProvinces.setAdapter(gvChooseProvinceAdapter);
        gvChooseProvinceAdapter.setListener(this);
        // Both requests are asynchronous and may complete in either order; each callback touches
        // only its own views.
        getTabTitles();
        getNewsArea();
    }

    private void initViewPager() {
        // The titles callback can arrive after the fragment has been detached, and
        // getChildFragmentManager and the bound views are only usable while it is added, so no
        // pager is built then.
        if (!isAdded()) {
            return;
        }
        pagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        vp.setAdapter(pagerAdapter);
        // Keeps every category page alive: with 5 titles the limit is 5, so swiping never destroys
        // and recreates a page, at the cost of holding all of them in memory.
        vp.setOffscreenPageLimit(titles.size());
        tabLayout.setViewPager(vp);
        // Tab 0 is styled by hand as the selected tab (size 17, bold); setNormal removes the bold
        // once the tab listeners restyle the strip.
        tabLayout.setCurrentTab(0);
        TextView textView = tabLayout.getTitleView(0);
        textView.setTextSize(17);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void getTabTitles() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", getUserId());
        // The signature is computed while the map holds only user_id, and then it is added under
        // "sign"; a new parameter must be put before this line to be in the map the signature is
        // computed from.
        map.put("sign", SignUtil.sign(map, getActivity()));
        OkGo.post(Url.NEWS_CATE)
                .params((Map) map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only status 1 counts as success; any other status, or a body that is
                            // not JSON, leaves titles unset and the pager unbuilt, with no retry.
                            if (jsonObject.getInt("status") == 1) {
                                Gson gson = new Gson();
                                NewsCateTitlesResponse newsCateTitlesResponse = gson.fromJson(s, NewsCateTitlesResponse.class);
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
    protected void addListeners() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                int tabCount = tabLayout.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    TextView textView = tabLayout.getTitleView(i);
                    // On the first pass setNormal resets tab 0, and the size set just below still
                    // makes tab 0 larger if it is the selected one. For example, selecting
                    // position 2 of 4 leaves tab 0 at 15 and normal weight, tabs 1 and 3 at 15,
                    // and tab 2 at 17.
                    if (i == 0) {
                        setNormal();
                    }
                    if (i == position) {
                        textView.setTextSize(17);
                    } else {
                        textView.setTextSize(15);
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
                // Mirrors onTabSelect, so swiping the pager restyles the tabs the same way that
                // tapping them does.
                int tabCount = tabLayout.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    TextView textView = tabLayout.getTitleView(i);
                    if (i == 0) {
                        setNormal();
                    }
                    if (i == position) {
                        textView.setTextSize(17);
                    } else {
                        textView.setTextSize(15);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        llProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow image follows the dropdown state: it points up while the province list
                // is shown and down while it is hidden.
                if (llProvincesList.getVisibility() == View.GONE) {
                    ivArrow.setImageResource(R.mipmap.ic_arrow_top);
                    llProvincesList.setVisibility(View.VISIBLE);
                } else {
                    ivArrow.setImageResource(R.mipmap.ic_arrow_bottom);
                    llProvincesList.setVisibility(View.GONE);
                }
            }
        });
        llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the bottom area only closes the dropdown; it never opens it.
                llProvincesList.setVisibility(View.GONE);
                ivArrow.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });
    }

    /**
     * Creates a fresh GongKaoFragment for each category position, setting its id and name from
     * titles.
     */
    class MyViewPagerAdapter extends FragmentStatePagerAdapter {
        private FragmentManager fragmentManager;

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }


        @Override
        public Fragment getItem(int position) {
            GongKaoFragment f = new GongKaoFragment();
            f.setCateId(titles.get(position).id);
            f.setTitle(titles.get(position).name);
            return f;
        }

        @Override
        public int getCount() {
            // Guards against a null list; getItem and getPageTitle have no such guard and rely on
            // position being below this count.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position).name;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Records the page the pager reports as primary so chooseProvince can push a new area
            // id to it; the cast holds because getItem only creates GongKaoFragment.
            currentFragment = (GongKaoFragment) object;
            super.setPrimaryItem(container, position, object);
        }
    }

    public void getNewsArea() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", getUserId());
        map.put("sign", SignUtil.sign(map, getActivity()));
        OkGo.post(Url.NEWS_AREA)
                .params((Map) map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("status") == 1) {
                                Gson gson = new Gson();
                                NewsAreasResponse newsCateTitlesResponse = gson.fromJson(s, NewsAreasResponse.class);
                                List<NewsAreasResponse.DataBean> areas = newsCateTitlesResponse.data;
                                // The fetched areas are handed to the grid adapter; a status other
                                // than 1 leaves the grid as it was.
                                gvChooseProvinceAdapter.setData(areas);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void chooseProvince(String areaId, String areaName) {
        llProvincesList.setVisibility(View.GONE);
        ivArrow.setImageResource(R.mipmap.ic_arrow_bottom);
        tvProvince.setText(areaName);
        // The name is read back by init on the next start; the id is stored alongside it under
        // "areaId".
        Prefs.with(getActivity()).write("area",areaName);
        Prefs.with(getActivity()).write("areaId",areaId);
        // This is null until the pager has reported a primary page; in that case only the label
        // and preferences change.
        if (null != currentFragment) {
            currentFragment.setProvinceId(areaId);
        }
    }

    GongKaoFragment currentFragment;

    /**
     * Resets tab 0 to the unselected style (size 15, normal weight), undoing the bold set in
     * initViewPager; both tab listeners call it before resizing the titles.
     */
    public void setNormal() {
        TextView textView = tabLayout.getTitleView(0);
        textView.setTextSize(15);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
}
