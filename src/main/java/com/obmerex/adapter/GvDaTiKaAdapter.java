/*
 * Shows one numbered circle per answer-sheet item: green when the item's right_false is 1, orange
 * otherwise. The list is fixed when the adapter is built, and the adapter has no setter to replace
 * it.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmerex.R;
import com.obmerex.mode.DaTiKaResponse;

import java.util.List;

public class GvDaTiKaAdapter extends BaseAdapter {

    private Context context;
    private List<DaTiKaResponse.DataBean> data;

    public GvDaTiKaAdapter(Context context, List<DaTiKaResponse.DataBean> Datas) {
        this.context = context;
        this.data = Datas;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of failing on size().
        return data == null?0:data.size();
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
        DaTiKaResponse.DataBean dataBean = data.get(position);
        int right_false = dataBean.right_false;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gv_lianxibaogao, null);
        }
        TextView tv_ti_hao = (TextView) convertView.findViewById(R.id.tv_ti_hao);
        // The label is the item's own num field, not its position, so the numbers follow the data
        // even if it skips values.
        tv_ti_hao.setText(dataBean.num + "");

        // Only the value 1 gives green. 0 and every other value fall to orange.
        if (right_false == 1) {
            tv_ti_hao.setBackgroundResource(R.mipmap.ic_circle_green);
        } else {
            tv_ti_hao.setBackgroundResource(R.drawable.ic_circle_orange);
        }
        return convertView;
    }

}
