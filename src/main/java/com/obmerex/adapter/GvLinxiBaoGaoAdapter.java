/*
 * Shows a report grid with one numbered circle per card entry. Green means right_false is 1 and
 * orange covers any other value. The card list is null until setData supplies it, and setData then
 * redraws the grid.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmerex.R;
import com.obmerex.mode.ZhenTiBaogaoResponse;

import java.util.List;

public class GvLinxiBaoGaoAdapter extends BaseAdapter {
    private final Context context;
    /**
     * While this is null, getCount returns 0, so getView is never asked for a position before data
     * arrives.
     */
    private List<ZhenTiBaogaoResponse.DataBean.CardBean> card;
    public GvLinxiBaoGaoAdapter(Context context) {

        this.context = context;
    }

    @Override
    public int getCount() {
        return card == null ? 0 : card.size();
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
        ZhenTiBaogaoResponse.DataBean.CardBean cardBean = card.get(position);
        int right_false = cardBean.right_false;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gv_lianxibaogao, null);
        }
        TextView tv_ti_hao = (TextView) convertView.findViewById(R.id.tv_ti_hao);
        // Shows the card's num value rather than the position, converted to text by concatenation.
        tv_ti_hao.setText(cardBean.num + "");

        // Any right_false other than 1, including 0, gets the orange circle.
        if (right_false == 1) {
            tv_ti_hao.setBackgroundResource(R.mipmap.ic_circle_green);
        } else {
            tv_ti_hao.setBackgroundResource(R.drawable.ic_circle_orange);
        }
        return convertView;
    }

    /**
     * Stores the list reference and refreshes every cell.
     */
    public void setData(List<ZhenTiBaogaoResponse.DataBean.CardBean> card) {
        this.card = card;
        notifyDataSetChanged();
    }
}
