/*
 * Drives an ExpandableListView of course chapters (the groups) and their sections (the children),
 * reading straight from the list given to the constructor. Group rows show the chapter title, with
 * the arrow and icon swapped by expansion state. Child rows show the section title, its duration,
 * a practice link and a play icon driven by the section's isClick flag. Tapping a child marks that
 * one section as clicked across every chapter, redraws, and passes the section's video link,
 * allow_try and id to the PlayCourseListener given through setListener.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmerex.R;
import com.obmerex.activity.course.CourseLianxiBaoGaoActivity;
import com.obmerex.activity.course.CourseXiTiLianXiActivity;
import com.obmerex.mode.CourseDetailResponse;

import java.util.List;

public class LuBoExpandListViewCourseAdapter extends BaseExpandableListAdapter {

    private LayoutInflater mInflate;
    private Context context;
    /**
     * Only the reference is kept, so the click handler's isClick writes land in the caller's own
     * section objects.
     */
    private List<CourseDetailResponse.DataBean.ChaptersBean> chapters;

    public LuBoExpandListViewCourseAdapter(Context context, List<CourseDetailResponse.DataBean.ChaptersBean> chapters) {
        this.chapters = chapters;
        this.context = context;
        mInflate = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups.
        return chapters == null ? 0 : chapters.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A chapter whose sections is null counts as having zero children, so it expands to
        // nothing.
        return chapters.get(groupPosition).sections == null ? 0 : chapters.get(groupPosition).sections.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Rows are built from chapters directly in getGroupView and getChildView, not through this
        // method or getChild.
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
    public boolean hasStableIds() {
        // Ids are plain positions, and a child id is only childPosition, so the same id repeats
        // across groups; ids are therefore declared unstable.
        return false;
    }

    /**
     * Holds the group row's views in the row's tag, so a recycled convertView skips the
     * findViewById lookups.
     */
    class FirstHolder {
        ImageView iv_arrow;
        ImageView iv_img1;
        TextView text1;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        FirstHolder holder = null;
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
        // Both images are set in each branch because a recycled row still shows whatever state it
        // was last bound with.
        if (isExpanded) {//ture is Expanded or false is not isExpanded
            holder.iv_arrow.setImageResource(R.drawable.ic_down);
            holder.iv_img1.setImageResource(R.mipmap.ic_playing);
        } else {
            holder.iv_arrow.setImageResource(R.drawable.ic_right);
            holder.iv_img1.setImageResource(R.mipmap.ic_course_oval);
        }

        holder.text1.setText(chapters.get(groupPosition).title);
        return convertView;
    }

    /**
     * Child-row counterpart of FirstHolder, cached in the row tag the same way.
     */
    class SecondHolder {
        ImageView iv_arrow;
        ImageView iv_img2;
        TextView text2;
        TextView tv_time;
        TextView tv_lianxi;
        LinearLayout ll_content;

    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SecondHolder holder = null;
        if (convertView == null) {
            holder = new SecondHolder();
            convertView = mInflate.inflate(R.layout.item_expend_curse_second, parent, false);
            holder.iv_arrow = convertView.findViewById(R.id.iv_arrow);
            holder.iv_img2 = (ImageView) convertView.findViewById(R.id.iv_img2);
            holder.text2 = (TextView) convertView.findViewById(R.id.tv_text2);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_lianxi = (TextView) convertView.findViewById(R.id.tv_lianxi);
            holder.ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);
            convertView.setTag(holder);
        } else {
            holder = (SecondHolder) convertView.getTag();
        }
        // Sets the icon both ways so a recycled row drops the highlight of the section it showed
        // before.
        if (chapters.get(groupPosition).sections.get(childPosition).isClick) {
            holder.iv_img2.setImageResource(R.mipmap.ic_play);
        } else {
            holder.iv_img2.setImageResource(R.mipmap.ic_play_gray);
        }


        // Captured as finals so the tv_lianxi click handler below can read them; a zy_count of 0
        // hides the practice link.
        final int zy_count = chapters.get(groupPosition).sections.get(childPosition).zy_count;
        final int zy_done = chapters.get(groupPosition).sections.get(childPosition).zy_done;

        if (zy_count == 0) {
            holder.tv_lianxi.setVisibility(View.GONE);
        } else {
            holder.tv_lianxi.setVisibility(View.VISIBLE);
        }

        String sub_title = chapters.get(groupPosition).sections.get(childPosition).sub_title;
        // A null sub_title adds nothing, so title "1.1" with sub_title "Intro" shows "1.1Intro",
        // and with null shows "1.1".
        holder.text2.setText(chapters.get(groupPosition).sections.get(childPosition).title + (sub_title == null ? "" : sub_title));
        //时长：
        holder.tv_time.setText("时长：" + chapters.get(groupPosition).sections.get(childPosition).video_length);

        // The listener is replaced on every bind, so a recycled row acts on the section it
        // currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears isClick on every section of every chapter and sets it only at
                // (groupPosition, childPosition), so at most one section is marked; e.g. tapping
                // group 1 child 0 unmarks group 0 child 2. Chapters with null sections are
                // skipped.
                for (int i = 0; i < chapters.size(); i++) {
                    if (chapters.get(i).sections == null) {
                        continue;
                    }
                    for (int j = 0; j < chapters.get(i).sections.size(); j++) {
                        if (j == childPosition && i == groupPosition) {
                            chapters.get(i).sections.get(j).isClick = true;
                        } else {
                            chapters.get(i).sections.get(j).isClick = false;
                        }
                    }
                }
                // Redraws all rows so the play icons match the updated flags.
                notifyDataSetChanged();


                // With no listener set, a tap only moves the highlight.
                if (listener != null) {
                    listener.playCourse(chapters.get(groupPosition).sections.get(childPosition).video_link, chapters.get(groupPosition).sections.get(childPosition).allow_try, chapters.get(groupPosition).sections.get(childPosition).id);
                }
            }
        });

        holder.tv_lianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // zy_done 0 opens the exercise screen and 1 opens the report screen; any other
                // value does nothing. Both pass the section id as a String extra "section_id".
                if (zy_done == 0) {
                    Intent intent = new Intent(context, CourseXiTiLianXiActivity.class);
                    intent.putExtra("section_id", chapters.get(groupPosition).sections.get(childPosition).id + "");
                    context.startActivity(intent);
                } else if (zy_done == 1) {//已练习--lianxibaogao
                    Intent intent = new Intent(context, CourseLianxiBaoGaoActivity.class);
                    intent.putExtra("section_id", chapters.get(groupPosition).sections.get(childPosition).id + "");
                    context.startActivity(intent);
                }
            }
        });


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; taps are handled by the row click listener set in
        // getChildView.
        return false;
    }

    /**
     * Stays null until setListener is called; the click handler checks for that.
     */
    private PlayCourseListener listener;

    public void setListener(PlayCourseListener listener) {
        this.listener = listener;
    }

    public interface PlayCourseListener {
        /**
         * Receives the tapped section's video_link, allow_try and id, in that order.
         */
        void playCourse(String url, int allow_try, int section_id);

    }
}
