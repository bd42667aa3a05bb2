/*
 * Shows selectable price options for a course, one row per PricesBean, with its key as the name
 * and its value after "￥". mPosition holds the selected row. That row is drawn as a red filled box
 * with white text, and the others as a gray outline. Tapping a row moves mPosition there, redraws,
 * and reports that option's value to the SetPriceListener.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.mode.CuoTiFuxiReponse;
import com.obmerex.mode.MskListResponse;

import java.util.List;

public class MskTypeAdapter extends RecyclerView.Adapter<MskTypeAdapter.ViewHolder> {

    /**
     * 必须
     * 上下文
     */
    private final Context context;
    private List<MskListResponse.DataBean.PricesBean> prices;

    public MskTypeAdapter(Context context, List<MskListResponse.DataBean.PricesBean> prices) {
        this.context = context;
        this.prices = prices;
    }

    @Override
    public int getItemCount() {
        return prices == null ? 0 : prices.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msk_type, parent, false);
        return new MskTypeAdapter.ViewHolder(view);
    }

    /**
     * Starts at 0, so the first option shows as selected before any tap.
     */
    private int mPosition=0;
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final MskListResponse.DataBean.PricesBean pricesBean = prices.get(position);
        // The value is shown as is after the sign, e.g. "199" shows "￥199".
        holder.tv_price.setText("￥"+pricesBean.value);
        holder.tv_name.setText(pricesBean.key);
        // The tag is rewritten on every bind, so a recycled row reports the position it shows now.
        holder.ll_bg.setTag(position);

        // Every style is set in both branches so a recycled row loses the previous selection look.
        if (mPosition==position) {
            holder.ll_bg.setBackgroundResource(R.drawable.solid_3radius_red);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_price.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.ll_bg.setBackgroundResource(R.drawable.stroke_3radius_gray);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.red));
            holder.tv_price.setTextColor(context.getResources().getColor(R.color.black));

        }

        holder.ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tag holds a boxed Integer from setTag(position), unboxed here by the cast.
                mPosition = (int) view.getTag();
                notifyDataSetChanged();
                if (listener!=null) {
                    // Sends the value string captured when this row was bound.
                    listener.setPrice(pricesBean.value);
                }
            }
        });

    }

    public void setData(List<CuoTiFuxiReponse.DataBean> list) {


        notifyDataSetChanged();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_price;
        private TextView tv_name;
        private LinearLayout ll_bg;

        public ViewHolder(View view) {
            super(view);
            ll_bg = view.findViewById(R.id.ll_bg);
            tv_price = view.findViewById(R.id.tv_price);
            tv_name = view.findViewById(R.id.tv_name);

        }
    }

    /**
     * Optional; with no listener, a tap only moves the selection.
     */
    private SetPriceListener listener;

    public void setListener(SetPriceListener listener) {
        this.listener = listener;
    }

    public interface SetPriceListener{
        void setPrice(String price);
    }
}
