/*
 * Screen for posting a star rating and a text review of one course. The course arrives as a
 * serializable intent extra. Tapping the submit text copies the trimmed text and the rating into
 * fields, and commentCourse sends them, signed, to the add-comment endpoint. When the response
 * status is 1, the screen closes and posts an EventBus event.
 */
package com.obmerex.activity.comment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.mode.BaseMode;
import com.obmerex.mode.CourseDetailResponse;
import com.obmerex.utils.DialogCallback;
import com.obmerex.utils.SignUtil;
import com.obmerex.utils.Url;
import com.obmerex.widget.BeautyRatingBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class GoCommentActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rb_score)
    BeautyRatingBar rbScore;
    @BindView(R.id.iv_rightimg)
    ImageView ivRightimg;
    @BindView(R.id.ll_rightimg)
    LinearLayout llRightimg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_comment_course)
    TextView tvCommentCourse;
    private CourseDetailResponse.DataBean.CourseBean courseDetail;
    private String content;
    private float rating;

    @Override
    protected int setContent() {
        return R.layout.activity_gocomment;
    }

    @Override
    protected void initData() {
        // The intent must carry "courseDetail", because the next line and commentCourse both
        // dereference it.
        courseDetail = (CourseDetailResponse.DataBean.CourseBean) getIntent().getSerializableExtra("courseDetail");
        tvTitle.setText(courseDetail.title);
    }

    @Override
    protected void setListener() {
        tvCommentCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content = etComment.getText().toString().trim();
                rating = rbScore.getRating();
                // Blank or whitespace-only text stops here with a toast, before the dialog is
                // shown or any request is sent.
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入您的评价");
                    return;
                }
                loadingDialog.show();
                commentCourse();
            }
        });
    }

    public void commentCourse() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", getUserId_2());
        map.put("course_id", "" + courseDetail.id);
        // The float is sent in its string form: 4.5 becomes "4.5" and 4 becomes "4.0".
        map.put("point", "" + rating);
        map.put("content", content);
        map.put("type", courseDetail.type);
        // The signature covers the map as it stands at this point, so every other parameter must
        // be added before this line.
        map.put("sign", SignUtil.sign(map, this));
        OkGo.post(Url.COURSE_ADD_COMMENT).params(map).execute(new DialogCallback(this, loadingDialog) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                loadingDialog.dismiss();
                BaseMode baseMode = new Gson().fromJson(s, BaseMode.class);
                // Any other status leaves the screen open and shows no message once the dialog
                // closes.
                if (baseMode.status == 1) {
                    showToast(baseMode.msg);
                    finish();
                    // Subscribers that listen for this exact string reload their course data, so
                    // the text must match theirs.
                    EventBus.getDefault().post("refreshCourseDetail");
                }
            }
        });
    }
}
