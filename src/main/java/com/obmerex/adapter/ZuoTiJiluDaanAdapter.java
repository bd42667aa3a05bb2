/*
 * Supplies the answer options of a question to an AdapterView, one item_daan view per option. Each
 * view shows the option label and text. An option marked isDo shows white text on an orange
 * circle, and any other option shows black text on a white circle. Views passed back as
 * convertView are reused, and both styles are written on every call, so a reused view never keeps
 * the previous option's highlight.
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

public class ZuoTiJiluDaanAdapter extends BaseAdapter {

    private Context context;
    private List<OptionsBean> options;
    private int mPosition=-1;
    public ZuoTiJiluDaanAdapter(Context context, List<OptionsBean> options) {
        this.context=context;
        this.options=options;
    }



    @Override
    public int getCount() {
        // A null options list gives zero items, so getView is never asked for an entry.
        return options==null?0:options.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OptionsBean optionsBean = options.get(position);

        View view;

        // isDo alone picks the highlight; the adapter never changes it, so the caller updates the
        // beans and refreshes the view.
        boolean isDo = optionsBean.isDo;

        if (convertView == null) {
            // Inflated with no parent, so the list applies its own layout params when it adds the
            // view.
            view = View.inflate(context, R.layout.item_daan, null);
        } else {
            view = convertView;
        }


        // The child views are looked up again on every call, because no holder is stored on the
        // reused view.
        TextView tv_xuhao=(TextView)view.findViewById(R.id.tv_xuhao);
        TextView tv_content=(TextView)view.findViewById(R.id.tv_content);
        LinearLayout ll_bg=(LinearLayout)view.findViewById(R.id.ll_bg);

        // Both branches set the text colour and the background, since a reused view may carry the
        // other style.
        if(isDo) {
            tv_xuhao.setTextColor(context.getResources().getColor(R.color.white));
            ll_bg.setBackgroundResource(R.drawable.ic_circle_orange);
        }
        else {
            tv_xuhao.setTextColor(context.getResources().getColor(R.color.black));
            ll_bg.setBackgroundResource(R.drawable.ic_circle_white);
        }

        tv_xuhao.setText(optionsBean.option);
        tv_content.setText(optionsBean.title);



        return view;
    }

}
