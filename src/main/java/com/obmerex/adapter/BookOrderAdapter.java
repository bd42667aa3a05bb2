/*
 * Shows a list of book orders, one row per order, and turns each order's status and refund state
 * into which action buttons are visible, what they say and where a tap leads. setData swaps the
 * list and redraws. onBindViewHolder then builds a nested goods list for the row and wires four
 * click handlers, each reading the status captured at bind time. Taps either start an activity
 * with the order or refund ID as an extra, or hand cancellation and receipt confirmation to the
 * registered cancleOrderListener.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.activity.course.bookshop.BookSureOrderActivity;
import com.obmerex.activity.course.bookshop.refund.ApplyRefundActivity;
import com.obmerex.activity.course.bookshop.refund.FhWuLiuDetailActivity;
import com.obmerex.activity.course.bookshop.refund.RefundOrderDetailActivity;
import com.obmerex.activity.course.bookshop.refund.RefundWuLiuDetailActivity;
import com.obmerex.activity.course.bookshop.refund.TuiKuanDetailActivity;
import com.obmerex.mode.BookOrderResponse;

import java.util.List;

public class BookOrderAdapter extends RecyclerView.Adapter<BookOrderAdapter.ViewHolder>
{
    /**
     * Passed to each nested goods adapter and used to start every screen a row opens; the intents
     * carry no new-task flag, so this needs to be an activity context.
     */
    private final Context context;

    /**
     * Null until setData is called; getItemCount treats null as empty, so the list can be attached
     * before any data arrives.
     */
    private List<BookOrderResponse.DataBean> data;

    public BookOrderAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        return data == null ? 0 : data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because the RecyclerView adds the row itself, while the parent
        // still supplies the layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // status, refund_status, refund_open and type_id are copied into locals so the anonymous
        // listeners below can capture the values as they were at bind time.
        BookOrderResponse.DataBean dataBean = data.get(position);
        List<BookOrderResponse.DataBean.BooksBean> books = dataBean.books;

        int status = dataBean.statusX;
        //退款数据
        int refund_status = dataBean.refund_status;
        int refund_open = dataBean.refund_open; //是否开启退货退款
        int type_id = dataBean.type_id; //退货退款类型 ：1退货 2 退款

        // Status 1 disables the whole row, so the row-level click listener does not fire for an
        // unpaid order; the other branches re-enable it because holders are recycled between rows
        // of different status.
        if (status == 1)//待付款
        {
            holder.itemView.setEnabled(false);
            //取消订单
            holder.tvCancle.setVisibility(View.VISIBLE);
            //立即付款,退款
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvRefund.setVisibility(View.GONE);
            //控件显示内容
            holder.tvStatus.setText("立即付款");
            holder.tvStatus.setBackgroundResource(R.drawable.stroke_2radius_red);
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
        }
        else if (status == 2)//待发货
        {
            holder.itemView.setEnabled(true);
            //取消订单
            holder.tvCancle.setVisibility(View.VISIBLE);
            holder.tvStatus.setVisibility(View.GONE);
            // The refund button shows only when refund_open is 1 and hides when it is 0; any other
            // value leaves its visibility unchanged here.
            if (refund_open == 0) {//0关闭，1开启
                holder.tvRefund.setVisibility(View.GONE);
            } else if (refund_open == 1) {
                holder.tvRefund.setVisibility(View.VISIBLE);
            }
            //控件显示内容
            holder.tvCancle.setText("等待发货");
            holder.tvStatus.setBackgroundResource(R.drawable.stroke_2radius_red);
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
        }
        else if (status == 3)//待收货
        {
            holder.itemView.setEnabled(true);
            //查看物流
            holder.tvCancle.setVisibility(View.VISIBLE);
            //确认收货,退款

            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvRefund.setVisibility(View.GONE);
            //控件显示内容
            holder.tvCancle.setText("查看物流");
            holder.tvStatus.setText("确认收货");
            holder.tvStatus.setBackgroundResource(R.drawable.stroke_2radius_red);
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
        }
        else if (status == 4)//交易完成
        {
            holder.itemView.setEnabled(true);
            //查看物流
            holder.tvCancle.setVisibility(View.VISIBLE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvRefund.setVisibility(View.GONE);
            //控件显示内容
            holder.tvCancle.setText("查看物流");
            holder.tvStatus.setText("交易完成");
            holder.tvStatus.setBackgroundResource(R.drawable.stroke_2radius_gray);
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.gray));
        }
        else if (status >= 5)//退款中、已退款
        {
            // Statuses 5 and above are the refund states: the label comes from refund_status (0
            // pending review, 1 approved, 2 rejected, 3 and 4 refunding, 5 finished), and tvCancle
            // is hidden for each of these values.
            holder.itemView.setEnabled(true);
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvRefund.setVisibility(View.GONE);
            holder.tvStatus.setBackgroundResource(R.drawable.stroke_2radius_red);
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
            if (refund_status == 0) {
                holder.tvStatus.setText("待审核");
                holder.tvCancle.setVisibility(View.GONE);
            } else if (refund_status == 1) {
                holder.tvCancle.setVisibility(View.GONE);
                holder.tvStatus.setText("审核通过");
            } else if (refund_status == 2) {
                holder.tvCancle.setVisibility(View.GONE);
                holder.tvStatus.setText("已拒绝");
            } else if (refund_status == 3) {
                holder.tvCancle.setVisibility(View.GONE);
                holder.tvStatus.setText("退款中");
            } else if (refund_status == 4) {
                holder.tvCancle.setVisibility(View.GONE);
                holder.tvStatus.setText("退款中");
            } else if (refund_status == 5) {
                // Only a finished refund switches to the gray style, the same look as a completed
                // order; type_id 1 marks a returned-goods case and any other value a refund-only
                // one.
                holder.tvStatus.setBackgroundResource(R.drawable.stroke_2radius_gray);
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.gray));
                holder.tvCancle.setVisibility(View.GONE);
                if (type_id == 1) {
                    holder.tvStatus.setText("退货完成");
                } else {
                    holder.tvStatus.setText("退款完成");
                }
            }
        }
        //显示数据
        holder.tvOrderNum.setText("订单号：" + dataBean.out_trade_no);
        // Values are concatenated as they arrive, with no formatting; for example total_num 3 and
        // money 59.8 show as 共3件商品 and 合计：￥59.8.
        holder.tvGoodsCount.setText("共" + dataBean.total_num + "件商品");
        holder.tvTotalPrice.setText("合计：￥" + dataBean.money);

        // A new layout manager and goods adapter are created on every bind, so a recycled row
        // never shows the previous order's books; the order id is handed down with the books.
        holder.rvGoods.setLayoutManager(new LinearLayoutManager(context));
        BookOrderGoodsAdapter adapter = new BookOrderGoodsAdapter(context, books, dataBean.id);
        holder.rvGoods.setAdapter(adapter);

        // A tap on a book inside the row opens refund details for refund states and order details
        // for any status below 5 other than 1. It does nothing for an unpaid order, matching the
        // disabled row.
        adapter.setOnItemListener(new BookOrderGoodsAdapter.OnItemListener()
        {
            @Override
            public void onItemClick(int itemPosition)
            {
                //status>=5退款
                if (status >= 5)//退款中、已退款
                {
                    //跳转至退款详情
                    Intent intent = new Intent(context, TuiKuanDetailActivity.class);
                    intent.putExtra("refund_order_id", dataBean.refund_order_id);
                    context.startActivity(intent);
                }
                else if (status != 1)
                {
                    //跳转订单详情
                    Intent intent = new Intent(context, RefundOrderDetailActivity.class);
                    intent.putExtra("order_id", dataBean.id);
                    context.startActivity(intent);
                }
            }
        });
        //立即付款
        holder.tvStatus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The status button acts on the label set above. 1 opens the confirm-order screen
                // with the whole order bean, 3 asks the listener to confirm receipt, and refund
                // states open refund details. 2 and 4 open order details.
                if (status == 1)
                {
                    Intent intent = new Intent(context, BookSureOrderActivity.class);
                    // Putting the bean into the intent requires DataBean to be Serializable or
                    // Parcelable.
                    intent.putExtra("dataBean", dataBean);
                    context.startActivity(intent);
                }
                else if (status == 2 || status == 4)
                {
                    Intent intent = new Intent(context, RefundOrderDetailActivity.class);
                    intent.putExtra("order_id", dataBean.id);
                    context.startActivity(intent);
                }
                else if (status == 3)
                {
                    // Receipt confirmation is left to the owner; without a listener the tap does
                    // nothing.
                    if (listener != null)
                        listener.sureReceive(dataBean.id + "");
                }
                else if (status >= 5)//退款中、已退款
                {
                    Intent intent = new Intent(context, TuiKuanDetailActivity.class);
                    intent.putExtra("refund_order_id", dataBean.refund_order_id);
                    context.startActivity(intent);
                }
            }
        });
        //取消订单
        holder.tvCancle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The whole handler sits inside the listener check, so even the logistics and
                // refund navigation run only after setListener has been called.
                if (listener != null)
                {
                    if (status == 1)
                        listener.cancle(dataBean.id + "");
                    else if (status == 3 || status == 4)//查看物流
                    {
                        Intent intent = new Intent(context, FhWuLiuDetailActivity.class);
                        intent.putExtra("order_id", dataBean.id);
                        context.startActivity(intent);
                    }
                    else if (status == 5)//退款中，已退款
                    {
                        // Only status 5 itself reaches this branch; refund_status 1 opens refund
                        // details, and 3 or 4 open the return-logistics screen.
                        if (refund_status == 1) {//退款审批通过
                            Intent intent = new Intent(context, TuiKuanDetailActivity.class);
                            intent.putExtra("refund_order_id", dataBean.refund_order_id);
                            context.startActivity(intent);
                        } else if (refund_status == 3 || refund_status == 4) //退货物流
                        {
                            Intent intent = new Intent(context, RefundWuLiuDetailActivity.class);
                            intent.putExtra("refund_order_id", dataBean.refund_order_id);
                            context.startActivity(intent);
                        }
                    }
                }
            }
        });

        //整体点击事件来控制item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            // Row taps split only on status: refund states get refund details and every other
            // status gets order details. Unpaid orders do not reach this because their row is
            // disabled.
            @Override
            public void onClick(View view) {

                //status>=5退款
                if (status >= 5)//退款中、已退款
                {
                    //跳转至退款详情
                    Intent intent = new Intent(context, TuiKuanDetailActivity.class);
                    // Both ids are converted with "" +, so a null id would be sent as the text
                    // "null".
                    intent.putExtra("refund_order_id", "" + dataBean.refund_order_id);
                    context.startActivity(intent);
                } else {
                    //跳转订单详情
                    Intent intent = new Intent(context, RefundOrderDetailActivity.class);
                    intent.putExtra("order_id", "" + dataBean.id);
                    context.startActivity(intent);
                }
            }
        });
        // 退款、退货
        holder.tvRefund.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //申请售后退款退货
                Intent intent = new Intent(context, ApplyRefundActivity.class);
                // Both extras are strings, and from this row book_id is always the fixed "0".
                intent.putExtra("order_id", dataBean.id + "");
                intent.putExtra("book_id", "0");
                context.startActivity(intent);
            }
        });
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so later changes to it appear
     * on the next bind; notifyDataSetChanged redraws every row.
     */
    public void setData(List<BookOrderResponse.DataBean> data)
    {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter; the annotated
     * fields are filled by the generated binding during construction.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.rv_goods)
        RecyclerView rvGoods;
        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_cancle)
        TextView tvCancle;
        @BindView(R.id.tv_refund)
        TextView tvRefund;

        public ViewHolder(View itemView)
        {
            super(itemView);
            // Must run before onBindViewHolder touches any field; the returned Unbinder is not
            // kept, so these fields are never cleared.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null until setListener is called; order cancellation, receipt confirmation and every
     * tvCancle action depend on it.
     */
    private cancleOrderListener listener;

    public void setListener(cancleOrderListener listener)
    {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the order id as a string: cancle for an unpaid order, sureReceive for
     * one awaiting receipt.
     */
    public interface cancleOrderListener
    {
        void cancle(String id);

        void sureReceive(String id);
    }
}
