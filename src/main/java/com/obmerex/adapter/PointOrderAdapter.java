/*
 * Lists point-shop orders in a RecyclerView, each row showing order number, product image, title,
 * quantity, unit and total price in points. The order status picks which of two labels is visible.
 * Only for status 2 does tapping tvStatus pass the order id to cancleOrderListener.sureReceive.
 * setData replaces the list and redraws, and setListener supplies the callback.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.mode.PointOrderResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PointOrderAdapter extends RecyclerView.Adapter<PointOrderAdapter.ViewHolder> {
    private final Context context;

    public PointOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null until setData, which getItemCount reports as zero rows.
     */
    private List<PointOrderResponse.DataBean> data;

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_point_order, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        PointOrderResponse.DataBean dataBean = data.get(i);
        // Captured here so the tvStatus click handler sees the status of the order this row was
        // bound to.
        int status = dataBean.status;
        // Status 1 shows the waiting-for-shipment label and hides the action.
        if (status == 1) {
            viewHolder.tvCancle.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setVisibility(View.GONE);
            viewHolder.tvCancle.setText("等待发货");
        } else if (status == 2) {
            viewHolder.tvCancle.setVisibility(View.GONE);
            viewHolder.tvStatus.setVisibility(View.VISIBLE);
            viewHolder.tvStatus.setText("确认收货");
        } else if (status == 3) {
            viewHolder.tvCancle.setVisibility(View.GONE);
            viewHolder.tvStatus.setVisibility(View.GONE);
        } else if (status == 0) {
            viewHolder.tvCancle.setVisibility(View.GONE);
            viewHolder.tvStatus.setVisibility(View.GONE);
        }

        // With num 2, price 200 and single_price 100 the row shows "共2件商品", "合计：200积分", "x2" and
        // "100积分"; the total is displayed as sent, not computed from num and single_price.
        viewHolder.tvOrderNum.setText("订单号：" + dataBean.out_trade_no);
        viewHolder.tvGoodsCount.setText("共" + dataBean.num + "件商品");
        viewHolder.tvTotalPrice.setText("合计：" + dataBean.price + "积分");
        viewHolder.tvTitle.setText(dataBean.title);
        viewHolder.tvCount.setText("x" + dataBean.num);
        viewHolder.tvPrice.setText(dataBean.single_price + "积分");

        // The same mipmap is shown while loading and if loading fails.
        Glide.with(context)
                .load(dataBean.photo)
                .apply(new RequestOptions()
                        .error(R.mipmap.ic_zhanweitu)
                        .placeholder(R.mipmap.ic_zhanweitu))
                .into(viewHolder.ivPhoto);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Attached on every bind but acts only for status 2, and only once a listener is set; the
        // numeric id is passed as a string.
        viewHolder.tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 2) {
                    if (listener != null) {
                        listener.sureReceive("" + dataBean.id);
                    }
                }
            }
        });

    }

    public interface cancleOrderListener {
        void sureReceive(String id);
    }

    /**
     * Null until setListener; confirm taps are then ignored.
     */
    private cancleOrderListener listener;

    public void setData(List<PointOrderResponse.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setListener(cancleOrderListener listener) {
        this.listener = listener;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they are set before any bind
     * call.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.iv_photo)
        RoundedImageView ivPhoto;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_sub_title)
        TextView tvSubTitle;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.tv_cancle)
        TextView tvCancle;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
