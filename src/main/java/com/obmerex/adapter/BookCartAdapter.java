/*
 * Shows the book cart in a RecyclerView and keeps the running selection totals itself: the number
 * of selected copies, the selected price total as text, and the list of selected cart ids.
 * Checking a row, or changing the quantity of a checked row, updates these totals and reports them
 * through ChangeNumLisener.totalCounts. Quantity changes are also sent through changeNum so the
 * host can apply them. The host fills the rows with setData and can replace the totals with
 * setTotalData.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.mode.BookCartResponse;
import com.obmerex.utils.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class BookCartAdapter extends RecyclerView.Adapter<BookCartAdapter.ViewHolder> {
    private final Context context;
    private List<BookCartResponse.DataBean.BooksBean> books;
    private ChangeNumLisener changeNumListener;
    /**
     * Kept as text and parsed back with Float.valueOf on every change, so whatever
     * Util.numberFormat returns must stay parseable as a float.
     */
    private String totalPrice = "0.00";
    private int totalNum;
    private boolean isAllChecked;
    private int count;
    /**
     * Holds cart ids as strings; this same list object is handed to the listener and can be
     * replaced by setTotalData.
     */
    private List<String> totalCartIds = new ArrayList<>();

    public BookCartAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final BookCartResponse.DataBean.BooksBean booksBean = books.get(position);
        holder.tvName.setText(booksBean.title);
        holder.tvSubName.setText(booksBean.sub_title);
        holder.tvPrice.setText("￥" + Util.numberFormat(booksBean.price));
        holder.tvCount.setText(booksBean.num + "");
        holder.cbChoose.setTag(position);
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_zhanweitu).error(R.mipmap.ic_zhanweitu);
        Glide.with(context).load(booksBean.photo).apply(options).into(holder.ivPhoto);
        // The check state lives on the bean, not on the view, so a recycled row shows the state of
        // the book it now holds.
        holder.cbChoose.setChecked(booksBean.isCheck);
        holder.cbChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: totalPrice "10.00", price 2.5, num 2. Checking adds 5, giving 15 before
                // formatting, and unchecking subtracts the 5 again. The cart id is added or
                // removed as text to match.
                if (booksBean.isCheck) {
                    booksBean.isCheck = false;
                    totalNum -= booksBean.num;
                    totalPrice = Util.numberFormat(Float.valueOf(totalPrice) - Float.valueOf(booksBean.price) * booksBean.num);
                    totalCartIds.remove(booksBean.cart_id + "");
                } else {
                    booksBean.isCheck = true;
                    totalNum += booksBean.num;
                    totalPrice = Util.numberFormat(Float.valueOf(totalPrice) + Float.valueOf(booksBean.price) * booksBean.num);
                    totalCartIds.add(booksBean.cart_id + "");
                }
                if (changeNumListener != null) {
                    String cartIds = Util.listToString(totalCartIds, ",");
                    changeNumListener.totalCounts(totalNum, Float.valueOf(totalPrice), cartIds, totalCartIds);
                }
            }
        });
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new quantity goes out through changeNum first; the totals change only if the
                // row is checked, and then by one copy and one unit price.
                booksBean.num += 1;
                holder.tvCount.setText(booksBean.num + "");
                if (changeNumListener != null) {
                    changeNumListener.changeNum(true, booksBean.cart_id, booksBean.num, booksBean.price);
                }
                if (booksBean.isCheck) {
                    totalNum += 1;
                    totalPrice = Util.numberFormat(Float.valueOf(totalPrice) + Float.valueOf(booksBean.price));
                    if (changeNumListener != null) {
                        String cartIds = Util.listToString(totalCartIds, ",");
                        changeNumListener.totalCounts(totalNum, Float.valueOf(totalPrice), cartIds, totalCartIds);
                    }
                }
            }
        });
        holder.ivJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Totals drop by one copy only when the row is checked, more than one copy is
                // selected overall, and this row's quantity is above 1. This test runs before num
                // is lowered, so it sees the old quantity.
                if (booksBean.isCheck && totalNum > 1 && booksBean.num > 1) {
                    totalNum -= 1;
                    totalPrice = Util.numberFormat(Float.valueOf(totalPrice) - Float.valueOf(booksBean.price));
                    if (changeNumListener != null) {
                        String cartIds = Util.listToString(totalCartIds, ",");
                        changeNumListener.totalCounts(totalNum, Float.valueOf(totalPrice), cartIds, totalCartIds);
                    }
                }
                // This button never takes a quantity below 1; at 1 the tap changes nothing.
                if (booksBean.num > 1) {
                    booksBean.num -= 1;
                    holder.tvCount.setText(booksBean.num + "");
                    if (changeNumListener != null) {
                        changeNumListener.changeNum(false, booksBean.cart_id, booksBean.num, booksBean.price);
                    }
                }
            }
        });
    }

    public void setData(List<BookCartResponse.DataBean.BooksBean> books) {
        this.books = books;
        notifyDataSetChanged();
    }

    /**
     * Replaces the running totals, with the float turned into text by concatenation. The given
     * list becomes the adapter's own list, so later check taps change the caller's list.
     */
    public void setTotalData(int totalNum, float price, List<String> totalCartIds) {
        this.totalNum = totalNum;
        this.totalPrice = price + "";
        this.totalCartIds = totalCartIds;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_choose)
        CheckBox cbChoose;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sub_name)
        TextView tvSubName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_jian)
        ImageView ivJian;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.iv_add)
        ImageView ivAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields from itemView, which is why those fields are
            // not private.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the host. totalCounts gets the selected copies, the price total, the ids
     * joined with commas and the id list itself. changeNum gets whether the quantity went up, the
     * cart id, the new quantity and the unit price.
     */
    public interface ChangeNumLisener {
        void totalCounts(int totalNum, float totalPrice, String cartIds, List<String> ids);

        void delete();

        void changeNum(boolean b, int cartId, int num, float price);
    }

    public void setChangeNumListener(ChangeNumLisener changeNumListener) {
        this.changeNumListener = changeNumListener;
    }
}
