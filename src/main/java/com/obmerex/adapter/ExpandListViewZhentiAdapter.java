/*
 * Adapter for an ExpandableListView over a list of groups, where each group holds its papers in
 * sj. Group counts and items come from mListData; child counts and items come from each group's
 * sj. Rows are reused when the list passes one back. Every child bind sets the title and a new
 * click listener that starts whatever Intent paperIntent builds. A subclass can change where a
 * paper opens by overriding only paperIntent.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.obmerex.R;
import com.obmerex.activity.question.ZhenTiKaoshiActivity;
import com.obmerex.mode.ZhenTiResponse;

import java.util.List;

/**
 * Past papers (行测) in groups: a group row per group, a child row per paper. Tapping a paper
 * starts it in ZhenTiKaoshiActivity as a real paper ("zhenti").
 */
public class ExpandListViewZhentiAdapter extends BaseExpandableListAdapter {
    /**
     * Protected so that a subclass's paperIntent can build intents with the same context.
     */
    protected Context context;
    private List<ZhenTiResponse.DataBean> mListData;
    private LayoutInflater mInflate;

    public ExpandListViewZhentiAdapter(List<ZhenTiResponse.DataBean> mListData, Context context) {
        this.mListData = mListData;
        this.context = context;
        mInflate = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return mListData.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Every group's sj must be non-null, or counting its children throws.
        return mListData.get(i).sj.size();
    }

    @Override
    public Object getGroup(int i) {
        return mListData.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return mListData.get(i).sj.get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are just positions, which is why hasStableIds returns false.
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
    public View getGroupView(int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mInflate.inflate(R.layout.item_zhenti_group, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.tv_title)).setText(mListData.get(groupPosition).name);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mInflate.inflate(R.layout.item_zhenti_sj, viewGroup, false);
        }
        // Final so the click listener below can capture the paper bound to this row.
        final ZhenTiResponse.DataBean.SjBean sj = mListData.get(groupPosition).sj.get(childPosition);
        ((TextView) view.findViewById(R.id.tv_title)).setText(sj.title);
        // Set on every bind, so a reused row opens its current paper and not the one it showed
        // before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(paperIntent(sj));
            }
        });
        return view;
    }

    /**
     * 做真题
     */
    protected Intent paperIntent(ZhenTiResponse.DataBean.SjBean sj) {
        Intent intent = new Intent(context, ZhenTiKaoshiActivity.class);
        // The paper id goes out as a string, so an id of 12 becomes "12".
        intent.putExtra("sj_id", sj.id + "");
        // The "zhenti" type tells ZhenTiKaoshiActivity to run a real paper; a subclass can return
        // a different type.
        intent.putExtra("type", "zhenti");
        return intent;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children are selectable, which lets the row's own click listener receive taps.
        return true;
    }
}
