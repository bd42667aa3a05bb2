/*
 * Shows completed course downloads as a RecyclerView list, each row a thumbnail and title, and
 * opens the chapter screen for a tapped row. A delete mode swaps the thumbnail for a checkbox.
 * Ticked row positions are kept in a list that setDetele and isCheck take from the caller and then
 * change in place, so the caller and the adapter share one selection. Each checkbox tap reports
 * the whole current list to the DeleteListener.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.activity.mine.DownZhangJieActivity;
import com.obmerex.mode.DownLoadCourseBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownLoadCompleteAdapter extends RecyclerView.Adapter<DownLoadCompleteAdapter.ViewHolder> {

    private List<DownLoadCourseBean> tasks;
    private Context context;
    private boolean isDelete;
    private DeleteListener listener;
    private List<Integer> positions = new ArrayList<>();
    private String[] urls;

    /**
     * The list is held by reference, not copied; setData replaces it.
     */
    public DownLoadCompleteAdapter(Context context, List<DownLoadCourseBean> beanList) {
        this.context = context;
        this.tasks = beanList;
    }

    @Override
    public int getItemCount() {
        return tasks == null ? 0 : tasks.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_complete, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final DownLoadCourseBean bean = tasks.get(position);
        // The placeholder and error image are the same, so a missing or failing photo URL still
        // shows a picture.
        Glide.with(context).load(bean.photo).apply(new RequestOptions().placeholder(R.mipmap.ic_zhanweitu).error(R.mipmap.ic_zhanweitu)).into(holder.iv_photo);
        holder.tv_name.setText(bean.title);
        if (isDelete) {
            holder.cb_delete.setVisibility(View.VISIBLE);
            holder.iv_photo.setVisibility(View.GONE);
        } else {
            holder.cb_delete.setVisibility(View.GONE);
            holder.iv_photo.setVisibility(View.VISIBLE);
        }
        // The checkbox state follows the shared selection list, so a manual tick survives a rebind.
        holder.cb_delete.setChecked(positions.contains(position));
        // The selection changes only when a listener is set; without one the box toggles on
        // screen, but the next rebind resets it from positions.
        holder.cb_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (((CheckBox) v).isChecked()) {
                        positions.add(position);
                    } else {
                        // Integer.valueOf makes this remove the value rather than the element at
                        // index position; for positions [2, 5] and position 5 the result is [2],
                        // where remove(5) by index would throw.
                        positions.remove(Integer.valueOf(position));
                    }
                    listener.deleteVideo(positions);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DownZhangJieActivity.class);
                intent.putExtra("title",tasks.get(position).title);
                // The cast needs lubo's runtime list type to be Serializable, or it throws
                // ClassCastException.
                intent.putExtra("zhangjielist", (Serializable) tasks.get(position).lubo);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Adopts the caller's list as the selection, so later ticks appear in it too.
     */
    public void setDetele(boolean delete,List<Integer> positions) {
        isDelete = delete;
        this.positions = positions;
        notifyDataSetChanged();
    }

    /**
     * Clears the list passed in, not a copy; for 3 rows, b true leaves it as [0, 1, 2].
     */
    public void isCheck(boolean b,List<Integer> positions){
        this.positions = positions;
        // Select-all lists every row once; turning it off empties the selection.
        this.positions.clear();
        if (b) {
            for (int i = 0; i < getItemCount(); i++) {
                this.positions.add(i);
            }
        }
        notifyDataSetChanged();
    }

    public void setData(List<DownLoadCourseBean> beanList) {
        tasks = beanList;
        notifyDataSetChanged();
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox cb_delete;
        private TextView tv_name, tv_label;
        private RoundedImageView iv_photo;

        public ViewHolder(View itemView) {
            super(itemView);
            cb_delete = (CheckBox) itemView.findViewById(R.id.cb_delete);
            iv_photo = (RoundedImageView) itemView.findViewById(R.id.iv_photo);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_label = (TextView) itemView.findViewById(R.id.tv_label);
        }

    }

    public interface DeleteListener {
        void noDeleteVideo(int position);
        void deleteVideo(List<Integer> positions);
    }

}
