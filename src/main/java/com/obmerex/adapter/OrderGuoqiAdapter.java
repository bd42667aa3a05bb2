/*
 * Reuses the paid-order child rows and relabels their second button as delete. setData keeps the
 * list so each child can look up its order's id, and a press hands that id, as a string, to the
 * listener, which does the deleting.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmerex.R;
import com.obmerex.mode.MyOrderResponse;

import java.util.List;

/**
 * Expired course orders: the rows of the paid list, whose button deletes the order.
 */
public class OrderGuoqiAdapter extends PaySuccessedAdapter {

    private List<MyOrderResponse.DataBean> mDatas;
    private DeleteOrderListener listener;

    public OrderGuoqiAdapter(Context context) {
        super(context);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        // The id comes from the group, so every course row of one order deletes the same order.
        // setData must have run first.
        final String orderId = mDatas.get(groupPosition).id + "";
        // The label and handler are set on every call, so a recycled row never keeps another
        // order's handler.
        TextView tv_btn2 = view.findViewById(R.id.tv_btn2);
        tv_btn2.setText("删除订单");
        tv_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.delete(orderId);
                }
            }
        });
        return view;
    }

    @Override
    public void setData(List<MyOrderResponse.DataBean> mDatas) {
        this.mDatas = mDatas;
        super.setData(mDatas);
    }

    public void setListener(DeleteOrderListener listener) {
        this.listener = listener;
    }

    public interface DeleteOrderListener {
        void delete(String orderId);
    }
}
