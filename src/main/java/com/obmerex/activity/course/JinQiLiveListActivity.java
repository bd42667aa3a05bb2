/*
 * Fetches a list from COURSE_RECENT and shows it in an ExpandableListView through
 * BiShiListAdapter, with every group expanded. initData sets the title, attaches the adapter,
 * binds the LoadDataLayout to the list, shows the loading dialog and requests the list. The group
 * click listener consumes taps, so the groups stay open.
 */
package com.obmerex.activity.course;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.BiShiListAdapter;
import com.obmerex.adapter.CourseListAdapter;
import com.obmerex.mode.CourseHomeListResponse;
import com.obmerex.mode.JinqiLiveResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.bunny.android.library.LoadDataLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class JinQiLiveListActivity extends BaseActivity {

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
    @BindView(R.id.elv)
    ExpandableListView elv;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    /**
     * Only page 1 is ever requested here; the value goes out as the page parameter.
     */
    private int page = 1;
    List<CourseHomeListResponse.DataBean> datas = new ArrayList<>();
    private CourseHomeListResponse.DataBean dataBean;
    private CourseListAdapter myCourseListAdapter;
    private BiShiListAdapter biShiListAdapter;

    @Override
    protected int setContent() {
        return R.layout.activity_bishi;
    }

    @Override
    protected void initData() {
        tvTitle.setText("近期直播");
        biShiListAdapter = new BiShiListAdapter(this);
        elv.setAdapter(biShiListAdapter);
        ldl.setBindView(elv);
        loadingDialog.show();
        getCourseList();
    }

    @Override
    protected void setListener() {
        elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning true consumes the group click, so the default expand and collapse
                // never runs.
                return true;
            }
        });
    }

    /**
     * 获取近期直播列表
     */
    public void getCourseList() {
        // Sends user_id and page with a sign computed from those entries. On status 1 it hands the
        // list to the adapter and expands each group.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("page", page + "");
        map.put("sign", SignUtil.sign(map, this));
        OkGo.<String>post(Url.COURSE_RECENT)
                .params(map)
                .execute(new DialogCallback(this, loadingDialog) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        loadingDialog.dismiss();
                        JinqiLiveResponse jinqiLiveResponse = new Gson().fromJson(s, JinqiLiveResponse.class);
                        if (jinqiLiveResponse.status == 1) {
                            List<JinqiLiveResponse.DataBean> data = jinqiLiveResponse.data;
                            // The list goes to the adapter even when it is null or empty.
                            biShiListAdapter.setData(data);
                            if(data!=null&&data.size()>0){
                                // Each group is expanded by index so its children are visible,
                                // since taps cannot open them.
                                for (int i = 0; i < data.size(); i++) {
                               elv.expandGroup(i);
                                }
                            }
                        }
                    }
                });
    }
}
