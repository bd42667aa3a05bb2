/*
 * Lists one row per CuotiBenResponse.DataBean, showing its name and wrong_count, with two buttons
 * per row. The first button opens CuoTiBenFuxiActivity and the second opens
 * CuoTiBenLianXiActivity, each receiving the row's id as a String extra named "id". Rows appear
 * only after setData supplies the list; before that the list is null and the count is zero.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.activity.question.CuoTiBenFuxiActivity;
import com.obmerex.activity.question.CuoTiBenLianXiActivity;
import com.obmerex.mode.CuotiBenResponse;

import java.util.List;

public class CuotibenListAdapter extends RecyclerView.Adapter<CuotibenListAdapter.ViewHolder> {


    /**
     * Stays null until setData is called; it holds the caller's list reference rather than a copy.
     */
    private List<CuotiBenResponse.DataBean> data;
    private final Context context;

    public CuotibenListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so its layout params resolve, but with
        // attachToRoot false, because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cuotiben, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CuotiBenResponse.DataBean dataBean = data.get(position);
        holder.tv_title.setText(dataBean.name);
        // Concatenating with "" routes the count through setText(CharSequence), so a number is
        // never taken as a string resource id.
        holder.tv_wrong_count.setText("" + dataBean.wrong_count);
        // Both listeners are set again on every bind, so a recycled holder's buttons always act on
        // the row currently bound, via the captured dataBean.
        holder.tv_fuxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CuoTiBenFuxiActivity.class);
                // The id is sent as a String, for example 42 becomes "42", so the receiving screen
                // has to read it with getStringExtra.
                intent.putExtra("id", ""+dataBean.id);
                context.startActivity(intent);
            }
        });

        holder.tv_lianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CuoTiBenLianXiActivity.class);
                intent.putExtra("id", ""+dataBean.id);
                context.startActivity(intent);
            }
        });

    }


    /**
     * Replaces the list reference and rebinds every visible row; passing null empties the list.
     */
    public void setData(List<CuotiBenResponse.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Finds the four views once when the holder is created, so onBindViewHolder does no view
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private TextView tv_wrong_count;
        private TextView tv_fuxi;
        private TextView tv_lianxi;

        public ViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_wrong_count = (TextView) view.findViewById(R.id.tv_wrong_count);
            tv_fuxi = (TextView) view.findViewById(R.id.tv_fuxi);
            tv_lianxi = (TextView) view.findViewById(R.id.tv_lianxi);
        }
    }
}
