/*
 * Shows a course's description panel: title, label, validity, counts, rating, comment count and an
 * HTML body in a WebView. The course bean comes from setData, which must be called before init; if
 * it is null, init only sets up the WebView and the shadow and leaves the text views as the layout
 * defines them. refresh later updates just the rating, comment count and comment-button visibility
 * from a newer bean. Clicking the shaded block or the comment button opens a comment activity,
 * with the stored course passed as the "courseDetail" extra.
 */
package com.obmerex.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmerex.R;
import com.obmerex.activity.comment.GoCommentActivity;
import com.obmerex.activity.comment.UserCommentListActivity;
import com.obmerex.mode.CourseDetailResponse;
import com.obmerex.utils.Util;
import com.obmerex.widget.BeautyRatingBar;
import com.obmerex.widget.ShadowDrawable;

public class DesFragment extends BaseFragment {


    @BindView(R.id.rb_score)
    BeautyRatingBar rbScore;
    @BindView(R.id.ll_shade)
    LinearLayout llShade;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_count_keshi)
    TextView tvCountKeshi;
    @BindView(R.id.tv_count_tingke)
    TextView tvCountTingke;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.wb)
    WebView wb;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.ll_pingjia)
    LinearLayout llPingjia;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    /**
     * Reused for each click; it holds only the intent that was last launched.
     */
    private Intent intent;
    /**
     * Set by setData and read by init and onViewClick. refresh updates only the views and leaves
     * this field unchanged.
     */
    private CourseDetailResponse.DataBean.CourseBean datas;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_des;
    }

    @Override
    protected void init() {
        wb.getSettings().setAppCacheEnabled(true);
        wb.getSettings().setDefaultTextEncodingName("utf-8");
        wb.getSettings().setJavaScriptEnabled(true);
        wb.setHorizontalScrollBarEnabled(false);
        wb.setVerticalScrollBarEnabled(false);
        wb.getSettings().setBlockNetworkImage(false);
        // MIXED_CONTENT_ALWAYS_ALLOW lets the HTML body load http resources inside an https page.
        // The setting exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wb.getSettings().setLoadWithOverviewMode(true);
        // Applies a ShadowDrawable to the clickable block. The sizes are converted from dp to
        // pixels for each call, so the shadow scales with screen density.
        ShadowDrawable.setShadowDrawable(llShade, Color.parseColor("#ffffff"), Util.dp2px(getActivity(), 2), Color.parseColor("#99FFB4B4"), Util.dp2px(getActivity(), 2), new int[]{Util.dp2px(getActivity(), 2), Util.dp2px(getActivity(), 2), Util.dp2px(getActivity(), 2), Util.dp2px(getActivity(), 2)}, 0, 0);
        if (datas != null) {
            tvTitle.setText(datas.title);
            tvLabel.setText(datas.label);
            tvTime.setText("有效期至" + datas.validate);
            // The numbers are joined to "" so that setText gets a String. TextView.setText(int)
            // would treat an int as a string resource id.
            tvCountKeshi.setText("" + datas.keshi);
            tvCountTingke.setText("" + datas.view);
            tvScore.setText("" + datas.score);
            rbScore.setRating(datas.star);
            // For example, a comment count of 12 shows as "12人已评论".
            tvCommentCount.setText(datas.comment + "人已评论");
            wb.loadDataWithBaseURL(null, datas.content, "text/html;charset=UTF-8", "UTF-8", null);
            // Only is_buyed equal to 1 shows the comment button. Any other value hides it.
            if (datas.is_buyed == 1) {
                tvComment.setVisibility(View.VISIBLE);
            } else {
                tvComment.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void addListeners() {

    }

    @OnClick({R.id.ll_shade, R.id.tv_comment})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // The list screen and the write-comment screen both receive the same course bean as of
            // the last setData call, not any newer bean passed to refresh.
            case R.id.ll_shade:
                intent = new Intent(getActivity(), UserCommentListActivity.class);
                intent.putExtra("courseDetail", datas);
                startActivity(intent);
                break;
            case R.id.tv_comment:
                intent = new Intent(getActivity(), GoCommentActivity.class);
                intent.putExtra("courseDetail", datas);
                startActivity(intent);
                break;
        }
    }

    public void setData(CourseDetailResponse.DataBean.CourseBean datas) {
        this.datas = datas;

    }

    /**
     * Assumes the views are already bound, since it writes to them directly. A null data leaves
     * the current display unchanged.
     */
    public void refresh(CourseDetailResponse.DataBean.CourseBean data) {
        if (data != null) {
            tvScore.setText("" + data.score);
            rbScore.setRating(data.star);
            tvCommentCount.setText(data.comment + "人已评论");
            if (data.is_buyed == 1) {
                tvComment.setVisibility(View.VISIBLE);
            } else {
                tvComment.setVisibility(View.GONE);
            }
        }

    }

}
