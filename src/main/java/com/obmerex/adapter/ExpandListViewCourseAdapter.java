/*
 * Shows course chapters as groups and each chapter's sections as children. A section row shows a
 * play icon, a duration and a homework badge, and the badge's text, colour and background are
 * worked out from the section's homework counters, review flag, finish flag and start time.
 * Tapping a section makes it the only one flagged isClick across all chapters, redraws the list,
 * and reports the section to PlayCourseListener. Tapping the badge reports goLianxi instead. The
 * chapter list is held by reference and its isClick flags are written in place. setData swaps in a
 * new list and refreshes.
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

import java.util.Date;
import java.util.List;

public class ExpandListViewCourseAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<CourseDetailResponse.DataBean.ChaptersBean> chapters;
    private LayoutInflater mInflate;
    /**
     * An opaque tag passed unchanged to playCourse. It is never used for display.
     */
    private String type;
    class FirstHolder {
        ImageView iv_arrow, iv_img1;
        TextView text1;
    }
    class SecondHolder {
        ImageView iv_arrow, iv_img2;
        TextView text2, tv_time, tv_lianxi;
        LinearLayout ll_content;
    }
    private PlayCourseListener listener;
    public ExpandListViewCourseAdapter(Context context, List<CourseDetailResponse.DataBean.ChaptersBean> chapters,
                                       String type) {
        this.chapters = chapters;
        this.context = context;
        this.type = type;

        mInflate = LayoutInflater.from(context);
    }
    @Override
    public int getGroupCount() {
        // A null chapter list shows as an empty list.
        return chapters == null ? 0 : chapters.size();
    }

    @Override
    public Object getGroup(int i) {
        return null;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        FirstHolder holder;
        if (view == null) {
            holder = new FirstHolder();
            view = mInflate.inflate(R.layout.item_expend_curse_first, viewGroup, false);
            holder.iv_arrow = view.findViewById(R.id.iv_arrow);
            holder.iv_img1 = view.findViewById(R.id.iv_img1);
            holder.text1 = view.findViewById(R.id.tv_text1);
            view.setTag(holder);
        } else {
            holder = (FirstHolder) view.getTag();
        }
        // An expanded chapter shows the down arrow and the playing icon, and a collapsed one shows
        // the right arrow and the oval icon. Both images are set every time because rows are
        // recycled.
        if (b) {
            holder.iv_arrow.setImageResource(R.drawable.ic_down);
            holder.iv_img1.setImageResource(R.mipmap.ic_playing);
        } else {
            holder.iv_arrow.setImageResource(R.drawable.ic_right);
            holder.iv_img1.setImageResource(R.mipmap.ic_course_oval);
        }

        // The label is title and sub_title joined with no separator.
        holder.text1.setText(chapters.get(groupPosition).title+chapters.get(groupPosition).sub_title);
        return view;
    }

    @Override
    public int getChildrenCount(int i) {
        // A chapter whose sections list is null has no children.
        return chapters.get(i).sections == null ? 0 : chapters.get(i).sections.size();
    }

    @Override
    public Object getChild(int i, int i1) {
        return null;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b,View view,
                             ViewGroup viewGroup) {
        SecondHolder holder;
        if (view == null) {
            holder = new SecondHolder();
            view = mInflate.inflate(R.layout.item_expend_curse_second, viewGroup, false);
            holder.iv_arrow = view.findViewById(R.id.iv_arrow);
            holder.iv_img2 = view.findViewById(R.id.iv_img2);
            holder.text2 = view.findViewById(R.id.tv_text2);
            holder.tv_time = view.findViewById(R.id.tv_time);
            holder.tv_lianxi = view.findViewById(R.id.tv_lianxi);
            holder.ll_content = view.findViewById(R.id.ll_content);
            view.setTag(holder);
        } else {
            holder = (SecondHolder) view.getTag();
        }
        // isClick is the selection flag written by the row click handler below. After a tap it is
        // true for exactly one section.
        if (chapters.get(groupPosition).sections.get(childPosition).isClick) {
            holder.iv_img2.setImageResource(R.mipmap.ic_play);
        } else {
            holder.iv_img2.setImageResource(R.mipmap.ic_play_gray);
        }
        // These values are final copies taken at bind time, so the click listeners below report
        // the values shown in the row and not later edits to the section.
        final int zy_count = chapters.get(groupPosition).sections.get(childPosition).zy_count;
        final int zy_done = chapters.get(groupPosition).sections.get(childPosition).zy_done;
        final int is_yue = chapters.get(groupPosition).sections.get(childPosition).is_yue;
        final int is_finish =  chapters.get(groupPosition).sections.get(childPosition).is_finish;
        final long start_time =  chapters.get(groupPosition).sections.get(childPosition).start_time;
        // start_time is multiplied by 1000 before it goes into Date, which takes milliseconds, so
        // a value of 100 becomes 100000. The formatted string is then passed to
        // Util.getTimeDiffent with 3, and the result m drives the badge colour.
        String stime = Util.getDate(new Date(start_time*1000));
        long m = Util.getTimeDiffent(stime, 3);

        // Each branch sets visibility, text, colour and background explicitly. Otherwise a
        // recycled row could keep the badge state of another section. GONE also frees the badge's
        // space when there is no homework.
        if (zy_count == 0) {
            //没有作业 啥也不显示
            holder.tv_lianxi.setVisibility(View.GONE);
        } else {
            //有作业
            holder.tv_lianxi.setVisibility(View.VISIBLE);
            // Homework exists but is not done, so the label is fixed and only the style depends on
            // time and the finish flag.
            if (zy_done == 0) {
                //未做
                holder.tv_lianxi.setText("课前练习");
                // The red outline is used when m is above 10 or is_finish is not 1, and the gray
                // style otherwise. For example, is_finish 0 is red whatever m is, while is_finish
                // 1 with m 5 is gray.
                if (m > 10 || is_finish != 1){
                    //课还没上
                    holder.tv_lianxi.setBackgroundResource(R.drawable.stroke_2radius_red);
                    holder.tv_lianxi.setTextColor(context.getResources().getColor(R.color.red));

                } else {
                    holder.tv_lianxi.setTextColor(context.getResources().getColor(R.color.lightblack));
                    holder.tv_lianxi.setBackgroundResource(R.drawable.solid_2radius_gray);
                }

            } else {
                // Homework is done, so the review flag decides the badge. is_yue 0 gives the gray
                // style, and any other value gives the red outline.
                if (is_yue == 0) {
                    holder.tv_lianxi.setTextColor(context.getResources().getColor(R.color.lightblack));
                    //未批阅啊
                    holder.tv_lianxi.setText("待批阅");
                    holder.tv_lianxi.setBackgroundResource(R.drawable.solid_2radius_gray);
                } else {
                    //已批阅
                    holder.tv_lianxi.setText("已批阅");
                    holder.tv_lianxi.setBackgroundResource(R.drawable.stroke_2radius_red);
                    holder.tv_lianxi.setTextColor(context.getResources().getColor(R.color.red));
                }
            }

        }
        holder.text2.setText(chapters.get(groupPosition).sections.get(childPosition).title+chapters.get(groupPosition).sections.get(childPosition).sub_title);
        // The duration is shown after a fixed prefix, exactly as video_length holds it.
        holder.tv_time.setText("时长："+chapters.get(groupPosition).sections.get(childPosition).video_length);
        // Selection is cleared across every chapter, not only this one, so that just one section
        // stays highlighted in the whole list.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //只有被点击的小节 isClick = true，其余都为 false
                for(int m=0;m<chapters.size();m++) {
                    // Chapters without sections are skipped so that the inner loop never calls
                    // size() on null.
                    if (chapters.get(m).sections == null) {
                        continue;
                    }
                    for(int n=0;n<chapters.get(m).sections.size();n++) {
                        // Only the section matching both the chapter index and the section index
                        // is set to true.
                        if(n==childPosition&&m==groupPosition) {
                            chapters.get(m).sections.get(n).isClick = true;
                        }else {
                            chapters.get(m).sections.get(n).isClick = false;
                        }
                    }
                }
                // Redraws all visible rows so the play icons reflect the new isClick flags.
                notifyDataSetChanged();
                if (listener != null) {
                    // Reports the tapped section together with the adapter's type and the
                    // is_finish value captured at bind time.
                    listener.playCourse(chapters.get(groupPosition).sections.get(childPosition), type, is_finish);
                }
            }
        });
        // Forwards the section id and the captured homework state. The listener is attached even
        // when the badge is GONE, but it cannot be tapped then.
        holder.tv_lianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.goLianxi(chapters.get(groupPosition).sections.get(childPosition).id, zy_done, is_yue, is_finish, start_time);
                }
            }
        });
        return view;
    }
    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
    /**
     * Replaces the chapter list by reference and redraws. Any isClick flags already in the new
     * list are shown as they are.
     */
    public void setData(List<CourseDetailResponse.DataBean.ChaptersBean> chapters) {
        this.chapters = chapters;
        notifyDataSetChanged();
    }

    public void setListener(PlayCourseListener listener) {
        this.listener = listener;
    }
    /**
     * Callbacks for the two tap targets: playCourse for a section row and goLianxi for its
     * homework badge.
     */
    public interface PlayCourseListener {
        void playCourse(CourseDetailResponse.DataBean.ChaptersBean.SectionsBean sectionsBean, String type, int is_finish);
        void goLianxi(int id, int zy_done, int is_yue, int is_finish, long start_time);
    }
}
