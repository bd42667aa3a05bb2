/*
 * Shows the books of an order being confirmed, one row each with title, price, quantity and cover
 * image. Tapping a row opens that book's detail screen. The owner passes the cart items through
 * setData, which redraws the list; until then no rows show.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.activity.course.bookshop.BookDetailActivity;
import com.obmerex.mode.BooksureOrderResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class BookSureOrderAdapter extends RecyclerView.Adapter<BookSureOrderAdapter.ViewHolder>
{
    private final Context context;
    /**
     * Set only by setData and kept by reference, not copied; null means an empty list.
     */
    private List<BooksureOrderResponse.DataBean.CartsBean> books;

    public BookSureOrderAdapter(Context context)
    {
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
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_sureorder, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        final BooksureOrderResponse.DataBean.CartsBean booksBean = books.get(position);
        holder.tvName.setText(booksBean.title);
        // tvSubName is bound but never filled here, so it keeps whatever text the layout gives it.
        // For example price 29.9 and num 2 show as ￥29.9 and x2.
        holder.tvPrice.setText("￥" + booksBean.price);
        holder.tvCount.setText("x" + booksBean.num);

        // The same image serves as the placeholder while loading and as the fallback on failure.
        Glide.with(context).load(booksBean.photo)
                .apply(new RequestOptions()
                .placeholder(R.mipmap.ic_zhanweitu)
                .error(R.mipmap.ic_zhanweitu)).into(holder.ivPhoto);
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(context, BookDetailActivity.class);
                // book_id is sent as a string built with "" +, whatever the field's own type.
                intent.putExtra("book_id", "" + booksBean.book_id);
                context.startActivity(intent);
            }
        });
    }

    public void setData(List<BooksureOrderResponse.DataBean.CartsBean> books)
    {
        this.books = books;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sub_name)
        TextView tvSubName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private float totalPrice;
    private int totalNum;
    private List<String> totalCartIds = new ArrayList<>();
    private boolean isAllChecked;
    private int count;
}
