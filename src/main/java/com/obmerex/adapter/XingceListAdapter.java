/*
 * Lists wrong-question entries in item_xingce, one per question, showing the question text and how
 * many times it was answered wrong. The type fixed at construction decides whether the count is
 * shown: type 2 hides it. Tapping a row opens CuotiBenJieXiDetailActivity for that question.
 * setData replaces the list and redraws all rows.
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
import com.obmerex.activity.question.CuotiBenJieXiDetailActivity;
import com.obmerex.mode.XingceResponse;

import java.util.List;

public class XingceListAdapter extends RecyclerView.Adapter<XingceListAdapter.ViewHolder> {

    private List<XingceResponse.DataBean.TmsBean> data;
    private Context context;
    /**
     * Set once in the constructor; only the value 2 changes behaviour, hiding the wrong-count
     * text.
     */
    private int type;
    public XingceListAdapter(Context context, int type) {
        this.context=context;
        this.type=type;
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xingce, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reached only after setData gives a non-null list, since getItemCount returns 0 for null.
        final XingceResponse.DataBean.TmsBean dataBean = data.get(position);

       // Both branches are set because holders are reused across rows.
       if(type==2){
           holder.tv_wrong_count.setVisibility(View.GONE);
       }else{
           holder.tv_wrong_count.setVisibility(View.VISIBLE);
       }

        holder.tv_content.setText(dataBean.title);
        // The text is still set when hidden; a wrong_count of 3 gives "做错3次".
        holder.tv_wrong_count.setText("做错"+dataBean.wrong_count+"次"+"");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CuotiBenJieXiDetailActivity.class);
                // The question id goes out as a string under "timu_id", taken from the entry
                // captured at bind time.
                intent.putExtra("timu_id",dataBean.id+"");
                context.startActivity(intent);
            }
        });

    }

    /**
     * Keeps the list by reference; null empties the view.
     */
    public void setData(List<XingceResponse.DataBean.TmsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time,tv_wrong_count;
        private TextView tv_content;

        public ViewHolder(View view) {
            super(view);
            tv_time=(TextView) view.findViewById(R.id.tv_time);
            tv_content=(TextView) view.findViewById(R.id.tv_content);
            tv_wrong_count=(TextView) view.findViewById(R.id.tv_wrong_count);

        }
    }
}
