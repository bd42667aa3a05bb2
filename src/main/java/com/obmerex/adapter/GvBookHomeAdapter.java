/*
 * Shows a grid of books, at most 15 of them, each with a cover, title and price. setData swaps in
 * the list and refreshes the grid. onBindViewHolder fills each cell and attaches two click
 * handlers. Tapping the cell opens the book's detail screen. Tapping the add-to-cart area passes
 * the book id and a quantity of one to the listener set with setListener.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.activity.course.bookshop.BookDetailActivity;
import com.obmerex.mode.BookHomeResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class GvBookHomeAdapter extends RecyclerView.Adapter<GvBookHomeAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until setData is called, and getItemCount reports zero while it is null.
     */
    private List<BookHomeResponse.DataBean.BooksBean> books;

    public GvBookHomeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Caps the count at 15 whatever the list size: 20 books give 15 cells, 7 give 7, and a
        // null list gives 0.
        return books == null ? 0 : books.size() < 15 ? books.size() : 15;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gv_bookhome, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final BookHomeResponse.DataBean.BooksBean booksBean = books.get(position);
        // The same image serves as placeholder while loading and as fallback on failure, so a
        // recycled cell never keeps the previous book's cover.
        Glide.with(context)
                .load(booksBean.photo)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_zhanweitu).error(R.mipmap.ic_zhanweitu))
                .into(holder.iv_photo);
        holder.tv_name.setText(booksBean.title);
        holder.tv_price.setText("￥" + booksBean.price);
        // The listener is read at click time, not at bind time, so a listener set after binding
        // still receives clicks; with none set, the tap does nothing.
        holder.ll_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    listener.addCart(booksBean.book_id, 1);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, BookDetailActivity.class);
                // The int id is turned into a String, so the detail screen gets the "book_id"
                // extra as a string.
                intent.putExtra("book_id", booksBean.book_id + "");
                context.startActivity(intent);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;
        private final ImageView iv_photo;
        private final TextView tv_price;
        private final LinearLayout ll_add_cart;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_price = itemView.findViewById(R.id.tv_price);
            ll_add_cart = itemView.findViewById(R.id.ll_add_cart);
        }
    }

    /**
     * Keeps the caller's list object and redraws every cell.
     */
    public void setData(List<BookHomeResponse.DataBean.BooksBean> data) {
        this.books = data;
        notifyDataSetChanged();
    }

    private addCartListener listener;

    public interface addCartListener {
        void addCart(int book_id, int num);
    }

    public void setListener(addCartListener listener) {
        this.listener = listener;
    }
}
