/*
 * Shows the cached chapters of one course in an expandable list with every chapter opened. The
 * adapter calls back into playCourse when a section is chosen, and the chosen URL is played in the
 * JzvdStd player on this screen. Back presses go to the player first, and all videos are released
 * whenever the activity pauses.
 */
package com.obmerex.activity.mine;

import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity;
import com.obmerex.adapter.LuBoExpandListViewCourseAdapter;
import com.obmerex.mode.CourseDetailResponse;

import java.util.List;

/**
 * 已缓存课程的章节
 * Extras "title" (the course) and "zhangjielist" (its cached chapters, each section's video_link
 * the local file); tapping a section plays it.
 */
public class DownZhangJieActivity extends BaseActivity implements LuBoExpandListViewCourseAdapter.PlayCourseListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.jz_video)
    JzvdStd jzVideo;
    @BindView(R.id.elv)
    ExpandableListView elv;

    @Override
    protected int setContent() {
        return R.layout.activity_down_zhangjie;
    }

    @Override
    protected void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        // An unchecked cast: the extra must be a list of ChaptersBean. If it is absent, chapters
        // is null and chapters.size() below throws.
        List<CourseDetailResponse.DataBean.ChaptersBean> chapters = (List<CourseDetailResponse.DataBean.ChaptersBean>) getIntent().getSerializableExtra("zhangjielist");
        LuBoExpandListViewCourseAdapter adapter = new LuBoExpandListViewCourseAdapter(this, chapters);
        adapter.setListener(this);
        elv.setAdapter(adapter);
        // Every group is expanded, so all sections are visible without tapping a chapter.
        for (int i = 0; i < chapters.size(); i++) {
            elv.expandGroup(i);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void playCourse(String url, int allow_try, int section_id) {
        //播放本地视频
        jzVideo.setUp(url, "");
        jzVideo.startVideo();
    }

    @Override
    public void onBackPressed() {
        // When the player reports that it handled the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
