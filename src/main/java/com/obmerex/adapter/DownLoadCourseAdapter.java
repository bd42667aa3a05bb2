/*
 * Shows a course's chapters as expandable groups with their sections as children, marks each
 * section as on disk, requested or not yet requested, and passes download requests to a
 * DownLoadCourseListener. Each section's local file name is the course title, chapter title and
 * section title plus subtitle, joined by dashes. Both the row binding and setDownAll check that
 * name with Util.fileIsExists. A section's isClick flag, stored on the chapter data itself,
 * records that a request was made. The row click, setDownAll and binding in download-all mode each
 * set the flag, so none of them requests a section whose flag is already set.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmerex.R;
import com.obmerex.mode.CourseDetailResponse;
import com.obmerex.utils.Util;

import java.util.List;

public class DownLoadCourseAdapter extends BaseExpandableListAdapter {
    private List<CourseDetailResponse.DataBean.ChaptersBean> chapters;
    private LayoutInflater mInflate;
    /**
     * Download-all mode, set by setDownAll; it also changes the icon of sections not on disk.
     */
    private boolean all;

    public DownLoadCourseAdapter(Context context, CourseDetailResponse.DataBean course, List<CourseDetailResponse.DataBean.ChaptersBean> list) {
        this.chapters = list;
        this.course = course;
        this.context = context;
        mInflate = LayoutInflater.from(context);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getGroupCount() {
        // No chapter list means no groups; getChildrenCount likewise treats a null sections list
        // as zero children.
        return chapters == null ? 0 : chapters.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return chapters.get(groupPosition).sections == null ? 0 : chapters.get(groupPosition).sections.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows take taps through the click listener set on each row view in getChildView.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        FirstHolder holder;
        // Inflates the view and caches its lookups once; a recycled view reuses the holder from
        // its tag.
        if (convertView == null) {
            holder = new FirstHolder();
            convertView = mInflate.inflate(R.layout.item_expend_curse_first, parent, false);
            holder.iv_arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.iv_img1 = (ImageView) convertView.findViewById(R.id.iv_img1);
            holder.text1 = (TextView) convertView.findViewById(R.id.tv_text1);
            convertView.setTag(holder);
        } else {
            holder = (FirstHolder) convertView.getTag();
        }
        // The arrow and icon are set from the expanded state on every bind, because a recycled
        // view may come from a group in the other state.
        if (isExpanded) {
            holder.iv_arrow.setImageResource(R.drawable.ic_down);
            holder.iv_img1.setImageResource(R.mipmap.ic_playing);
        } else {
            holder.iv_arrow.setImageResource(R.drawable.ic_right);
            holder.iv_img1.setImageResource(R.mipmap.ic_course_oval);
        }
        holder.text1.setText(chapters.get(groupPosition).title);

        return convertView;
    }

    private Context context;

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SecondHolder holder;
        if (convertView == null) {
            holder = new SecondHolder();
            convertView = mInflate.inflate(R.layout.item_expend_curse_second, parent, false);
            holder.iv_arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.iv_img2 = (ImageView) convertView.findViewById(R.id.iv_img2);
            holder.text2 = (TextView) convertView.findViewById(R.id.tv_text2);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_lianxi = (TextView) convertView.findViewById(R.id.tv_lianxi);
            holder.ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);
            convertView.setTag(holder);
        } else {
            holder = (SecondHolder) convertView.getTag();
        }
        // For course "Math", chapter "Ch1", section title "Intro" and subtitle "Part A", the name
        // checked is "Math-Ch1-IntroPart A"; title and subtitle are joined with no separator.
        final boolean fileIsExists = Util.fileIsExists(course.course.title + "-" + chapters.get(groupPosition).title + "-" + chapters.get(groupPosition).sections.get(childPosition).title + chapters.get(groupPosition).sections.get(childPosition).sub_title);
        // Icon priority: a file on disk wins; then download-all mode or a set isClick shows the
        // download label; otherwise the plain oval.
        if (fileIsExists) {
            holder.iv_img2.setImageResource(R.mipmap.ic_downed_green);
        } else {
            if (all) {
                holder.iv_img2.setImageResource(R.mipmap.ic_download_label);
            } else if (chapters.get(groupPosition).sections.get(childPosition).isClick) {
                holder.iv_img2.setImageResource(R.mipmap.ic_download_label);
            } else {
                holder.iv_img2.setImageResource(R.mipmap.ic_course_oval);
            }
        }
        // The practice label is hidden for every section in this list.
        holder.tv_lianxi.setVisibility(View.GONE);
        holder.text2.setText(chapters.get(groupPosition).sections.get(childPosition).title +
                chapters.get(groupPosition).sections.get(childPosition).sub_title);
        holder.tv_time.setText("时长：" + chapters.get(groupPosition).sections.get(childPosition).video_length);
        // A tap requests a download only if a listener is set, the section has no request yet and
        // no file exists; an existing file shows a toast instead. isClick is set on every tap, so
        // a second tap never requests again, and the refresh redraws the icon.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null&&!chapters.get(groupPosition).sections.get(childPosition).isClick&&!fileIsExists) {
                    listener.downLoad(chapters.get(groupPosition).sections.get(childPosition).video_link,
                            chapters.get(groupPosition).title, chapters.get(groupPosition).sections.get(childPosition).title + chapters.get(groupPosition).sections.get(childPosition).sub_title);
                }else if(fileIsExists){
                    Util.showToast(context,"此视频在本地已经存在,无需下载");
                }
                chapters.get(groupPosition).sections.get(childPosition).isClick = true;
                notifyDataSetChanged();
            }
        });
        // In download-all mode setDownAll requests every section; binding also requests any
        // section still pending. Setting isClick keeps rebinding from requesting them twice.
        if (all) {
            if (listener != null&&!fileIsExists&&!chapters.get(groupPosition).sections.get(childPosition).isClick) {
                listener.downLoad(chapters.get(groupPosition).sections.get(childPosition).video_link,
                        chapters.get(groupPosition).title, chapters.get(groupPosition).sections.get(childPosition).title + chapters.get(groupPosition).sections.get(childPosition).sub_title);
                chapters.get(groupPosition).sections.get(childPosition).isClick = true;
            }
        }
        return convertView;
    }

    /**
     * Turning download-all on requests every section not yet on disk or requested; the refresh
     * then rebinds rows.
     */
    public void setDownAll(boolean b) {
        this.all = b;
        // Requests are made only when the mode is turned on with a listener and chapters present;
        // turning it off only refreshes, and flagged sections stay flagged.
        if (all && listener != null && chapters != null) {
            for (int g = 0; g < chapters.size(); g++) {
                CourseDetailResponse.DataBean.ChaptersBean chapter = chapters.get(g);
                // Chapters with no sections list are skipped rather than failing.
                if (chapter.sections == null) {
                    continue;
                }
                for (int c = 0; c < chapter.sections.size(); c++) {
                    String name = chapter.sections.get(c).title + chapter.sections.get(c).sub_title;
                    // This is the same dash-joined name as in getChildView. Setting isClick right
                    // after the request stops the binding pass in getChildView from asking again.
                    if (!chapter.sections.get(c).isClick && !Util.fileIsExists(course.course.title + "-" + chapter.title + "-" + name)) {
                        listener.downLoad(chapter.sections.get(c).video_link, chapter.title, name);
                        chapter.sections.get(c).isClick = true;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * May be null; every request site checks it first.
     */
    private DownLoadCourseListener listener;
    /**
     * Supplies course.course.title, the first part of every local file name, so it must be
     * non-null before any section row binds.
     */
    private CourseDetailResponse.DataBean course;

    public void setListener(DownLoadCourseListener listener) {
        this.listener = listener;
    }

    /**
     * View lookups cached on a group row's tag.
     */
    class FirstHolder {
        ImageView iv_img1;
        ImageView iv_arrow;
        TextView text1;
    }

    /**
     * View lookups cached on a section row's tag.
     */
    class SecondHolder {
        ImageView iv_img2;
        ImageView iv_arrow;
        TextView text2;
        TextView tv_time, tv_lianxi;
        LinearLayout ll_content;//每个小节item
    }

    /**
     * Receives the video URL, the chapter title as the folder and the section title plus subtitle
     * as the file name.
     */
    public interface DownLoadCourseListener {
        void downLoad(String url, String folder, String videoName);
    }
}
