/*
 * Shows a grid of province names for choosing one, with the chosen cell drawn red. The chosen
 * index is kept in mPosition and also saved under the "position" preference. A new adapter
 * therefore starts with the last choice. A tap stores the new index, redraws the grid so the old
 * highlight is cleared, and passes the province id and name to the listener.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obmerex.R;
import com.obmerex.mode.NewsAreasResponse;

import es.dmoral.prefs.Prefs;

import java.util.List;

/**
 * 选择具体省，新闻专用
 */
public class GvChooseProvinceAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Index of the highlighted cell. It is read from preferences at construction and defaults to
     * 0, so the first province is highlighted when nothing has been saved.
     */
    private int mPosition;
    private List<NewsAreasResponse.DataBean> data;

    public GvChooseProvinceAdapter(Context context) {
        this.context = context;
        mPosition = Prefs.with(context).readInt("position", 0);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_gv_choose_provice, null);
        }
        final TextView tv_province = (TextView) convertView.findViewById(R.id.tv_province);
        tv_province.setText(data.get(position).name);
        // The tag is rewritten on every bind, so a recycled view always carries the position it
        // now shows, and the click handler reads that position back from the tag.
        tv_province.setTag(position);
        // Both branches set the background and the text colour, so a recycled view never keeps the
        // other style.
        if (mPosition == position) {
            tv_province.setBackgroundResource(R.drawable.solid_2radius_red);
            tv_province.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tv_province.setBackgroundResource(R.drawable.solid_2radius_white);
            tv_province.setTextColor(context.getResources().getColor(R.color.lightblack));
        }
        tv_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = (int) v.getTag();
                // The choice is saved before the listener runs, so a new adapter built from it
                // already highlights this province.
                Prefs.with(context).writeInt("position", mPosition);
                if (mPosition == position) {
                    tv_province.setBackgroundResource(R.drawable.solid_2radius_red);
                    tv_province.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    tv_province.setBackgroundResource(R.drawable.solid_2radius_white);
                    tv_province.setTextColor(context.getResources().getColor(R.color.lightblack));
                }
                // Redrawing the whole grid clears the red style from the cell that was chosen
                // before.
                notifyDataSetChanged();

                if (listener != null) {
                    // The numeric id is sent as a String.
                    listener.chooseProvince(data.get(position).id + "", data.get(position).name);
                }
            }
        });
        return convertView;
    }

    public void setData(List<NewsAreasResponse.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    private ChooseProvinceListener listener;

    public interface ChooseProvinceListener {
        void chooseProvince(String province_id, String name);
    }

    public void setListener(ChooseProvinceListener listener) {
        this.listener = listener;
    }
}
