/*
 * Lists courses that match a keyword. initData reads the "keywords" extra that SearchActivity
 * supplies, sets up the list and its adapter, binds the load-state layout to the list, and posts
 * one signed search request. When the status is 1, the returned courses go to the adapter and the
 * layout shows its empty or its success state depending on the list size. Any other status changes
 * neither the list nor the shown state.
 */
package com.obmerex.activity.search;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.SearchcourseListAdapter;
import com.obmerex.mode.MyCourseListResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.bunny.android.library.LoadDataLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SearchCourseListActivity extends BaseActivity  {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_search_list)
    RecyclerView rvSearchList;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;


    /**
     * Created once in initData and given data only by the search callback.
     */
    private SearchcourseListAdapter myCourseListAdapter;
    private String keywords;


    @Override
    protected int setContent() {
        return R.layout.activity_search_course;
    }

    @Override
    protected void initData() {
        tvTitle.setText("课程");
        // May be null if this activity is opened without the extra.
        keywords = getIntent().getStringExtra("keywords");
        rvSearchList.setLayoutManager(new LinearLayoutManager(this));
        myCourseListAdapter = new SearchcourseListAdapter(this);
        rvSearchList.setAdapter(myCourseListAdapter);
        ldl.setBindView(rvSearchList);
        loadingDialog.show();
        getSearchList();
    }

    @Override
    protected void setListener() {
    }

    private void getSearchList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("keywords", keywords);
        // The sign is computed over user_id and keywords, so it goes in after both.
        map.put("sign", SignUtil.sign(map, this));
        PostRequest request = OkGo.post(Url.SEARCH_COURSE).params(map);
        request.execute(new DialogCallback(this, loadingDialog) {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                MyCourseListResponse myCourseListResponse = new Gson().fromJson(s, MyCourseListResponse.class);
                if (myCourseListResponse.status == 1) {
                    myCourseListAdapter.setData(myCourseListResponse.data);
                    // Picks the state by result count: zero courses calls showEmpty, and one or
                    // more calls showSuccess.
                    if (myCourseListResponse.data.size() <= 0) {
                        ldl.showEmpty();
                    } else {
                        ldl.showSuccess();
                    }
                }
            }
        });
    }
}
