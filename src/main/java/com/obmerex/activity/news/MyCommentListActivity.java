/*
 * datas builds up across pages and is passed whole to MyCommentListAdapter after each successful
 * reply. The listeners and getMyCommentList share page and datas. Refresh sets page to 1 and
 * empties datas before asking again. Load-more raises page first, and onError lowers it again so
 * the same page is requested next time. LoadDataLayout switches between the list and an empty
 * state depending on how many items have built up.
 */
package com.obmerex.activity.news;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.MyCommentListAdapter;
import com.obmerex.mode.NewsDetailCommentListResponse;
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
 * Paged list of the logged-in user's news comments. Refresh reloads from page 1, and load-more
 * appends the next page.
 */
public class MyCommentListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_comment_list)
    RecyclerView rvCommentList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    /**
     * The page number sent with each request; it starts at 1 and never goes below 1.
     */
    private int page = 1;
    /**
     * Holds every page received so far. It is emptied only by a refresh.
     */
    List<NewsDetailCommentListResponse.DataBean> datas = new ArrayList<>();
    private MyCommentListAdapter myCommentListAdapter;

    @Override
    protected int setContent() {
        return R.layout.activity_my_commentlist;
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的评论");
        rvCommentList.setLayoutManager(new LinearLayoutManager(this));
        myCommentListAdapter = new MyCommentListAdapter(this);
        rvCommentList.setAdapter(myCommentListAdapter);
        // Ties the layout to the RecyclerView so that showEmpty and showSuccess switch what is
        // visible.
        ldl.setBindView(rvCommentList);
        loadingDialog.show();
        getMyCommentList();
    }

    @Override
    protected void setListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Cleared before the request, so the reply for page 1 is not appended to the old
                // items.
                datas.clear();
                getMyCommentList();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; onError takes it back if the request fails.
                page++;
                getMyCommentList();
            }
        });
    }

    private void getMyCommentList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        // The page is sent as a string, for example "2", and is part of what gets signed.
        map.put("page", "" + page);
        map.put("sign", SignUtil.sign(map, this));
        OkGo.post(Url.NEWS_MY_COMMENT).params(map).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                // Both are finished because the same callback serves refresh and load-more and
                // cannot tell which one started it.
                srl.finishRefresh();
                srl.finishLoadMore();
                NewsDetailCommentListResponse listResponse = new Gson().fromJson(s, NewsDetailCommentListResponse.class);
                if (listResponse.status == 1) {
                    datas.addAll(listResponse.data);
                    myCommentListAdapter.setData(datas);
                    // Checked on the combined list, so only an empty first page shows the empty
                    // state. An empty later page leaves the items already shown.
                    if (datas.size() <= 0) {
                        ldl.showEmpty();
                    } else {
                        ldl.showSuccess();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // For example, if loading page 3 fails, page goes back to 2 and the next load-more
                // asks for 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                srl.finishRefresh();
                srl.finishLoadMore();
            }
        });
    }
}
