/*
 * Lists essay questions from a list fixed at construction. Each row shows a 1-based question
 * label, the title with its score, the requirement text and a collect star. Tapping the label
 * toggles between a placeholder and the answer explanation. Tapping the star hands the question id
 * and row position to a CollectListener that the caller sets; the adapter does not change the star
 * itself, so the caller must update is_collect and rebind.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.mode.ShenLunResponse;

import java.util.List;

public class WenTiListAdapter extends RecyclerView.Adapter<WenTiListAdapter.ViewHolder> {

    private final Context context;
    /**
     * The list is passed in once and never replaced, so the caller changes its contents and
     * notifies the adapter.
     */
    private final List<ShenLunResponse.DataBean.TimusBean.TimuBean> timu;

    public WenTiListAdapter(Context context, List<ShenLunResponse.DataBean.TimusBean.TimuBean> timu) {
        this.context = context;
        this.timu = timu;
    }

    @Override
    public int getItemCount() {
        return timu==null?0:timu.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wenti_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ShenLunResponse.DataBean.TimusBean.TimuBean timuBean = timu.get(position);
        // is_collect equal to 1 shows the filled star; any other value shows the empty one.
        if(timuBean.is_collect==1){
            holder.iv_collect.setImageResource(R.mipmap.ic_star_select_big);
        }else{
            holder.iv_collect.setImageResource(R.mipmap.ic_start_empty_big);
        }
        // The label counts from 1, so position 2 gives "第3题".
        holder.tv_dijiti.setText("第"+(position+1)+"题");
        // The score is appended after three spaces in parentheses; a score of 20 gives "title
        // (20分)".
        holder.tv_title.setText(timuBean.title+"   ("+timuBean.score+"分)");
        holder.tv_des.setText(timuBean.need);
        holder.wb.setText(timuBean.answer_explain);
        // Every bind resets the row to collapsed, so an answer opened by the user closes again
        // once the row scrolls away and is rebound.
        holder.tv_look_daan.setText("点击展开+");
        holder.tv_answeer.setVisibility(View.VISIBLE);
        holder.wb.setVisibility(View.GONE);
        holder.tv_look_daan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility of the explanation view is the only toggle state: visible means
                // expanded.
                if(holder.wb.getVisibility()==View.VISIBLE){
                    holder.tv_look_daan.setText("点击展开+");
                    holder.tv_answeer.setVisibility(View.VISIBLE);
                    holder.wb.setVisibility(View.GONE);
                }else{
                    holder.tv_look_daan.setText("点击收起-");
                    holder.tv_answeer.setVisibility(View.GONE);
                    holder.wb.setVisibility(View.VISIBLE);
                }
            }
        });

        holder.iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, star taps are ignored.
                if(listener!=null){
                    // The id goes out as a string, and position is the value captured at bind
                    // time.
                    listener.collect(timuBean.id+"",position);
                }
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_title, tv_des,tv_dijiti,tv_look_daan;
        private TextView wb,tv_answeer;
        private ImageView iv_collect;


        public ViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_des = (TextView) view.findViewById(R.id.tv_des);
            tv_dijiti = (TextView) view.findViewById(R.id.tv_dijiti);
            tv_look_daan = (TextView) view.findViewById(R.id.tv_look_daan);
            wb = (TextView) view.findViewById(R.id.wb);
            tv_answeer = (TextView) view.findViewById(R.id.tv_answeer);
            iv_collect = (ImageView) view.findViewById(R.id.iv_collect);

        }
    }


    private CollectListener listener;

    public void setListener(CollectListener listener){
        this.listener=listener;
    }


    /**
     * Implemented by the caller to record or clear a collect for the given question id and row
     * position.
     */
    public interface CollectListener{
        public void collect(String id,int position);
    }
}
