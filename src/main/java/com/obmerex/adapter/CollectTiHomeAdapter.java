/*
 * Shows collected-question categories, each with a name and a count, and opens the collected
 * questions of a category when its row is tapped. The list comes in through setData and is redrawn
 * as a whole, and each holder's views are filled by ButterKnife binding when it is constructed.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.activity.question.CollectQuestionActivity;
import com.obmerex.mode.TiCollectHomeResponse;

import java.util.List;

public class CollectTiHomeAdapter extends RecyclerView.Adapter<CollectTiHomeAdapter.ViewHolder> {

    private Context context;
    private List<TiCollectHomeResponse.DataBean> data;

    public CollectTiHomeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_ti, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TiCollectHomeResponse.DataBean dataBean = data.get(position);
        // The int count is prefixed with "" so setText receives a String; passing the int directly
        // would be read as a string resource id.
        holder.tvCount.setText( ""+dataBean.count);
        holder.tvName.setText(dataBean.name);
        // The listener is replaced on each bind, so a recycled row always opens the category it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CollectQuestionActivity.class);
                // Passes the category id under the key "cate_id" for the next screen to read.
                intent.putExtra("cate_id",dataBean.cat_id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 :data.size();
    }

    /**
     * Replaces the list reference and rebinds all rows; passing null empties the list.
     */
    public void setData(List<TiCollectHomeResponse.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_look)
        TextView tvLook;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvName, tvCount and tvLook from itemView; if any of those ids is missing from
            // the layout, holder creation throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
