/*
 * Lists the books of one order inside a book-order row, showing title, subtitle, quantity, price
 * and a cover image loaded with Glide. The parent adapter creates a new instance on each bind with
 * that order's books and id, then sets an OnItemListener. Each row tap passes the tapped book's
 * position to that listener.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.mode.BookOrderResponse;
import com.obmerex.mode.CuoTiFuxiReponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BookOrderGoodsAdapter extends RecyclerView.Adapter<BookOrderGoodsAdapter.ViewHolder>
{
    /**
     * Fixed at construction; a null list shows no rows.
     */
    private final List<BookOrderResponse.DataBean.BooksBean> books;
    private final Context context;
    private OnItemListener onItemListener;
    private String order_id;

    public BookOrderGoodsAdapter(Context context, List<BookOrderResponse.DataBean.BooksBean> books, String OrderId)
    {
        this.order_id = OrderId;
        this.books = books;
        this.context = context;
    }

    @Override
    public int getItemCount()
    {
        return books == null ? 0 : books.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)
    {
        final BookOrderResponse.DataBean.BooksBean bean = books.get(position);
        holder.tvTitle.setText(bean.title);
        holder.tvSubTitle.setText(bean.sub_title);
        // For example num 2 and price 29.9 show as x2 and ￥29.9.
        holder.tvCount.setText("x" + bean.num);
        holder.tvPrice.setText("￥" + bean.price);

        // The same placeholder image shows while the cover loads and when loading fails.
        Glide.with(context).load(bean.photo)
                .apply(new RequestOptions()
                        .error(R.mipmap.ic_zhanweitu)
                        .placeholder(R.mipmap.ic_zhanweitu)) .into(holder.ivPhoto);
        // The listener receives the position captured at bind time; with no listener set the tap
        // is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (onItemListener != null)
                    onItemListener.onItemClick(position);
            }
        });
    }

    public void setData(List<CuoTiFuxiReponse.DataBean> list)
    {
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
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

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The parent adapter's implementation ignores the position and navigates by the whole order's
     * status.
     */
    public interface OnItemListener
    {
        void onItemClick(int itemPosition);
    }

    public void setOnItemListener(OnItemListener onItemListener)
    {
        this.onItemListener = onItemListener;
    }
}
