/*
 * Shows a fixed five rows in item_zhentidatika, and each bind gives the row's grid a new
 * GvLinxiBaoGaoAdapter. The row count does not depend on any data, and nothing is passed to the
 * grid adapter except the context.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;

public class ZhenTiDatikaListAdapter extends RecyclerView.Adapter<ZhenTiDatikaListAdapter.ViewHolder> {

    private final Context context;

    public ZhenTiDatikaListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Always five rows, whatever the context or screen state.
        return 5;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhentidatika, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // A new grid adapter is created on each bind, so a recycled row does not share the
        // previous row's adapter.
        holder.gridView.setAdapter(new GvLinxiBaoGaoAdapter(context));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public GridView gridView;

        public TextView mView;

        public ViewHolder(View view) {
            super(view);
            gridView=(GridView)view.findViewById(R.id.gridView);

        }
    }


}
