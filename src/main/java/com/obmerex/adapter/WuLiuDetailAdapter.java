/*
 * Shows the tracking history of an order, one step per row in item_wuliu_detail, with the accept
 * station and time. The first row gets a red dot and later rows a gray one. The connecting line is
 * hidden on the last row, so the timeline ends there. View fields in the holder are filled by
 * ButterKnife through its ViewBinding class.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.mode.WuLiuResponse;

import java.util.List;

public class WuLiuDetailAdapter extends RecyclerView.Adapter<WuLiuDetailAdapter.ViewHolder> {

    private final Context context;

    /**
     * null until setData runs; getItemCount then reports 0, so onBindViewHolder never reads a null
     * list.
     */
    private  List<WuLiuResponse.DataBean.OrderBean.MailInfoBean> mDatas;

    public WuLiuDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mDatas==null?0:mDatas.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wuliu_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Both branches are set because holders are recycled. With 3 steps, rows 0 and 1 show the
        // line and row 2 hides it.
        if(position==mDatas.size()-1){
            holder.line.setVisibility(View.GONE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
        }

        // Only row 0 gets the red dot; every other row is reset to gray, so a recycled first row
        // loses its red dot.
        if(position==0){
            holder.ivPhoto.setImageResource(R.drawable.circle_red);
        }else{
            holder.ivPhoto.setImageResource(R.drawable.circle_gray);
        }
        final WuLiuResponse.DataBean.OrderBean.MailInfoBean mailInfoBean = mDatas.get(position);
        holder.tvAddress.setText(mailInfoBean.AcceptStation);
        holder.tvTime.setText(mailInfoBean.AcceptTime);

    }


    /**
     * Keeps the list by reference and redraws all rows.
     */
    public void setData(List<WuLiuResponse.DataBean.OrderBean.MailInfoBean> data) {
        this.mDatas = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.line)
        View line;
        public ViewHolder(View view) {
            super(view);

            // Fills the @BindView fields; they stay null until this call returns.
            ButterKnife.bind(this, view);

        }
    }


}
