/*
 * A paged course list whose category comes from the "type" extra and is sent to a single endpoint,
 * COURSE_LIST1. It reuses the live-list layout, so it binds the same four view ids. Page handling
 * matches the live list: refresh resets page and clears datas, load-more advances page, success
 * appends and re-sets the adapter, and failure steps page back.
 */
package com.obmerex.activity.course;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.MskListAdapter;
import com.obmerex.mode.MskListResponse;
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
 * 笔试课、面试课、一对一、微课堂
 * The courses of one kind: extras "type" ("bs", "ms", "ydy", "zx") and "name" (the title), paged.
 */
public class MskActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    private MskListAdapter mskListAdapter;
    /**
     * Sent unchanged as the "type" request parameter. It is null if the extra is absent.
     */
    private String type;
    /**
     * 1-based; decremented again in onError after a failed load-more.
     */
    private int page = 1;
    /**
     * Accumulates every loaded page; only onRefresh empties it.
     */
    private List<MskListResponse.DataBean> datas = new ArrayList<>();

    @Override
    protected int setContent() {
        return R.layout.activity_live_openclass;
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        tvTitle.setText(getIntent().getStringExtra("name"));
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mskListAdapter = new MskListAdapter(this);
        rvList.setAdapter(mskListAdapter);
        ldl.setBindView(rvList);
        loadingDialog.show();
        // The first page is requested right away, with page still at its initial 1.
        getCourseList();
    }

    @Override
    protected void setListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clearing here means a successful page 1 replaces the list instead of extending
                // it.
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
        map.put("type", type);
        map.put("page", page + "");
        // The sign is computed last, over user_id, type and page; any parameter added after it
        // would not be covered.
        map.put("sign", SignUtil.sign(map, this));
        OkGo.post(Url.COURSE_LIST1).params(map).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                srl.finishLoadMore();
                srl.finishRefresh();
                loadingDialog.dismiss();
                MskListResponse mskListResponse = new Gson().fromJson(s, MskListResponse.class);
                // When status is not 1, nothing changes except the dialog being dismissed and the
                // refresh indicators stopping.
                if (mskListResponse.status == 1) {
                    datas.addAll(mskListResponse.data);
                    mskListAdapter.setData(datas);
                    // The empty view appears only when no page so far has returned rows.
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
                // Keeps page from going below 1, so a failed refresh still asks for page 1 next
                // time.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
