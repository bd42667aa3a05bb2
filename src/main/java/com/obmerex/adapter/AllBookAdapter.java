/*
 * Shows a list of books in a RecyclerView, each row with cover image, title and price, and sends
 * two kinds of tap out of the row. Tapping the row opens BookDetailActivity for that book, and
 * tapping the add-cart area calls the registered addCartListener. The list comes from setData and
 * is held by reference, so the rows read the caller's own list.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.activity.course.bookshop.BookDetailActivity;
import com.obmerex.mode.BookHomeResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AllBookAdapter extends RecyclerView.Adapter<AllBookAdapter.ViewHolder> {
    private final Context context;
    /**
     * Null until setData is called; getItemCount treats null as an empty list.
     */
    private List<BookHomeResponse.DataBean.BooksBean> books;
    private addCartListener listener;

    public AllBookAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_book, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BookHomeResponse.DataBean.BooksBean booksBean = books.get(position);
        // The same placeholder image is shown while the photo loads and when it fails to load.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_zhanweitu).error(R.mipmap.ic_zhanweitu);
        Glide.with(context).load(booksBean.photo).apply(options).into(holder.iv_photo);
        holder.tv_name.setText(booksBean.title);
        holder.tv_price.setText("￥" + booksBean.price);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BookDetailActivity.class);
                // The id is sent as a String extra (for example 42 becomes "42"), so the receiving
                // screen has to read it as a string.
                intent.putExtra("book_id", booksBean.book_id + "");
                context.startActivity(intent);
            }
        });
        holder.ll_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always asks for a quantity of 1; with no listener set, the tap does nothing.
                if (listener != null) {
                    listener.addCart(booksBean.book_id, 1);
                }
            }
        });
    }

    public void setData(List<BookHomeResponse.DataBean.BooksBean> books) {
        this.books = books;
        // Redraws every row, since no per-item change information is kept.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView iv_photo;
        private TextView tv_name;
        private TextView tv_price;
        private LinearLayout ll_add_cart;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            ll_add_cart = itemView.findViewById(R.id.ll_add_cart);
        }
    }

    public void setListener(AllBookAdapter.addCartListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host screen, which performs the actual cart addition for the given book
     * id and count.
     */
    public interface addCartListener {
        void addCart(int book_id, int num);
    }
}
