/*
 * Shows the options of a course question after it has been answered, colouring each option from
 * the question type tx, the correct answer string, the user's answer string and the result flag
 * right_false. For tx 1 and 3 an option matches an answer only when its label equals the whole
 * string. For tx 2 an option matches when its label occurs anywhere inside the string, so one
 * string can hold several picked options. Each row uses the item_daan layout and shows the option
 * label and title.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmerex.R;
import com.obmerex.mode.CourseJieXiResponse;

import java.util.List;

public class DaanCourseAdapter extends BaseAdapter {
    private Context context;
    private List<CourseJieXiResponse.DataBean.TimusBean.OptionsBean> options;
    /**
     * A value of 1 takes the answered-right branch and 0 the answered-wrong branch. Any other
     * value, including the default -1, skips colouring, so the row keeps whatever colours its
     * inflated or recycled view already had.
     */
    private int right_false = -1;
    private String right_answer;
    private String my_answer;
    private int mPosition = -1;
    /**
     * Selects how answers are matched: 1 and 3 use exact equality and 2 uses substring
     * containment. Any other value skips colouring entirely.
     */
    private int tx;

    public DaanCourseAdapter(Context context, List<CourseJieXiResponse.DataBean.TimusBean.OptionsBean> options, String right_answer, int right_false, String my_answer, int tx) {
        this.context = context;
        this.options = options;
        this.right_answer = right_answer;
        this.right_false = right_false;
        this.my_answer = my_answer;
        this.tx = tx;
    }

    @Override
    public int getCount() {
        return options == null ? 0 : options.size();
    }

    @Override
    public Object getItem(int positon) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CourseJieXiResponse.DataBean.TimusBean.OptionsBean optionsBean = options.get(position);
        if (convertView == null)
            convertView = View.inflate(context, R.layout.item_daan, null);

        TextView tv_xuhao = (TextView) convertView.findViewById(R.id.tv_xuhao);
        TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
        LinearLayout ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);

        //判断对错
        switch (tx) {
            case 1:
            case 3://单选
                if (right_false == 1) {//对
                    // right_answer must be non-null here. With right_answer "B", only the option
                    // labelled "B" turns green and all others turn white.
                    if (right_answer.equals(optionsBean.option)) {
                        tv_xuhao.setTextColor(context.getResources().getColor(R.color.white));
                        ll_bg.setBackgroundResource(R.mipmap.ic_circle_green);
                    } else {
                        tv_xuhao.setTextColor(context.getResources().getColor(R.color.black));
                        ll_bg.setBackgroundResource(R.drawable.ic_circle_white);
                    }
                } else if (right_false == 0) {//错误
                    // The correct option is tested first and turns green, then the user's own pick
                    // turns orange. For example, right_answer "B" with my_answer "D" gives B
                    // green, D orange and the rest white. my_answer must be non-null once this
                    // branch reaches it.
                    if (right_answer.equals(optionsBean.option)) {
                        tv_xuhao.setTextColor(context.getResources().getColor(R.color.white));
                        ll_bg.setBackgroundResource(R.mipmap.ic_circle_green);
                    } else if (my_answer.equals(optionsBean.option)) {
                        tv_xuhao.setTextColor(context.getResources().getColor(R.color.white));
                        ll_bg.setBackgroundResource(R.drawable.ic_circle_orange);
                    } else {
                        tv_xuhao.setTextColor(context.getResources().getColor(R.color.black));
                        ll_bg.setBackgroundResource(R.drawable.ic_circle_white);
                    }
                }
                break;
            case 2://多选
                if (right_false == 1) {//对
                    // Containment lets one string mark several options: right_answer "AC" turns
                    // both A and C green.
                    if (right_answer.contains(optionsBean.option)) {
                        tv_xuhao.setTextColor(context.getResources().getColor(R.color.white));
                        ll_bg.setBackgroundResource(R.mipmap.ic_circle_green);
                    } else {
                        tv_xuhao.setTextColor(context.getResources().getColor(R.color.black));
                        ll_bg.setBackgroundResource(R.drawable.ic_circle_white);
                    }
                } else if (right_false == 0) {//错误
                    // On a wrong multi-choice answer only the user's picks are marked orange and
                    // the correct options are not shown green. For example, my_answer "AB" gives A
                    // and B orange and all others white.
                    if (my_answer.contains(optionsBean.option)) {
                        tv_xuhao.setTextColor(context.getResources().getColor(R.color.white));
                        ll_bg.setBackgroundResource(R.drawable.ic_circle_orange);
                    } else {
                        tv_xuhao.setTextColor(context.getResources().getColor(R.color.black));
                        ll_bg.setBackgroundResource(R.drawable.ic_circle_white);
                    }
                }
                break;
        }
        // The label and title are set after the switch, so they are filled in even when no colour
        // branch ran.
        tv_xuhao.setText(optionsBean.option);
        tv_content.setText(optionsBean.title);
        return convertView;
    }
}
