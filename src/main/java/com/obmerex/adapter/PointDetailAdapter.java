/*
 * Shows point records in a RecyclerView, one row per record with its title, time and point value.
 * setData swaps the list and redraws every row. Each ViewHolder binds its fields through
 * ButterKnife when created, and onBindViewHolder only sets text.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.mode.PointDetailResponse;

import java.util.List;

public class PointDetailAdapter extends RecyclerView.Adapter<PointDetailAdapter.ViewHolder> {
    private final Context context;

    public PointDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null until setData, which getItemCount reports as zero rows.
     */
    private List<PointDetailResponse.DataBean> books;

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_point_detail, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        PointDetailResponse.DataBean dataBean = books.get(i);
        viewHolder.tvName.setText(dataBean.title);
        viewHolder.tvTime.setText(dataBean.add_time);
        // Appending "" turns the number into a string; passing an int to setText would be read as
        // a string resource id.
        viewHolder.tvPoint.setText(dataBean.point+"");

    }

    public void setData(List<PointDetailResponse.DataBean> books) {
        this.books = books;
        // Full refresh; there are no per-item change notifications.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_point)
        TextView tvPoint;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from this row view.
            ButterKnife.bind(this, itemView);
        }
    }
}
