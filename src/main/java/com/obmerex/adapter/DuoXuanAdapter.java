/*
 * Builds one row per answer option for an AdapterView, showing the option's label and text. The
 * label is drawn white on an orange circle when the option's isDo flag is set and black on a white
 * circle otherwise. Rows are reused through convertView, but their child views are looked up again
 * on every call.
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

public class DuoXuanAdapter extends BaseAdapter {
    private final Context context;
    private final List<OptionsBean> options;
    private int mPosition = -1;

    public DuoXuanAdapter(Context context, List<OptionsBean> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public int getCount() {
        // A null options list gives an empty view.
        return options == null ? 0 : options.size();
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
        OptionsBean optionsBean = options.get(position);
        boolean b = optionsBean.isDo;
        // Inflated without a parent, so layout parameters on the root of item_daan are not
        // applied.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_daan, null);
        }
        TextView tv_xuhao = (TextView) convertView.findViewById(R.id.tv_xuhao);
        TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
        LinearLayout ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_bg);
        // Both branches set the colour and the background, so a reused row never keeps the
        // previous option's highlight.
        if (b) {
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
