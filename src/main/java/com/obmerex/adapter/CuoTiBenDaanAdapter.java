/*
 * Shows the answer options of a reviewed question in a ListView and colours each option's badge
 * from two flags on its OptionsBean. An option marked right gets a green background with white
 * text. An option the user picked that is not right gets orange with white text. Any other option
 * gets white with black text. Each row shows the option's label and its text.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmerex.R;
import com.obmerex.mode.OptionsBean;

import java.util.List;

public class CuoTiBenDaanAdapter extends BaseAdapter {
    private final Context context;
    private final List<OptionsBean> options;
    private int mPosition = -1;

    public CuoTiBenDaanAdapter(Context context, List<OptionsBean> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public int getCount() {
        // A null options list yields zero rows, so the ListView never calls getView and the
        // options.get call below is never reached.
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
        // The position must lie inside options; the list is the same reference passed to the
        // constructor, not a copy.
        OptionsBean optionsBean = options.get(position);
        boolean isDoRight = optionsBean.isDoRight;
        boolean isDo = optionsBean.isDo;
        // A recycled row is reused as is; otherwise item_daan is inflated with no parent. No
        // holder is kept, so the three views are looked up again on every call.
        if (convertView == null)
            convertView = View.inflate(context, R.layout.item_daan, null);

        TextView tv_xuhao = (TextView) convertView.findViewById(R.id.tv_xuhao);
        TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
        LinearLayout ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);

        // isDoRight is tested first, so an option that is both picked and right shows green; the
        // !isDoRight in the next test is therefore always true when reached.
        if (isDoRight) {//正确
            tv_xuhao.setTextColor(context.getResources().getColor(R.color.white));
            ll_bg.setBackgroundResource(R.mipmap.ic_circle_green);
        } else if (isDo && !isDoRight) {//自己选中，没有一个正确
            tv_xuhao.setTextColor(context.getResources().getColor(R.color.white));
            ll_bg.setBackgroundResource(R.drawable.ic_circle_orange);
        } else {//其他色啊
            tv_xuhao.setTextColor(context.getResources().getColor(R.color.black));
            ll_bg.setBackgroundResource(R.drawable.ic_circle_white);
        }
        tv_xuhao.setText(optionsBean.option);
        tv_content.setText(optionsBean.title);
        return convertView;
    }
}
