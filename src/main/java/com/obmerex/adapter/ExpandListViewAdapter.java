/*
 * Builds a three-level expandable list of exercises from a list of LianXiResponse.Datas. The outer
 * adapter shows one row per top-level entry and gives each exactly one child, a nested
 * CustomExpandableListView driven by the inner SecondAdapter over that entry's data list.
 * SecondAdapter's groups are the second level and its children are the third. A tap at any level
 * opens ZuoLianXiActivity with an "exercise_id" extra built from that item's id. Every row view is
 * recycled through a holder object stored in the view's tag, and the inner adapter inflates with
 * the outer adapter's mInflate.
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
import com.obmerex.activity.question.ZuoLianXiActivity;
import com.obmerex.mode.LianXiResponse;
import com.obmerex.widget.CustomExpandableListView;

import java.util.List;

public class ExpandListViewAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Held by reference and never copied. Every bind and every click reads it again, so a caller
     * that changes the list must call notifyDataSetChanged on this adapter.
     */
    private List<LianXiResponse.Datas> mListData;
    private LayoutInflater mInflate;
    /**
     * Caches the top-level row's child views so a recycled row is rebound without repeating
     * findViewById.
     */
    class FirstHolder {
        ImageView iv_add, iv_lianxi1;
        TextView tv_rate, tv_title;
        LinearLayout ll_lianxi;
    }
    class SecondHolder {
        ImageView iv_lianxi2;
        TextView tv_rate, tv_title;
    }
    class ThirdHolder {
        TextView tv_rate, tv_title;
        ImageView iv_lianxi3;
    }

    public ExpandListViewAdapter(List<LianXiResponse.Datas> mListData, Context context) {
        this.mListData = mListData;
        this.context = context;
        mInflate = LayoutInflater.from(context);
    }
    @Override
    public int getGroupCount() {
        // mListData must be non-null here, because size() is called on it without a check.
        return mListData.size();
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
    public View getGroupView(final int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        FirstHolder holder;
        // When a view is recycled, its holder comes back from the tag set at inflation. The cast
        // assumes the list only hands back views that this method inflated.
        if (view == null) {
            holder = new FirstHolder();
            view = mInflate.inflate(R.layout.item_expand_lv_first, viewGroup, false);
            holder.iv_add = view.findViewById(R.id.iv_add);
            holder.tv_rate = view.findViewById(R.id.tv_rate);
            holder.tv_title = view.findViewById(R.id.tv_title);
            holder.iv_lianxi1 = view.findViewById(R.id.iv_lianxi1);
            holder.ll_lianxi = view.findViewById(R.id.ll_lianxi);
            view.setTag(holder);
        } else {
            holder = (FirstHolder) view.getTag();
        }
        // b is the group's expanded flag, and it picks the indicator image. Both branches set an
        // image so that a recycled row never keeps the icon from its previous position.
        if (b) {
            holder.iv_add.setImageResource(R.mipmap.ic_orange_jian);
        } else {
            holder.iv_add.setImageResource(R.drawable.ic_add_orange);
        }
        // The listener is replaced on every bind so that it captures the current groupPosition.
        // Without this, a recycled row would open the exercise of whatever row it was first bound
        // to.
        holder.ll_lianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //做练习
                Intent intent = new Intent(context, ZuoLianXiActivity.class);
                // The id is turned into a String by concatenation, so an id of 42 is sent as "42".
                intent.putExtra("exercise_id", mListData.get(groupPosition).id+"");
                context.startActivity(intent);
            }
        });
        holder.tv_title.setText(mListData.get(groupPosition).name);
        holder.tv_rate.setText(mListData.get(groupPosition).rate);
        return view;
    }

    @Override
    public int getChildrenCount(int i) {
        // Always 1, because the single child is the nested list that holds the whole second level
        // of the group.
        return 1;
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
    public View getChildView(final int groupPosition, final int i1, boolean b,  View view,
                             final ViewGroup viewGroup) {
        // The recycled view is reused as the nested list, and a new one is built only when none is
        // passed in. A fresh SecondAdapter is still set on every bind.
        CustomExpandableListView secondListView = (CustomExpandableListView) view;
        if (view == null) {
            secondListView = new CustomExpandableListView(context);
        }
        // Removes the platform's default expand arrow from the nested list.
        secondListView.setGroupIndicator(null);
        // Binds this group's second-level list. If that list is null, the nested list shows
        // nothing, because SecondAdapter.getGroupCount returns 0 for it.
        secondListView.setAdapter(new SecondAdapter(context, mListData.get(groupPosition).data));
        return secondListView;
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
     * Adapter for the nested list. Its groups come from secondData, and each group's children come
     * from that item's own data list.
     */
    class SecondAdapter extends BaseExpandableListAdapter{
        Context context;
        List<LianXiResponse.Datas.DataBean> secondData;
        LayoutInflater inflater;
        public SecondAdapter(Context context, List<LianXiResponse.Datas.DataBean> secondData) {
            this.context = context;
            this.secondData = secondData;
            inflater = LayoutInflater.from(context);
        }
        @Override
        public int getGroupCount() {
            // A null list counts as empty, so a top-level entry with no second level expands to an
            // empty nested list.
            return secondData == null ? 0 : secondData.size();
        }

        @Override
        public int getChildrenCount(int i) {
            // A null third-level list gives zero children. This method is only called for indices
            // below getGroupCount, so secondData is non-null whenever it runs.
            List<LianXiResponse.Datas.DataBean1> datas = secondData.get(i).data;
            return datas == null ? 0 : datas.size();
        }

        @Override
        public Object getGroup(int i) {
            return secondData.get(i);
        }

        @Override
        public Object getChild(int i, int i1) {
            return secondData.get(i).data.get(i1);
        }

        @Override
        public long getGroupId(int i) {
            return i;
        }

        @Override
        public long getChildId(int i, int i1) {
            return i1;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean b, View view, ViewGroup viewGroup) {
            SecondHolder holder;
            if (view == null) {
                holder = new SecondHolder();
                // Uses the outer adapter's mInflate rather than this class's own inflater field.
                view = mInflate.inflate(R.layout.item_expand_lv_second, viewGroup, false);
                holder.tv_rate = view.findViewById(R.id.tv_rate);
                holder.tv_title = view.findViewById(R.id.tv_title);
                holder.iv_lianxi2 = view.findViewById(R.id.iv_lianxi2);
                view.setTag(holder);
            } else {
                holder = (SecondHolder) view.getTag();
            }
            holder.tv_title.setText(secondData.get(groupPosition).name);
            holder.tv_rate.setText(secondData.get(groupPosition).rate);
            // Only the iv_lianxi2 icon starts an exercise. The row itself keeps the list's default
            // group click, which expands and collapses the group.
            holder.iv_lianxi2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //做练习
                    Intent intent = new Intent(context, ZuoLianXiActivity.class);
                    intent.putExtra("exercise_id", secondData.get(groupPosition).id+"");
                    context.startActivity(intent);
                }
            });
            return view;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            // Children report themselves as selectable, but the exercise is actually started by
            // the row click listener set in getChildView.
            return true;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
            ThirdHolder holder;
            if (view == null) {
                holder = new ThirdHolder();
                view = mInflate.inflate(R.layout.item_expand_lv_third, viewGroup, false);
                holder.tv_rate = view.findViewById(R.id.tv_rate);
                holder.tv_title = view.findViewById(R.id.tv_title);
                view.setTag(holder);
            } else {
                holder = (ThirdHolder) view.getTag();
            }
            holder.tv_title.setText(secondData.get(groupPosition).data.get(childPosition).name);
            holder.tv_rate.setText(secondData.get(groupPosition).data.get(childPosition).rate);
            // The whole third-level row is clickable and sends the id of the third-level item at
            // [groupPosition][childPosition].
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //做练习
                    Intent intent = new Intent(context, ZuoLianXiActivity.class);
                    intent.putExtra("exercise_id", secondData.get(groupPosition).data.get(childPosition).id+"");
                    context.startActivity(intent);
                }
            });
            return view;
        }
    }



}
