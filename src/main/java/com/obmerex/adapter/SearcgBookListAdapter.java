/*
 * Lists book search results as rows with a cover, title and price. Each row opens the book's
 * detail screen and offers an add-to-cart button. setData swaps in the result list and redraws it.
 * The row tap starts BookDetailActivity directly, while the cart tap goes to the addCartListener
 * set through setListener, always with a count of 1.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.activity.course.bookshop.BookDetailActivity;
import com.obmerex.mode.SearchBookResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SearcgBookListAdapter extends RecyclerView.Adapter<SearcgBookListAdapter.ViewHolder> {

    private List<SearchBookResponse.DataBean> books;
    private final Context context;
    /**
     * Null until setListener is called; cart taps are ignored while it is null.
     */
    private addCartListener listener;

    public SearcgBookListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a list.
        return books == null ? 0 : books.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_book, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SearchBookResponse.DataBean booksBean = books.get(position);

        // The same image is used while loading and on failure, so a recycled row shows the
        // placeholder instead of an old cover while the new one loads.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_zhanweitu)
                .error(R.mipmap.ic_zhanweitu);
        Glide.with(context)
                .load(booksBean.photo)
                .apply(options)
                .into(holder.iv_photo);
        holder.tv_name.setText(booksBean.title);
        holder.tv_price.setText("￥" + booksBean.price);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //图书详情
                Intent intent = new Intent(context, BookDetailActivity.class);
                // book_id is sent as a String extra, so BookDetailActivity must read it as text.
                intent.putExtra("book_id", "" + booksBean.book_id);
                context.startActivity(intent);
            }
        });

        holder.ll_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Each tap asks for a quantity of 1; the listener makes the actual cart call.
                    listener.addCart(booksBean.book_id, 1);
                }
            }
        });
    }

    public void setData(List<SearchBookResponse.DataBean> books) {
        this.books = books;
        notifyDataSetChanged();
    }

    public void setListener(addCartListener listener) {
        this.listener = listener;
    }

    public interface addCartListener {
        void addCart(int book_id, int count);
    }

    /**
     * Looks up its four views once per inflated row so that binding needs no further searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RoundedImageView iv_photo;
        private final TextView tv_name, tv_price;
        private final LinearLayout ll_add_cart;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_photo = (RoundedImageView) itemView.findViewById(R.id.iv_photo);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            ll_add_cart = (LinearLayout) itemView.findViewById(R.id.ll_add_cart);
        }
    }

}
