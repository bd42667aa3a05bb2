/*
 * Shows a grid of time labels in which up to two cells can be highlighted at once. The labels come
 * from the array given to the constructor. The two highlighted indexes are set separately by
 * setPosition1 and setPosition2, and each setter redraws the grid.
 */
package com.obmerex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmerex.R;

public class GvChooseTimeAdapter extends BaseAdapter {

    private Context context;
    private String[] times;

    public GvChooseTimeAdapter(Activity context, String[] times) {
        this.context = context;
        this.times = times;
    }

    @Override
    public int getCount() {
        return times.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * -1 matches no cell, so nothing is highlighted until a setter is called.
     */
    private int mPosition1 = -1;
    private int mPosition2 = -1;

    /**
     * Example: setPosition1(2) then setPosition2(5) draws cells 2 and 5 red. Setting both to the
     * same index highlights only that one cell.
     */
    public void setPosition2(int position2) {
        this.mPosition2 = position2;
        notifyDataSetChanged();
    }

    public void setPosition1(int position1) {
        this.mPosition1 = position1;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gv_choosetime, null);
        }
        TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        LinearLayout ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
        tv_time.setText(times[position]);
        // A cell is drawn red if it matches either index. Otherwise the gray style and black text
        // are set, so a recycled view loses an old highlight.
        if (mPosition1 == position || mPosition2 == position) {
            ll_bg.setBackgroundResource(R.drawable.solid_3radius_red);
            tv_time.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            ll_bg.setBackgroundResource(R.drawable.solid_2radius_gray);
            tv_time.setTextColor(context.getResources().getColor(R.color.black));
        }
        return convertView;
    }

    private int clicks;
}
