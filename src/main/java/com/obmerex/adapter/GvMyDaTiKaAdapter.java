/*
 * Shows an answer-card grid numbered from 1 in list order. Each question the user has answered
 * (isDo true) is an orange circle with white text. Each unanswered one is a white circle with
 * black text. The list is given to the constructor and read again on every redraw, so changes to
 * isDo show on the next refresh.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmerex.R;
import com.obmerex.mode.ZhentiKaoshiResponse;

import java.util.List;

public class GvMyDaTiKaAdapter extends BaseAdapter {

    private Context context;
    private List<ZhentiKaoshiResponse.Databean.Timu> data;

    public GvMyDaTiKaAdapter(Context context, List<ZhentiKaoshiResponse.Databean.Timu> Datas) {
        this.context = context;
        this.data = Datas;
    }

    @Override
    public int getCount() {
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
        // isDo is read fresh on every bind, so flipping it in the shared list and then notifying
        // the adapter updates the cell.
        boolean isDo = data.get(position).isDo;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gv_lianxibaogao, null);
        }
        TextView tv_ti_hao = (TextView) convertView.findViewById(R.id.tv_ti_hao);
        // Numbers are 1-based: position 0 shows "1" and position 9 shows "10".
        tv_ti_hao.setText((position + 1) + "");

        // Both branches set the background and the text colour, because a recycled view would
        // otherwise keep the other state's colours.
        if (isDo) {
            tv_ti_hao.setBackgroundResource(R.drawable.ic_circle_orange);
            tv_ti_hao.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tv_ti_hao.setBackgroundResource(R.drawable.ic_circle_white);
            tv_ti_hao.setTextColor(context.getResources().getColor(R.color.black));
        }
        return convertView;
    }

}
