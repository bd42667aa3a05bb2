/*
 * Shows a fixed five rows, each with a progress bar and a grid backed by a new
 * GvLinxiBaoGaoAdapter. Each row can be expanded or collapsed by tapping its header. The open
 * state lives in a SparseBooleanArray keyed by adapter position, so it survives recycling: every
 * bind reapplies it through applyExpanded. A collapsed row shows the arrow drawable the layout had
 * when the holder was created, and an open row shows ic_top.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.utils.Util;

public class ZhenTiDaTiQingKuangAdapter extends RecyclerView.Adapter<ZhenTiDaTiQingKuangAdapter.ViewHolder> {

    private final Context context;
    /**
     * Maps adapter position to open state; a position never tapped reads as false, so every row
     * starts collapsed.
     */
    private final SparseBooleanArray expanded = new SparseBooleanArray();

    public ZhenTiDaTiQingKuangAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed and does not depend on any data.
        return 5;
    }

    @NonNull
    @Override
    public ZhenTiDaTiQingKuangAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ZhenTiDaTiQingKuangAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhentidatiqingkuang, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ZhenTiDaTiQingKuangAdapter.ViewHolder holder, int position) {


        // A new grid adapter is created on every bind, including rebinds of the same row.
        holder.gridView.setAdapter(new GvLinxiBaoGaoAdapter(context));

        //设置ProgressBar 颜色
        Util.setPbColor(context, holder.pb, R.color.pb_progress, R.color.pb_bg,3);
        // The progress is a fixed value, the same for every row.
        holder.pb.setProgress(30);


        // A tap toggles the grid and the arrow; the state is kept per position.
        applyExpanded(holder, expanded.get(position));
        holder.llExpend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than at bind time, so the state is
                // stored under the row's current position.
                int pos = holder.getAdapterPosition();
                // NO_POSITION occurs while the row is being removed or not yet laid out; the tap
                // is ignored then.
                if (pos == RecyclerView.NO_POSITION) return;
                // Inverts the stored state: a row never tapped reads false and becomes open.
                boolean open = !expanded.get(pos);
                expanded.put(pos, open);
                applyExpanded(holder, open);
            }
        });


    }

    /**
     * Sets both the grid visibility and the arrow for the given state. Both branches write the
     * arrow, so a recycled holder never keeps the previous row's arrow.
     */
    private void applyExpanded(ViewHolder holder, boolean open) {
        holder.gridView.setVisibility(open ? View.VISIBLE : View.GONE);
        if (open) {
            holder.iv_arrow.setImageResource(R.drawable.ic_top);
        } else {
            holder.iv_arrow.setImageDrawable(holder.collapsedArrow);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Captured once, before any bind changes the arrow, so collapsing can restore the layout's
         * original image.
         */
        private Drawable collapsedArrow;

        public GridView gridView;
        public ProgressBar pb;
        public ImageView iv_arrow;


        public LinearLayout llExpend;

        public TextView mView;

        public ViewHolder(View view) {
            super(view);

            gridView = (GridView) view.findViewById(R.id.gridView);
            pb = (ProgressBar) view.findViewById(R.id.pb);
            iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
            collapsedArrow = iv_arrow.getDrawable();

            llExpend = (LinearLayout) view.findViewById(R.id.ll_expend);

        }
    }
}
