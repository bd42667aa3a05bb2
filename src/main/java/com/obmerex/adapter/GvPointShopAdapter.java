/*
 * Shows the points-shop grid and handles two tap actions per item. The user's point balance is
 * read once from preferences when the adapter is built. Tapping a cell opens the item's detail
 * screen. Tapping its exchange button compares the price with that stored balance. It shows a
 * dialog when the balance is too low, and otherwise opens the points cart with the item id and a
 * quantity of "1".
 */
package com.obmerex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmerex.R;
import com.obmerex.activity.mine.pointshop.PointCartActivity;
import com.obmerex.activity.mine.pointshop.PointShopDetailActivity;
import com.obmerex.dialog.PointBzDialog;
import com.obmerex.mode.PointListResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import es.dmoral.prefs.Prefs;

import java.util.List;

public class GvPointShopAdapter extends BaseAdapter {

    private Activity context;
    /**
     * Read only once at construction, so the comparisons in this adapter use the balance as it was
     * then until a new adapter is made.
     */
    private final int point;
    /**
     * Null until setData is called, and getCount reports zero while it is null.
     */
    private List<PointListResponse.DataBean> books;

    public GvPointShopAdapter(Activity context) {
        this.context = context;
        point = Prefs.with(context).readInt("point");
    }

    @Override
    public int getCount() {
        return books == null ? 0 : books.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PointListResponse.DataBean dataBean = books.get(position);
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gv_pointshop, null);
        }
        ImageView iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tv_price = (TextView) convertView.findViewById(R.id.tv_price);
        TextView tv_exchange = (TextView) convertView.findViewById(R.id.tv_exchange);

        Glide.with(context).load(dataBean.photo).apply(new RequestOptions().placeholder(R.mipmap.ic_zhanweitu).error(R.mipmap.ic_zhanweitu)).into(iv_photo);
        tv_name.setText(dataBean.title);
        // The price is shown as a number followed by a unit suffix.
        tv_price.setText(dataBean.price + "积分");

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, PointShopDetailActivity.class);
                // Both screens receive the item's numeric id as a String under the "book_id" key.
                intent.putExtra("book_id", dataBean.id + "");
                context.startActivity(intent);
            }
        });

        tv_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The check is strictly greater-than, so an item costing exactly the balance can
                // be exchanged. With a balance of 100, a price of 120 shows the dialog and a price
                // of 100 opens the cart.
                if (dataBean.price > point) {
                    PointBzDialog pointBzDialog = new PointBzDialog(context);
                    pointBzDialog.show();
                } else {
                    Intent intent = new Intent(context, PointCartActivity.class);
                    intent.putExtra("book_id", dataBean.id + "");
                    // The quantity is passed as the String "1", not as an int.
                    intent.putExtra("num", "1");
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Keeps the given list and redraws the grid.
     */
    public void setData(List<PointListResponse.DataBean> data) {
        this.books = data;
        notifyDataSetChanged();
    }
}
