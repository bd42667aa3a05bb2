/*
 * Lists the user's courses of one kind in a pull-to-refresh list. init sets up the list, shows the
 * loading dialog and fetches once, and each later pull fetches again. Each signed request sends
 * the user id and the type argument. A status 1 reply replaces the whole list and switches the
 * layout between the list and its empty state.
 */
package com.obmerex.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.adapter.MyCourseListAdapter;
import com.obmerex.mode.MyCourseListResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.bunny.android.library.LoadDataLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * One tab of MyCourseActivity: the argument "type" is "1" for courses not expired, "2" for
 * expired ones.
 */
public class MyCourseFragment extends BaseFragment {

    @BindView(R.id.rv_mycourse)
    RecyclerView rvMycourse;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    private MyCourseListAdapter myCourseListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_course;
    }

    @Override
    protected void init() {
        // Only pull-to-refresh is on. The request has no paging field and each reply replaces the
        // list, so there is nothing more to load.
        srl.setEnableLoadMore(false);
        rvMycourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        myCourseListAdapter = new MyCourseListAdapter(getActivity());
        rvMycourse.setAdapter(myCourseListAdapter);
        // The load layout switches between rvMycourse and its empty state.
        ldl.setBindView(rvMycourse);
        // The dialog shows only for the first load; a pull shows the refresh header instead.
        loadingDialog.show();
        getMyCourse();
    }

    @Override
    protected void addListeners() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getMyCourse();
            }
        });
    }

    //我的课程列表
    public void getMyCourse() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId());
        // The fragment must be created with arguments that hold "type"; without any arguments,
        // this line throws.
        map.put("type", getArguments().getString("type"));
        map.put("sign", SignUtil.sign(map, getActivity()));
        OkGo.post(Url.MY_COURSE).params(map).execute(new DialogCallback(getActivity(), loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Both the dialog and the refresh are ended on every success, whichever way the
                // load started.
                loadingDialog.dismiss();
                srl.finishRefresh();
                MyCourseListResponse myCourseListResponse = new Gson().fromJson(s, MyCourseListResponse.class);
                // With a status other than 1, the list and its state stay as they were.
                if (myCourseListResponse.status == 1) {
                    List<MyCourseListResponse.DataBean> data = myCourseListResponse.data;
                    myCourseListAdapter.setData(data);
                    // An empty list shows the empty state; for example, a user with no expired
                    // courses sees it on the "2" tab.
                    if (data.size() > 0) {
                        ldl.showSuccess();
                    } else {
                        ldl.showEmpty();
                    }
                }
            }
        });
    }
}
