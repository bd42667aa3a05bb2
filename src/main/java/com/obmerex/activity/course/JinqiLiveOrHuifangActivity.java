/*
 * A paged list of live courses whose endpoint is chosen by the "name" extra. initData sets the
 * title and type, attaches the adapter, shows the loading dialog and fetches page 1.
 * Pull-to-refresh resets page to 1 and clears datas; load-more bumps page. Both then call
 * getCourseList, which appends the returned rows to datas and hands the whole list to the adapter.
 * On error, page is stepped back so the same page is asked for again.
 */
package com.obmerex.activity.course;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.LiveHuiFangListAdapter;
import com.obmerex.mode.LiveHuifangListResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.bunny.android.library.LoadDataLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 近期直播、往期回放
 * One group of the recent live list in full, paged: extra "name" is the group's title; "近期直播"
 * lists the lives to come (COURSE_JQ, rows with their price), any other the past ones (COURSE_WQ).
 */
public class JinqiLiveOrHuifangActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    private LiveHuiFangListAdapter liveHuiFangListAdapter;
    /**
     * 1 only for an exact "近期直播" title, otherwise 2. It picks COURSE_JQ or COURSE_WQ and is also
     * passed to the adapter.
     */
    private int type;
    /**
     * 1-based page number. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;
    /**
     * Rows from every loaded page, in order. It is emptied only on refresh, so load-more results
     * append to what is already shown.
     */
    private List<LiveHuifangListResponse.DataBean> datas = new ArrayList<>();

    @Override
    protected int setContent() {
        return R.layout.activity_live_openclass;
    }

    @Override
    protected void initData() {
        String name = getIntent().getStringExtra("name");
        tvTitle.setText(name);
        // A missing "name" extra (null) also yields 2.
        type = "近期直播".equals(name) ? 1 : 2;
        rvList.setLayoutManager(new LinearLayoutManager(this));
        liveHuiFangListAdapter = new LiveHuiFangListAdapter(this, type);
        rvList.setAdapter(liveHuiFangListAdapter);
        ldl.setBindView(rvList);
        loadingDialog.show();
        getCourseList();
    }

    @Override
    protected void setListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The list is cleared before the request, so new rows from page 1 are never
                // appended after stale ones.
                datas.clear();
                getCourseList();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getCourseList();
            }
        });
    }

    public void getCourseList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("page", page + "");
        // The signature covers only the entries already in the map, so any new parameter must be
        // put before this line.
        map.put("sign", SignUtil.sign(map, this));
        OkGo.post(type == 1 ? Url.COURSE_JQ : Url.COURSE_WQ).params(map).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Both indicators are finished whichever gesture started the request; finishing
                // the one that is not active is harmless.
                srl.finishLoadMore();
                srl.finishRefresh();
                loadingDialog.dismiss();
                LiveHuifangListResponse liveHuifangListResponse = new Gson().fromJson(s, LiveHuifangListResponse.class);
                // A status other than 1 leaves datas, the adapter and the LoadDataLayout state as
                // they were.
                if (liveHuifangListResponse.status == 1) {
                    datas.addAll(liveHuifangListResponse.data);
                    liveHuiFangListAdapter.setData(datas);
                    // The check is on the accumulated list, so an empty later page keeps the
                    // success view while an empty first page shows the empty view.
                    if (datas.size() > 0) {
                        ldl.showSuccess();
                    } else {
                        ldl.showEmpty();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                srl.finishLoadMore();
                srl.finishRefresh();
                // For example, if load-more for page 3 fails, page returns to 2, so the next
                // load-more asks for 3 again. A failed page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
