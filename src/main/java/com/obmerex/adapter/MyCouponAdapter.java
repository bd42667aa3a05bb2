/*
 * Shows a list of coupons in a RecyclerView, one item_my_coupon row per entry. setData stores the
 * list and redraws all rows, and onBindViewHolder picks a background and status badge from statusX
 * and fills the price, limit and time text. Tapping a row's goUse view hands its coupon_id, as a
 * string, to the listener given to setListener, but only for coupons whose status allows it.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.mode.MyCouponResponse;

import java.util.List;

public class MyCouponAdapter extends RecyclerView.Adapter<MyCouponAdapter.ViewHolder> {


    /**
     * Null until setData is called; getItemCount then reports zero, so no row is bound.
     */
    private List<MyCouponResponse.DataBean> data;
    /**
     * Optional, and read at tap time, so it may be set before or after rows are bound.
     */
    private UseCouponListener listener;
    private Context context;

    public MyCouponAdapter(Context context) {
        this.context= context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_coupon,viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        MyCouponResponse.DataBean dataBean = data.get(i);
        int statusX = dataBean.statusX;

        // Status 1 gets the red background with no badge, 2 the orange one with the used badge,
        // and any other value, such as 0 or 3, the gray one with the expiry badge. Every branch
        // sets both background and badge visibility because a recycled row keeps whatever the
        // previous entry left.
        if (statusX == 1) {
            viewHolder.rlBg.setBackgroundResource(R.mipmap.bg_red_coupon);
            viewHolder.ivStatus.setVisibility(View.GONE);
        } else if (statusX == 2){
            viewHolder.rlBg.setBackgroundResource(R.mipmap.bg_orange_coupon);
            viewHolder.ivStatus.setVisibility(View.VISIBLE);
            viewHolder.ivStatus.setImageResource(R.mipmap.used_coupon);
        } else {
            viewHolder.rlBg.setBackgroundResource(R.mipmap.bg_gray_coupon);
            viewHolder.ivStatus.setVisibility(View.VISIBLE);
            viewHolder.ivStatus.setImageResource(R.mipmap.guoqi_coupon);
        }

        // Concatenating with an empty string turns money into a String before it is shown.
        viewHolder.tvPrice.setText(""+dataBean.money);
        viewHolder.tvManjian.setText(dataBean.full_limit);
        viewHolder.tvTime.setText("有效时间："+dataBean.start_time+"-"+dataBean.end_time);

        // A new listener replaces the old one on every bind, so a recycled row never acts on a
        // previous entry's coupon.
        viewHolder.goUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Coupons with status 2 or 3 are ignored; any other status, for example 1, passes
                // coupon_id on, and nothing happens while no listener is set.
                if (statusX != 2) {
                    if (statusX != 3) {
                        if (listener != null) {
                            listener.useCoupon(""+dataBean.coupon_id);
                        }
                    }
                }
            }
        });

    }

    //数量
    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setData(List<MyCouponResponse.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_danwei)
        TextView tvDanwei;
        @BindView(R.id.tv_diyongjuan)
        TextView tvDiyongjuan;
        @BindView(R.id.tv_manjian)
        TextView tvManjian;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.go_use)
        TextView goUse;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    public interface UseCouponListener{
        void useCoupon(String coupon_id);
    }

    public void setListener(UseCouponListener listener) {
        this.listener = listener;
    }
}
