/*
 * Shows the books of one refund order as rows with a cover, title, price, quantity and a status
 * label that also works as the after-sales button. setData supplies the book list, the order id
 * and the refund_open flag together, then refreshes the whole list. onBindViewHolder reads all
 * three, so they must be set before rows are bound. Tapping the label opens ApplyRefundActivity
 * with the book and order ids, but only for books whose refund_status is -1.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.activity.course.bookshop.refund.ApplyRefundActivity;
import com.obmerex.mode.RefundOrderDetailResponse;
import com.bumptech.glide.Glide;

import java.util.List;

public class RefundDetailAdapter extends RecyclerView.Adapter<RefundDetailAdapter.ViewHolder> {

    private List<RefundOrderDetailResponse.DataBean.BooksBean> mDatas;
    private final Context context;
    /**
     * Shared by every row and passed to the refund screen as a String extra.
     */
    private int order_id;
    private int refund_open;//1开启(申请售后按钮显示) 0关闭(申请售后按钮不显示)

    public RefundDetailAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // Zero rows until setData runs, so the list stays empty before data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public RefundDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so its layout params apply, but not attached; RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_orderdetail, parent, false);
        return new RefundDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RefundDetailAdapter.ViewHolder holder, int position) {
        RefundOrderDetailResponse.DataBean.BooksBean booksBean = mDatas.get(position);
        //                   -1 未申请退款
//                    0 待审核  1审核通过  2已拒绝  3退款中  4已签收  5已退款
//            "refund_status": -1,//退款状态：
        int refund_status = booksBean.refund_status;
        // Statuses 0 to 5 each show their own text and force the label visible. Every branch sets
        // visibility because holders are recycled and may still be GONE from an earlier -1 row.
        if (refund_status == 0) {
            holder.tvApplyRefund.setText("待审核");
            holder.tvApplyRefund.setVisibility(View.VISIBLE);
        } else if (refund_status == 1) {
            holder.tvApplyRefund.setText("审核通过");
            holder.tvApplyRefund.setVisibility(View.VISIBLE);
        } else if (refund_status == 2) {
            holder.tvApplyRefund.setText("已拒绝");
            holder.tvApplyRefund.setVisibility(View.VISIBLE);
        } else if (refund_status == 3) {
            holder.tvApplyRefund.setText("退款中");
            holder.tvApplyRefund.setVisibility(View.VISIBLE);
        } else if (refund_status == 4) {
            holder.tvApplyRefund.setText("已签收");
            holder.tvApplyRefund.setVisibility(View.VISIBLE);
        } else if (refund_status == 5) {
            holder.tvApplyRefund.setText("已退款");
            holder.tvApplyRefund.setVisibility(View.VISIBLE);
        } else if (refund_status == -1) {
            // -1 means no refund has been requested, so the label offers after-sales. With
            // refund_open 1 it is visible; with 0 it is GONE and takes no space in the row.
            holder.tvApplyRefund.setText("申请售后");
            if (refund_open == 0) {
                holder.tvApplyRefund.setVisibility(View.GONE);

            } else if (refund_open == 1) {
                holder.tvApplyRefund.setVisibility(View.VISIBLE);
            }
        }


        holder.tvTitle.setText(booksBean.title);
        // Values are concatenated as they come, so a price of 30 and a num of 2 show as "￥30" and
        // "x2".
        holder.tvPrice.setText("￥" + booksBean.price);
        holder.tvCount.setText("x" + booksBean.num);


        // Glide ties the load to the context and replaces any earlier request on this ImageView,
        // so a recycled row shows this book's cover.
        Glide.with(context).load(booksBean.photo).into(holder.ivPhoto);


        // Each bind sets a new listener over the old one. refund_status is captured for this bind,
        // so a tap on any status other than -1 does nothing.
        holder.tvApplyRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (refund_status == -1) {
                    //申请退款
                    Intent intent = new Intent(context, ApplyRefundActivity.class);
                    // Both ids are converted to text, so ApplyRefundActivity must read them as
                    // String extras.
                    intent.putExtra("book_id", "" + booksBean.book_id);
                    intent.putExtra("order_id", "" + order_id);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every row with the new order
     * id and refund_open value.
     */
    public void setData(List<RefundOrderDetailResponse.DataBean.BooksBean> books, int order_id, int refund_open) {
        this.order_id = order_id;
        this.mDatas = books;
        this.refund_open = refund_open;
        notifyDataSetChanged();
    }


    /**
     * Fields are package-visible so the generated binding class can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_middle)
        LinearLayout llMiddle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.tv_apply_refund)
        TextView tvApplyRefund;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the generated RefundDetailAdapter$ViewHolder_ViewBinding and
            // fills the annotated fields from itemView.
            ButterKnife.bind(this, itemView);

        }
    }


}
