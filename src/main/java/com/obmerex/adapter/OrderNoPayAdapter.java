/*
 * Reuses the paid-order child rows and turns their second button into a pay button. setData keeps
 * the order list, and each child row looks up its own course. A press builds a course bean
 * carrying that course's id and type, then opens the order confirmation screen with it.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmerex.R;
import com.obmerex.activity.course.SureOrderActivity;
import com.obmerex.mode.CourseDetailResponse;
import com.obmerex.mode.MyOrderResponse;

import java.util.List;

/**
 * Unpaid course orders: the rows of the paid list, whose button pays the order on the order
 * confirmation screen.
 */
public class OrderNoPayAdapter extends PaySuccessedAdapter {

    private final Context context;
    private List<MyOrderResponse.DataBean> mDatas;

    public OrderNoPayAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
        // Each child is one course of the group's order, so an order with several courses gives
        // one pay button per course.
        final MyOrderResponse.DataBean.CoursesBean coursesBean = mDatas.get(groupPosition).courses.get(childPosition);
        TextView tv_btn2 = view.findViewById(R.id.tv_btn2);
        tv_btn2.setText("立即支付");
        tv_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 确认订单页按课程下单，服务器沿用这门课未付款的订单
                CourseDetailResponse.DataBean.CourseBean bean = new CourseDetailResponse.DataBean.CourseBean();
                bean.id = coursesBean.course_id;
                bean.type = coursesBean.type;
                // The Context given to the constructor starts the screen, so it must be one that
                // can start activities.
                Intent intent = new Intent(context, SureOrderActivity.class);
                intent.putExtra("order", bean);
                context.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void setData(List<MyOrderResponse.DataBean> mDatas) {
        this.mDatas = mDatas;
        super.setData(mDatas);
    }
}
