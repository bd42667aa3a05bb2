/*
 * Paged list of user reviews for one course, with pull-to-refresh and load-more. getMyCommentList
 * posts the user, course, page number and type, signed, to the comment-list endpoint. Each
 * successful page is appended to datas, which goes to the adapter, and LoadDataLayout switches
 * between its empty and content states. The page field is shared by the two listeners and the
 * callback: refresh resets it to 1, load-more raises it, and a failed load rolls it back.
 */
package com.obmerex.activity.comment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.UserCommentListAdapter;
import com.obmerex.mode.CommentCourseResponse;
import com.obmerex.mode.CourseDetailResponse;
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

import org.json.JSONException;
import org.json.JSONObject;

public class UserCommentListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_comment_list)
    RecyclerView rvCommentList;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_total_comments)
    TextView tvTotalComments;
    @BindView(R.id.ldl)
    LoadDataLayout ldl;
    /**
     * One-based number of the page most recently requested.
     */
    private int page = 1;
    /**
     * Holds every comment loaded so far across pages; only a refresh clears it.
     */
    List<CommentCourseResponse.DataBean.CommentsBean> datas = new ArrayList<>();
    private UserCommentListAdapter userCommentListAdapter;
    private CourseDetailResponse.DataBean.CourseBean courseDetail;

    @Override
    protected int setContent() {
        return R.layout.activity_user_commentlist;
    }

    @Override
    protected void initData() {
        tvTitle.setText("用户点评");
        // Must be present, because getMyCommentList reads its id and type.
        courseDetail = (CourseDetailResponse.DataBean.CourseBean) getIntent().getSerializableExtra("courseDetail");
        loadingDialog.show();
        getMyCommentList();
        rvCommentList.setLayoutManager(new LinearLayoutManager(this));
        userCommentListAdapter = new UserCommentListAdapter(this);
        rvCommentList.setAdapter(userCommentListAdapter);
        ldl.setBindView(rvCommentList);
    }

    @Override
    protected void setListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reset and the clear happen before the request, so the new first page is not
                // appended after the old rows.
                page = 1;
                datas.clear();
                getMyCommentList();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; the callback lowers it again if the load fails.
                page++;
                getMyCommentList();
            }
        });
    }

    private void getMyCommentList() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("course_id", "" + courseDetail.id);
        map.put("page", "" + page);
        map.put("type", courseDetail.type);
        // The sign is computed from the four entries above, so it must be added last.
        map.put("sign", SignUtil.sign(map, this));
        OkGo.post(Url.COURSE_COMMENT_LIST).params(map).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                // Both finish calls run on every success response, whichever gesture started the
                // load, so neither indicator keeps spinning.
                srl.finishRefresh();
                srl.finishLoadMore();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("status") == 1) {
                        CommentCourseResponse responseCg = new Gson().fromJson(s, CommentCourseResponse.class);
                        // Shows the server's total in parentheses; for example, a total of 12
                        // gives "(12)".
                        tvTotalComments.setText("(" + responseCg.data.total + ")");
                        List<CommentCourseResponse.DataBean.CommentsBean> getData = responseCg.data.comments;
                        datas.addAll(getData);
                        userCommentListAdapter.setData(datas);
                        // The empty state appears only when nothing at all has been loaded, for
                        // example after a refresh that returns no comments.
                        if (datas.size() <= 0) {
                            ldl.showEmpty();
                        } else {
                            ldl.showSuccess();
                        }
                    } else if (page > 1) {
                        // Rolls the page back so the next load-more asks for the same page again.
                        // For example, if page 3 fails, page drops to 2, and the next load-more
                        // requests 3 again. Page 1 is never lowered.
                        page--;
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged; the indicators were already stopped above.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Same rollback as for a non-1 status, done after the base error handling.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
