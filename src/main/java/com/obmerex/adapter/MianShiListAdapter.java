/*
 * RecyclerView adapter for interview-course rows. It inflates item_bishi_second and has its
 * ViewHolder look up the image, title, price, lesson-count and label views once per created row.
 * setData stores a MyCourseListResponse list and asks for a full redraw.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.mode.MyCourseListResponse;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 面试课列表adapter
 */
public class MianShiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 必须 上下文
     */
    private final Context context;
    private List<MyCourseListResponse.DataBean> mDatas;

    public MianShiListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, since RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bishi_second, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {



    }

    public void setData(List<MyCourseListResponse.DataBean> mDatas) {
        // Only the reference is stored; notifyDataSetChanged rebinds every visible row.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's child views once, when RecyclerView creates the holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView iv_img;
        private TextView tv_title;
        private TextView tv_price;
        private TextView tv_curse_count;
        private TextView tv_label1, tv_label2;

        public ViewHolder(View view) {
            super(view);
            iv_img = view.findViewById(R.id.iv_img);
            tv_title = view.findViewById(R.id.tv_title);
            tv_price = view.findViewById(R.id.tv_price);
            tv_curse_count = view.findViewById(R.id.tv_curse_count);
            tv_label1 = view.findViewById(R.id.tv_label1);

        }
    }
}
