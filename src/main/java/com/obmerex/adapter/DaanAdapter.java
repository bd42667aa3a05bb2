/*
 * Shows answer options in a ListView and marks the ones the user has chosen. An option whose isDo
 * flag is set gets an orange badge with white text, and every other option gets a white badge with
 * black text. Each row shows the option's label and its title.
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

public class DaanAdapter extends BaseAdapter {
    private final Context context;
    private final List<OptionsBean> options;
    private int mPosition = -1;

    public DaanAdapter(Context context, List<OptionsBean> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public int getCount() {
        // A null options list means zero rows, so getView is never asked for a position.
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
        // The position has to be within options; the list is used by reference, so a caller can
        // change the flags and then refresh the adapter.
        OptionsBean optionsBean = options.get(position);
        boolean isDo = optionsBean.isDo;
        // Recycled rows are reused; new rows inflate item_daan without a parent. The views are
        // looked up on each call because no holder is stored.
        if (convertView == null)
            convertView = View.inflate(context, R.layout.item_daan, null);

        TextView tv_xuhao = (TextView) convertView.findViewById(R.id.tv_xuhao);
        TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
        LinearLayout ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);

        // Both branches set the colour and the background, so a reused row does not carry over the
        // highlight of an earlier option.
        if (isDo) {
            tv_xuhao.setTextColor(context.getResources().getColor(R.color.white));
            ll_bg.setBackgroundResource(R.drawable.ic_circle_orange);
        } else {
            tv_xuhao.setTextColor(context.getResources().getColor(R.color.black));
            ll_bg.setBackgroundResource(R.drawable.ic_circle_white);
        }
        tv_xuhao.setText(optionsBean.option);
        tv_content.setText(optionsBean.title);
        return convertView;
    }
}
