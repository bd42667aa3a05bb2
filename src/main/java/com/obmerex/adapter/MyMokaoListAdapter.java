/*
 * Lists mock exam entries with their title and start time and sends a tap to one of two exam
 * screens. setData stores the list and redraws all rows; each bound row gets a click listener that
 * checks exam_log_id to choose between ZhenTiBaoGaoActivity and ZhenTiKaoshiActivity.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.activity.question.ZhenTiBaoGaoActivity;
import com.obmerex.activity.question.ZhenTiKaoshiActivity;
import com.obmerex.mode.MyMkResponse;

import java.util.List;

public class MyMokaoListAdapter extends RecyclerView.Adapter<MyMokaoListAdapter.ViewHolder> {


    private final Context context;
    /**
     * Null until setData; getItemCount then returns 0, so onBindViewHolder never reads it.
     */
    private List<MyMkResponse.DataBean> data;


    public MyMokaoListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return data==null ? 0:data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_mokao,viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyMokaoListAdapter.ViewHolder viewHolder, int i) {
        MyMkResponse.DataBean dataBean = data.get(i);
        // Read once at bind time, so the listener below decides on the value the row was bound
        // with.
        int exam_log_id = dataBean.exam_log_id;
        viewHolder.tv_title.setText(dataBean.title);
        viewHolder.tv_time.setText(dataBean.start_time);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A positive id, for example 42, opens ZhenTiBaoGaoActivity with exam_log_id "42"
                // as a string extra; zero opens ZhenTiKaoshiActivity with sj_id and type "moni"; a
                // negative id starts nothing.
                if (exam_log_id > 0) {
                    Intent intent = new Intent(context, ZhenTiBaoGaoActivity.class);
                    intent.putExtra("exam_log_id", "" + dataBean.exam_log_id);
                    context.startActivity(intent);

                } else if (exam_log_id == 0) {
                    Intent intent = new Intent(context, ZhenTiKaoshiActivity.class);
                    intent.putExtra("sj_id", "" + dataBean.sj_id);
                    intent.putExtra("type", "moni");
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Shares the caller's list rather than copying it, and rebinds every row.
     */
    public void setData(List<MyMkResponse.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private TextView tv_play;
        private TextView tv_time;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_play = itemView.findViewById(R.id.tv_play);
        }
    }
}
