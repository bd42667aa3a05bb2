/*
 * Shows a list of material items, each as a title plus an HTML body rendered in a WebView inside
 * the row. The list is given once in the constructor and never replaced, so the row count follows
 * whatever list object was passed, and a null list yields zero rows. Each bind reapplies the
 * WebView settings before loading that item's content.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.mode.ShenLunResponse;

import java.util.List;

public class CaiLiaoListAdapter extends RecyclerView.Adapter<CaiLiaoListAdapter.ViewHolder> {
    private final Context context;
    private final List<ShenLunResponse.DataBean.TimusBean.CailiaoBean> cailiao;

    public CaiLiaoListAdapter(Context context,List<ShenLunResponse.DataBean.TimusBean.CailiaoBean> cailiao){
        this.context = context;
        this.cailiao = cailiao;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView can be attached before any data
        // exists.
        return cailiao == null ? 0 : cailiao.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cailiao, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShenLunResponse.DataBean.TimusBean.CailiaoBean cailiaoBean = cailiao.get(position);
        holder.tv_title.setText(cailiaoBean.title);
        // Settings are applied on every bind, so a freshly inflated WebView and a recycled one end
        // up configured the same way before content is loaded.
        holder.wb.getSettings().setAppCacheEnabled(true);
        holder.wb.getSettings().setJavaScriptEnabled(true);
        //禁止横向滚动条
        holder.wb.setHorizontalScrollBarEnabled(false);
        //禁止纵向滚动条
        holder.wb.setVerticalScrollBarEnabled(false);
        holder.wb.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            holder.wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        holder.wb.getSettings().setLoadWithOverviewMode(true);
        // The content is loaded as an HTML string, not fetched from a URL; with a null base URL
        // the page gets the default about:blank origin.
        holder.wb.loadDataWithBaseURL(null, cailiaoBean.content, "text/html;charset=UTF-8", "UTF-8", null);
    }

    /**
     * Holds the title view and the WebView, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private WebView wb;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            wb = itemView.findViewById(R.id.wb);
        }
    }
}
