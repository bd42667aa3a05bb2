/*
 * Lists six fixed question-bank titles, one text row each. The item id is the row position, and
 * callers map positions to screens, so reordering the names changes where each row leads.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmerex.R;

/**
 * The question-bank menu. Its users open a screen by row position, in this order.
 */
public class GongKaoTikuAdapter extends BaseAdapter {

    private Context context;
    private String[] names = {"练习分类", "历年真题", "全民模考", "做题记录", "错题本", "我的收藏"};

    public GongKaoTikuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only its title is reset, so the row layout must
        // hold tv_name.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gongkao_tiku, null);
        }
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_name.setText(names[position]);
        return convertView;
    }
}
