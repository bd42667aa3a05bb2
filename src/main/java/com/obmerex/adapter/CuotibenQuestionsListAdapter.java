/*
 * Lists one row per CuoTiFuxiReponse.DataBean, showing its add_time, its title and a wrong-count
 * label. Tapping anywhere on a row opens CuotiBenJieXiDetailActivity with that row's timu_id. The
 * list arrives through setData, and the count is zero while it is still null.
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
import com.obmerex.activity.question.CuotiBenJieXiDetailActivity;
import com.obmerex.mode.CuoTiFuxiReponse;

import java.util.List;

public class CuotibenQuestionsListAdapter extends RecyclerView.Adapter<CuotibenQuestionsListAdapter.ViewHolder> {


    private List<CuoTiFuxiReponse.DataBean> data;
    private final Context context;

    public CuotibenQuestionsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; RecyclerView adds the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cuotiben_questions, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CuoTiFuxiReponse.DataBean dataBean = data.get(position);
        holder.tv_time.setText(dataBean.add_time);
        holder.tv_content.setText(dataBean.title);
        // Wraps the count in the label text, so a wrong_count of 3 shows as "做错3次".
        holder.tv_wrong_count.setText("做错" + dataBean.wrong_count + "次");

        // The whole row is the click target, and its listener is replaced on every bind so a
        // recycled view opens the row it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CuotiBenJieXiDetailActivity.class);
                // timu_id travels as a String extra under the key "timu_id", for example 17
                // becomes "17".
                intent.putExtra("timu_id", "" + dataBean.timu_id);
                context.startActivity(intent);
            }
        });
    }


    /**
     * Swaps in the new list and refreshes all rows; null clears the list.
     */
    public void setData(List<CuoTiFuxiReponse.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Caches the three TextViews when the holder is created so each bind only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_time;
        private TextView tv_content;
        private TextView tv_wrong_count;

        public ViewHolder(View view) {
            super(view);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_wrong_count = (TextView) view.findViewById(R.id.tv_wrong_count);
        }
    }
}
