/*
 * Shows a fixed menu grid of course sections, each an icon with a label. Both come from two
 * parallel arrays indexed by position.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmerex.R;

public class GvCourseAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Parallel to names: entry i of each describes the same cell, so any change to one array must
     * keep the same order and length in the other.
     */
    private int[] imgs = {R.mipmap.ic_course_gongkaike, R.mipmap.ic_course_bishi, R.mipmap.ic_curse_mianshi, R.mipmap.ic_course_mianshouke, R.mipmap.ic_course_shiyedanwei, R.mipmap.ic_shg, R.mipmap.ic_course_shucheng,R.mipmap.ic_course_mairilian};
    private String[] names = {"公开课", "笔试课", "面试课", "一对一", "微课堂", "生活馆", "书城","每日一题"};

    public GvCourseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count comes from imgs, so names needs at least as many entries. Both hold eight
        // entries now.
        return imgs.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gv_course, null);
        }
        ImageView iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        iv_img.setImageResource(imgs[position]);
        tv_name.setText(names[position]);
        return convertView;
    }
}
