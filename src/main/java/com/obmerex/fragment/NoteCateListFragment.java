/*
 * Shows one category's notes as a paged RecyclerView with pull-to-refresh and load-more. setCateId
 * must be called before init, because init sends the first request with that id. Each successful
 * response appends its page to datas and hands the whole list to the adapter. Refresh and update
 * reset page and datas first. The praise and comment setters patch one element of datas in place
 * and rebind only that row.
 */
package com.obmerex.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.adapter.NoteCateListAdapter;
import com.obmerex.mode.CommentEb;
import com.obmerex.mode.NoteListResponse;
import com.obmerex.mode.PraiseEb;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.bunny.android.library.LoadDataLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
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

public class NoteCateListFragment extends BaseFragment {

    @BindView(R.id.rv_notes)
    RecyclerView rvNotes;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    private NoteCateListAdapter noteCateListAdapter;
    /**
     * Page to request, starting at 1; load-more raises it and a failed request moves it back down.
     */
    private int page = 1;
    /**
     * Holds every page loaded since the last reset; the adapter is given this list, so event
     * positions index into it.
     */
    List<NoteListResponse.DataBean> datas = new ArrayList<>();
    /**
     * Sent as cate_id; it stays 0 if setCateId is never called.
     */
    private int id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notecate_list;
    }

    @Override
    protected void init() {
        ldl.setBindView(rvNotes);
        noteCateListAdapter = new NoteCateListAdapter(getActivity());
        rvNotes.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvNotes.setAdapter(noteCateListAdapter);
        getNoteList();
    }

    @Override
    protected void addListeners() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Cleared before the request so that page 1 replaces the old rows instead of
                // following them.
                datas.clear();
                getNoteList();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getNoteList();
            }
        });
    }

    public void setCateId(int id) {
        this.id = id;
    }

    private void getNoteList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        map.put("cate_id", id + "");
        map.put("page", page + "");
        map.put("sign", SignUtil.sign(map, getActivity()));
        PostRequest request = OkGo.post(Url.TOPIC_LIST)
                .params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Both indicators are finished on every response, whichever gesture started the
                // request.
                srl.finishLoadMore();
                srl.finishRefresh();
                NoteListResponse noteListResponse = new Gson().fromJson(s, NoteListResponse.class);
                if (noteListResponse.status == 1) {
                    datas.addAll(noteListResponse.data);
                    noteCateListAdapter.setData(datas);

                    // Tests the accumulated list, so an empty later page keeps the earlier rows
                    // shown.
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
                srl.finishLoadMore();
                srl.finishRefresh();
                // Undoes the load-more increment so the page is retried: if the request for page 3
                // fails, page returns to 2, and the next load-more asks for 3 again.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    public void setrefreshPraise(PraiseEb praiseEb) {
        int position = praiseEb.position;
        // The event's position must be a valid index into datas, otherwise get throws
        // IndexOutOfBoundsException.
        NoteListResponse.DataBean dataBean = datas.get(position);
        dataBean.is_zan = praiseEb.is_zan;
        dataBean.zan = praiseEb.zan;
        noteCateListAdapter.notifyItemChanged(position);
    }

    public void setrefresComment(CommentEb commentEb) {
        int position = commentEb.position;
        NoteListResponse.DataBean dataBean = datas.get(position);
        dataBean.comment = commentEb.comment;
        noteCateListAdapter.notifyItemChanged(position);
    }

    public void update() {
        page = 1;
        datas.clear();
        getNoteList();
    }
}
