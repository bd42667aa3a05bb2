/*
 * Shows the courses of one category in a list with pull-to-refresh and load-more. initData reads
 * the category from the intent, sets the title, sends the first request and sets up the
 * RecyclerView. Refresh resets page to 1 and empties datas; load-more increments page. Each
 * successful reply appends to datas, passes the whole list to the adapter and switches
 * LoadDataLayout between content and empty. On an error the page counter steps back.
 */
package com.obmerex.activity.course;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.CourseListAdapter;
import com.obmerex.mode.CourseHomeListResponse;
import com.obmerex.mode.MyCourseListResponse;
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

public class CourseListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_list)
    RecyclerView rvMycourse;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    private CourseListAdapter myCourseListAdapter;
    /**
     * Category from the "courseBean" extra; its id, type and name feed the title and every
     * request.
     */
    private CourseHomeListResponse.DataBean dataBean;
    /**
     * Page to request next; starts at 1 and is kept in step by the refresh, load-more and error
     * handlers.
     */
    private int page = 1;
    /**
     * All rows loaded so far, across pages; the adapter always receives this whole list.
     */
    List<MyCourseListResponse.DataBean> datas = new ArrayList<>();

    @Override
    protected int setContent() {
        return R.layout.activity_live_openclass;
    }

    @Override
    protected void initData() {
        // The extra must be present, since the next line reads dataBean.name.
        dataBean = (CourseHomeListResponse.DataBean) getIntent().getSerializableExtra("courseBean");
        tvTitle.setText(dataBean.name);
        loadingDialog.show();
        // The reply is handled asynchronously, after initData has built the adapter, so onSuccess
        // can use myCourseListAdapter.
        getCourseList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvMycourse.setLayoutManager(layoutManager);
        myCourseListAdapter = new CourseListAdapter(this);
        rvMycourse.setAdapter(myCourseListAdapter);
        // Binding the RecyclerView lets showSuccess and showEmpty switch between the list and the
        // empty state.
        ldl.setBindView(rvMycourse);
    }

    @Override
    protected void setListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The list is emptied before the request, so the reply for page 1 replaces the
                // rows instead of adding to them.
                datas.clear();
                getCourseList();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so it asks for the next page; onError undoes this
                // if the call fails.
                page++;
                getCourseList();
            }
        });
    }

    public void getCourseList() {
        Map map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("cate_id", dataBean.id + "");
        map.put("page", page + "");
        map.put("type", dataBean.type);
        // The sign covers the four entries already in the map, so it must be added last.
        map.put("sign", SignUtil.sign(map, this));
        OkGo.post(Url.COURSE_LIST_MORE).params(map).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The same callback serves refresh and load-more, so both indicators are stopped
                // whichever one started the request.
                srl.finishLoadMore();
                srl.finishRefresh();
                loadingDialog.dismiss();
                MyCourseListResponse courseListResponse = new Gson().fromJson(s, MyCourseListResponse.class);
                if (courseListResponse.status == 1) {
                    List<MyCourseListResponse.DataBean> datas_new = courseListResponse.data;
                    // Rows are appended: if pages 1 and 2 each return 10 rows, the adapter gets
                    // 20.
                    datas.addAll(datas_new);
                    myCourseListAdapter.setData(datas);
                    // The empty state depends on the whole accumulated list, not on the size of
                    // the latest page.
                    if(datas.size() > 0){
                        ldl.showSuccess();
                    }else {
                        ldl.showEmpty();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                srl.finishLoadMore();
                srl.finishRefresh();
                // If loading page 2 fails, page goes back to 1 so the next load-more asks for 2
                // again; page 1 never goes below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
