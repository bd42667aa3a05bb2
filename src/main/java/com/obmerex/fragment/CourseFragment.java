/*
 * Shows the course home screen: a pull-to-refresh page with an image banner, a grid of
 * course-category shortcuts and an expandable list of course groups. init turns off load-more,
 * shows the loading dialog and fires two signed POST requests, getBanner and getHomeList. Their
 * success callbacks parse the JSON with Gson, feed the banner and the list adapter, and end the
 * refresh animation; pulling down re-runs the same two requests. Taps on banner items, grid cells,
 * the search bar and the right-hand title link each build an Intent for another screen, and the
 * entries that need a user send someone with an empty user id to login instead. The banner is
 * stopped in onStop and destroyed in onDestroy.
 */
package com.obmerex.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmerex.R;
import com.obmerex.WebViewActivity;
import com.obmerex.activity.course.CourseDetailActivity;
import com.obmerex.activity.course.CourseListActivity;
import com.obmerex.activity.course.DevelopActivity;
import com.obmerex.activity.course.MskActivity;
import com.obmerex.activity.course.bookshop.BookDetailActivity;
import com.obmerex.activity.course.bookshop.BookHomeActivity;
import com.obmerex.activity.login.LoginActivity;
import com.obmerex.activity.mine.MyCourseActivity;
import com.obmerex.activity.news.NewsDetailActivity;
import com.obmerex.activity.question.ZhenTiKaoshiActivity;
import com.obmerex.activity.question.ZuoLianXiActivity;
import com.obmerex.activity.search.SearchActivity;
import com.obmerex.adapter.CurseHomeAdapter;
import com.obmerex.adapter.GvCourseAdapter;
import com.obmerex.adapter.ImageAdapter;
import com.obmerex.mode.BookHomeResponse;
import com.obmerex.mode.CourseHomeListResponse;
import com.obmerex.mode.CurseBannerResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.widget.CustomGridView;
import com.obmerex.widget.SuperExpandableListView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import es.dmoral.prefs.Prefs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseFragment extends BaseFragment {

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.gridView)
    CustomGridView gridView;
    @BindView(R.id.lv_course)
    SuperExpandableListView lvCourse;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Created once in init and filled by getHomeList; every successful load or refresh replaces
     * its data through setData.
     */
    private CurseHomeAdapter curseHomeAdapter;
    /**
     * Shared by the grid click handler: each case overwrites it with a new Intent before starting
     * it, so it never carries extras from an earlier tap.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    protected void init() {
        // Only pull-down refresh is used here; load-more stays off because the whole page comes
        // back in one response per request.
        srl.setEnableLoadMore(false);
        // The dialog is shown before both requests start, but only getHomeList hands it to
        // DialogCallback; getBanner's plain StringCallback never touches it.
        loadingDialog.show();
        getBanner();
        getHomeList();
        // The grid adapter gets only the activity, so the grid entries are not loaded from the
        // server; the click handler in addListeners maps positions 0 to 7 to screens, so its cases
        // must match the adapter's order.
        gridView.setAdapter(new GvCourseAdapter(getActivity()));
        curseHomeAdapter = new CurseHomeAdapter(getActivity());
        lvCourse.setAdapter(curseHomeAdapter);
    }

    // 初始化Banner
    private void initBanner(List<BookHomeResponse.DataBean.BannerBean> bannerItemList) {
        // The banner registers a lifecycle observer on the hosting activity, so setup is skipped
        // when a response arrives after the activity is gone or destroyed.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            banner.addBannerLifecycleObserver(getActivity())//添加生命周期观察者
                    .setAdapter(new ImageAdapter(getActivity(), bannerItemList))//适配器
                    .setIndicator(new CircleIndicator(getActivity()))//指示器
                    .start();
        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // data is the clicked entry of bannerItemList, cast back to BannerBean; ad_type
                // picks the target screen, and any value outside 1 to 6 makes the tap do nothing.
                BookHomeResponse.DataBean.BannerBean bannerBean = (BookHomeResponse.DataBean.BannerBean) data;
                int ad_type = bannerBean.ad_type;
                if (1 == ad_type) {
                    // ad_type 1 =》 外链(url)
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", bannerBean.url);
                    startActivity(intent);
                } else if (2 == ad_type) {
                    // ad_type 2 =》 练习
                    Intent intent = new Intent(getActivity(), ZuoLianXiActivity.class);
                    // Numeric ids are joined to an empty string so they travel as String extras;
                    // for example exercise_id 42 becomes "42".
                    intent.putExtra("exercise_id", bannerBean.exercise_id + "");
                    startActivity(intent);
                } else if (3 == ad_type) {
                    // ad_type 3 =》 考试(sj_id)
                    Intent intent = new Intent(getActivity(), ZhenTiKaoshiActivity.class);
                    intent.putExtra("sj_id", bannerBean.sj_id + "");
                    // Along with the paper id, the exam screen receives a fixed "zhenti" type
                    // value.
                    intent.putExtra("type", "zhenti");
                    startActivity(intent);
                } else if (4 == ad_type) {
                    // ad_type 4 =》 课程(type, course_id)
                    CourseHomeListResponse.DataBean.CoursesBean coursesBean = new CourseHomeListResponse.DataBean.CoursesBean();
                    coursesBean.type = bannerBean.type;
                    coursesBean.id = bannerBean.course_id;
                    Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                    intent.putExtra("courseBean", coursesBean);
                    startActivity(intent);
                } else if (5 == ad_type) {
                    // ad_type 5 =》 图文(news_id)
                    Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                    intent.putExtra("news_id", bannerBean.news_id + "");
                    intent.putExtra("title", bannerBean.name);
                    startActivity(intent);
                } else if (6 == ad_type) {
                    // ad_type 6 =》 图书详情
                    if (0 != bannerBean.book_id){
                        Intent intent = new Intent(getActivity(), BookDetailActivity.class);
                        intent.putExtra("book_id", bannerBean.book_id + "");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    // 获取Banner
    public void getBanner() {
        // The sign is computed while the map holds only user_id, and is then added next to it
        // before the map becomes the POST parameters.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        map.put("sign", SignUtil.sign(map, getActivity()));
        PostRequest postRequest = OkGo.post(Url.COURSE_BANNER);
        postRequest.params(map);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                // The refresh indicator is ended before parsing, so it stops even when the body is
                // not valid JSON or status is not 1.
                srl.finishRefresh();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.getInt("status");
                    // Any status other than 1 leaves the current banner untouched; a JSONException
                    // is only printed.
                    if (status == 1) {
                        Gson gson = new Gson();
                        CurseBannerResponse curseBannerResponse = gson.fromJson(data, CurseBannerResponse.class);
                        initBanner(curseBannerResponse.data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the course groups with the same signed user_id request as getBanner, but to Url.COURSE
     * and through DialogCallback with the loading dialog.
     */
    public void getHomeList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        map.put("sign", SignUtil.sign(map, getActivity()));
        PostRequest postRequest = OkGo.post(Url.COURSE);
        postRequest.params(map);
        postRequest.execute(new DialogCallback(getActivity(), loadingDialog) {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                srl.finishRefresh();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        Gson gson = new Gson();
                        CourseHomeListResponse curseHomeResponse = gson.fromJson(data, CourseHomeListResponse.class);
                        // The adapter data is replaced first, then every group from 0 to size
                        // minus 1 is expanded; with 3 groups, expandGroup runs for 0, 1 and 2.
                        // Because group clicks are consumed in addListeners, these groups then
                        // stay open.
                        curseHomeAdapter.setData(curseHomeResponse.data);
                        for (int i = 0; i < curseHomeResponse.data.size(); i++) {
                            //ExpandableListView控制指定位置展开
                            lvCourse.expandGroup(i);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void addListeners() {
        // Returning true marks the group tap as handled, so the list never collapses a group that
        // getHomeList expanded.
        lvCourse.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {//默认展开，禁用收起
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This bean is only filled and sent in case 0; the other cases pass plain type and
                // name extras instead.
                CourseHomeListResponse.DataBean dataBean = new CourseHomeListResponse.DataBean();
                switch (position) {
                    case 0://0 =》 公开课
                        intent = new Intent(getActivity(), CourseListActivity.class);
                        dataBean.type = "gk";
                        dataBean.name = "公开课";
                        intent.putExtra("courseBean", dataBean);
                        startActivity(intent);
                        break;
                    case 1://1 =》 笔试课
                        intent = new Intent(getActivity(), MskActivity.class);
                        intent.putExtra("type", "bs");
                        intent.putExtra("name", "笔试课");
                        startActivity(intent);
                        break;
                    case 2://面试课
                        intent = new Intent(getActivity(), MskActivity.class);
                        intent.putExtra("type", "ms");
                        intent.putExtra("name", "面试课");
                        startActivity(intent);
                        break;
                    case 3://一对一
                        intent = new Intent(getActivity(), MskActivity.class);
                        intent.putExtra("type", "ydy");
                        intent.putExtra("name", "一对一");
                        startActivity(intent);
                        break;
                    case 4://微课堂
                        intent = new Intent(getActivity(), MskActivity.class);
                        intent.putExtra("type", "zx");
                        intent.putExtra("name", "微课堂");
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(getActivity(), DevelopActivity.class);
                        startActivity(intent);
                        break;
                    case 6:
                        intent = new Intent(getActivity(), BookHomeActivity.class);
                        startActivity(intent);
                        break;
                    case 7://每日一题
                        // The daily question needs a logged-in user: with an empty user id the tap
                        // opens LoginActivity instead.
                        if (!TextUtils.isEmpty(getUserId())) {
                            intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("title", "每日一题");
                            // The token saved in Prefs is appended as a query parameter so the web
                            // page receives the user's session.
                            intent.putExtra("url", "http://daily.example/dayex/index/index.html?token=" + Prefs.with(getActivity()).read("token"));
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // A pull re-issues both requests; whichever success callback runs first calls
        // finishRefresh.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getBanner();
                getHomeList();
            }
        });
    }

    /**
     * Both the search bar and the right-hand title link land here and are told apart by view id.
     */
    @OnClick({R.id.ll_search, R.id.tv_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search://点击搜索
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.tv_right://我的课程
                // "My courses" also needs a user id; an empty one sends the user to login.
                if (TextUtils.isEmpty(getUserId())){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }else {
                    startActivity(new Intent(getActivity(), MyCourseActivity.class));
                }
                break;
        }
    }

    /**
     * Autoplay halts whenever the fragment stops; onDestroy then releases the banner.
     */
    @Override
    public void onStop() {
        super.onStop();
        //停止轮播图
        banner.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁轮播图
        banner.destroy();
    }
}
