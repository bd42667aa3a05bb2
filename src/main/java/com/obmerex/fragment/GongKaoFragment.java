/*
 * Shows a paged news feed for one category: a banner of recommended items, a horizontal row of
 * sub-categories, and a vertical news list with pull-to-refresh and load-more. Every load goes
 * through getNewsList, which posts signed parameters built from cateId, subId, page and the stored
 * area id. It then appends the returned news to datas and updates both adapters and the banner.
 * Refresh, sub-category taps and setProvinceId reset page to 1 and clear datas first, while
 * load-more only advances page. setCateId and setTitle must be called before init, since init
 * reads both.
 */
package com.obmerex.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.WebViewActivity;
import com.obmerex.activity.course.CourseDetailActivity;
import com.obmerex.activity.course.bookshop.BookDetailActivity;
import com.obmerex.activity.news.NewsDetailActivity;
import com.obmerex.activity.question.ZhenTiKaoshiActivity;
import com.obmerex.activity.question.ZuoLianXiActivity;
import com.obmerex.adapter.HomeGongKaoAdapter;
import com.obmerex.adapter.HomeGongKaoCateAdapter;
import com.obmerex.adapter.ImageAdapter;
import com.obmerex.mode.BookHomeResponse;
import com.obmerex.mode.CourseHomeListResponse;
import com.obmerex.mode.NewsListResponse;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.viewmode.GongKaoViewMode;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import es.dmoral.prefs.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GongKaoFragment extends BaseFragment implements HomeGongKaoCateAdapter.OnclickSecondCateListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_kecheng)
    RecyclerView rvKecheng;
    @BindView(R.id.rv_cate)
    RecyclerView rvCate;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ic_banner)
    ImageView icBanner;

    private GongKaoViewMode gongKaoViewMode;
    private HomeGongKaoAdapter homeGongKaoAdapter;
    private HomeGongKaoCateAdapter homeGongKaoCateAdapter;
    private String name;
    private int page = 1;
    /**
     * Sub-category currently selected; when it is empty, the request carries no sub_cate_id.
     */
    private String subId = "";
    /**
     * All news rows loaded so far; each successful response is appended, so any reload that wants
     * a fresh list must clear it first.
     */
    List<NewsListResponse.DataBean.NewsBean> datas = new ArrayList<>();
    private String provinceId="0";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gongkao;
    }

    @Override
    protected void init() {
        // Scoped to the activity, so fragments of the same activity share one GongKaoViewMode.
        gongKaoViewMode = ViewModelProviders.of(getActivity()).get(GongKaoViewMode.class);

        // Sent before the adapters are created; onSuccess uses both adapters, so they must exist
        // by the time the response is handled. cateId is read here, so setCateId has to come
        // first.
        getNewsList("");

        rvKecheng.setLayoutManager(new LinearLayoutManager(getActivity()));
        // name comes from setTitle, which must run before init or the adapter receives null.
        homeGongKaoAdapter = new HomeGongKaoAdapter(getActivity(), name);
        rvKecheng.setAdapter(homeGongKaoAdapter);

        rvCate.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        homeGongKaoCateAdapter = new HomeGongKaoCateAdapter(getActivity());
        homeGongKaoCateAdapter.setSecondCateListener(this);
        rvCate.setAdapter(homeGongKaoCateAdapter);
    }

    @Override
    protected void addListeners() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                datas.clear();
                getNewsList(subId);
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getNewsList(subId);
            }
        });

        gongKaoViewMode.getBean().observe(getActivity(), new Observer<NewsListResponse>() {
            @Override
            public void onChanged(NewsListResponse response) {

            }
        });
    }

    public void getNewsList(String sub_cate_id) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", getUserId());
        params.put("cate_id", cateId + "");
        // An empty or null sub-category is left out of the request rather than sent blank.
        if (!TextUtils.isEmpty(sub_cate_id)) {
            params.put("sub_cate_id", sub_cate_id);
        }
        params.put("page", page + "");
        // An empty stored areaId is sent as "0".
        params.put("area_id",   "".equals(Prefs.with(getActivity()).read("areaId")) ? "0" : Prefs.with(getActivity()).read("areaId"));
        // Added last, so the signature is computed from the map with every other parameter already
        // in it.
        params.put("sign", SignUtil.sign(params, getActivity()));

        OkGo.post(Url.NEWS_LIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Both finish calls run whichever action started the request, so no
                        // refresh or load-more spinner is left running; the loading dialog shown
                        // for sub-category and province changes is dismissed here too.
                        srl.finishRefresh();
                        srl.finishLoadMore();
                        loadingDialog.dismiss();
                        NewsListResponse newsListResponse = new Gson().fromJson(s, NewsListResponse.class);
                        if (newsListResponse.status == 1) {
                            List<NewsListResponse.DataBean.NewsBean> newsBeans = newsListResponse.data.news;
                            homeGongKaoCateAdapter.setData(newsListResponse.data.sub_cate);
                            // Appended, not replaced: after page 1 brings 10 rows, a successful
                            // page 2 of 10 leaves datas with 20, and the whole list is passed to
                            // the adapter again.
                            datas.addAll(newsBeans);
                            homeGongKaoAdapter.setData(datas);
                            List<BookHomeResponse.DataBean.BannerBean> bannerBeans = newsListResponse.data.recommend;
                            // With no recommended items, the banner hides and the static icBanner
                            // image shows in its place.
                            if (bannerBeans.size() > 0) {
                                banner.setVisibility(View.VISIBLE);
                                icBanner.setVisibility(View.GONE);
                                initBanner(bannerBeans);
                            } else {
                                banner.setVisibility(View.GONE);
                                icBanner.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        srl.finishRefresh();
                        srl.finishLoadMore();
                        loadingDialog.dismiss();
                        // Only load-more raises page above 1. A failed page 3 goes back to 2, so
                        // the next load-more asks for 3 again; a failed page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }


    /**
     * Sent as cate_id; 0 until setCateId is called.
     */
    private int cateId;

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    @Override
    public void onClickSecondCate(String id) {
        // A sub-category tap restarts from page 1 for that id and keeps it in subId for later
        // refreshes and load-mores.
        subId = id;
        page = 1;
        datas.clear();
        loadingDialog.show();
        getNewsList(id);
    }

    public void setProvinceId(String id) {
        // Reloads page 1 for the current sub-category with the loading dialog shown.
        this.provinceId=id;
        page = 1;
        datas.clear();
        loadingDialog.show();
        getNewsList(subId);
    }

    private void initBanner(List<BookHomeResponse.DataBean.BannerBean> beans) {
        // Banner setup needs a live activity for its lifecycle observer and adapters, so it is
        // skipped when the fragment is detached or the activity destroyed; the click listener
        // below is set either way.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            banner.addBannerLifecycleObserver(getActivity())//添加生命周期观察者
                    .setAdapter(new ImageAdapter(getActivity(), beans))
                    .setIndicator(new CircleIndicator(getActivity()))
                    .start();

        }
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                BookHomeResponse.DataBean.BannerBean bannerBean = (BookHomeResponse.DataBean.BannerBean) data;
                // ad_type picks the target: 1 opens url in WebViewActivity, 2 ZuoLianXiActivity by
                // exercise_id, 3 ZhenTiKaoshiActivity by sj_id with type "zhenti", 4
                // CourseDetailActivity, 5 NewsDetailActivity with the banner name as title, and 6
                // BookDetailActivity; any other value does nothing.
                int adType = bannerBean.ad_type;
                if (1 == adType) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("url", bannerBean.url);
                    startActivity(intent);
                } else if (2 == adType) {
                    Intent intent = new Intent(getActivity(), ZuoLianXiActivity.class);
                    intent.putExtra("exercise_id", bannerBean.exercise_id + "");
                    startActivity(intent);
                } else if (3 == adType) {
                    Intent intent = new Intent(getActivity(), ZhenTiKaoshiActivity.class);
                    intent.putExtra("sj_id", bannerBean.sj_id + "");
                    intent.putExtra("type", "zhenti");
                    startActivity(intent);
                } else if (4 == adType) {
                    // CourseDetailActivity takes a CoursesBean, so one is filled with only the
                    // banner's type and course_id.
                    CourseHomeListResponse.DataBean.CoursesBean coursesBean = new CourseHomeListResponse.DataBean.CoursesBean();
                    coursesBean.type = bannerBean.type;
                    coursesBean.id = bannerBean.course_id;
                    Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                    intent.putExtra("courseBean", coursesBean);
                    startActivity(intent);
                } else if (5 == adType) {
                    Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                    intent.putExtra("news_id", bannerBean.news_id + "");
                    intent.putExtra("title", bannerBean.name);
                    startActivity(intent);
                } else if (6 == adType) {
                    // A book_id of 0 opens nothing.
                    if (bannerBean.book_id != 0) {
                        Intent intent = new Intent(getActivity(), BookDetailActivity.class);
                        intent.putExtra("book_id", bannerBean.book_id + "");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    public void setTitle(String cate_name) {
        this.name = cate_name;
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        banner.destroy();
    }
}
