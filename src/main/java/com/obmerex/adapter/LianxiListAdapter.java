/*
 * Lists question-practice records, showing each one's title, time, total count, correct count, and
 * a marker for records not yet submitted. A tap routes on two things: the type string given to the
 * constructor ("exercise" or anything else) and whether is_submit is 1. That gives four
 * destinations: two report screens that receive the record id as exercise_log_id or exam_log_id,
 * and two review screens that receive log_id plus the type. setData swaps in the list and redraws
 * all rows.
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
import com.obmerex.activity.question.LianxiBaoGaoActivity;
import com.obmerex.activity.question.ZhenTiBaoGaoActivity;
import com.obmerex.activity.question.ZuoTiJiLuListActivity;
import com.obmerex.activity.question.ZuotiJiluShiJuanActivity;
import com.obmerex.mode.DoQuestionRecordResponse;

import java.util.List;

public class LianxiListAdapter extends RecyclerView.Adapter<LianxiListAdapter.ViewHolder> {
    private final Context context;
    private List<DoQuestionRecordResponse.DataBean> data;
    /**
     * Compared only against "exercise"; any other value, including null, takes the exam-side
     * routes.
     */
    private final String type;

    public LianxiListAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows until setData is called.
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LianxiListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lianxi_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DoQuestionRecordResponse.DataBean dataBean = data.get(position);
        int total_count = dataBean.total_count;
        int right_count = dataBean.right_count;
        int wrong_count = dataBean.wrong_count;
        int is_submit = dataBean.is_submit;
        holder.tv_title.setText(dataBean.cat_name);
        holder.tv_time.setText(dataBean.add_time);
        // The counts are turned into Strings before setText, because setText with an int would be
        // read as a string resource id.
        holder.tv_total_ts.setText(total_count + "");
        holder.tv_right_ts.setText(""+right_count);
        // Only is_submit == 1 hides the "not done" marker. Both branches set visibility because
        // rows are recycled.
        if (is_submit == 1) {
            holder.tv_nodo.setVisibility(View.GONE);
        } else {
            holder.tv_nodo.setVisibility(View.VISIBLE);
        }
        //item的点击事件，跳转到详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with type "exercise" and is_submit 0, the tap opens
                // ZuoTiJiLuListActivity with log_id and type. With any other type and is_submit 1,
                // it opens ZhenTiBaoGaoActivity with exam_log_id.
                if ("exercise".equals(type)) {
                    if (is_submit == 1) {
                        //已完成
                        Intent intent = new Intent(context, LianxiBaoGaoActivity.class);
                        // Record ids are always sent as String extras.
                        intent.putExtra("exercise_log_id", dataBean.id + "");
                        context.startActivity(intent);
                    } else {
                        //查看试卷
                        Intent intent = new Intent(context, ZuoTiJiLuListActivity.class);
                        intent.putExtra("log_id", dataBean.id + "");
                        intent.putExtra("type", type);
                        context.startActivity(intent);
                    }
                } else {
                    if (is_submit == 1) {
                        //已完成
                        Intent intent = new Intent(context, ZhenTiBaoGaoActivity.class);
                        intent.putExtra("exam_log_id", dataBean.id + "");
                        context.startActivity(intent);
                    } else {
                        //查看试卷
                        Intent intent = new Intent(context, ZuotiJiluShiJuanActivity.class);
                        intent.putExtra("log_id", dataBean.id + "");
                        intent.putExtra("type", type);
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_total_ts;
        private TextView tv_right_ts;
        private TextView tv_time;
        private TextView tv_nodo;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_total_ts = view.findViewById(R.id.tv_total_ts);
            tv_right_ts = view.findViewById(R.id.tv_right_ts);
            tv_time = view.findViewById(R.id.tv_time);
            tv_nodo = view.findViewById(R.id.tv_nodo);
        }
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setData(List<DoQuestionRecordResponse.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
