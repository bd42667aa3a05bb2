/*
 * Binds booking cards in a RecyclerView, where each entry's status string decides which action
 * buttons appear and what they do. setData swaps in a list and refreshes it. onCreateViewHolder
 * makes a ViewHolder1 from one layout for every row. onBindViewHolder fills that holder and
 * attaches click handlers that forward the entry, or its live data, to the EnterLiveListener given
 * through setEnterLive. Clicks made before a listener is set are dropped.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.mode.YuYueListBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MyYuYueListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries to display. It is null before setData, and getItemCount reports that as zero.
     */
    private List<YuYueListBean.DataBean.AppointmentsBean> mDatas;
    private final Context context;
    /**
     * Set through setEnterLive. Each handler checks it at click time, so setting it after binding
     * still takes effect.
     */
    private EnterLiveListener listener;

    public MyYuYueListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder1 viewHolder;

        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        viewHolder = new ViewHolder1(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_yuyue, parent, false));

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // Captured by the click handlers below, so each handler reports the entry that was bound
        // at this time.
        YuYueListBean.DataBean.AppointmentsBean dataBean = mDatas.get(position);
        String status = dataBean.status;

        // Three cases by exact status text. Not started turns tv_zixun into the cancel button and
        // tv_enter_live into the consult button. Ended hides both. Any other text, null included,
        // makes tv_zixun the consult button and tv_enter_live the enter-room button. The two views
        // swap roles between the first and last case, so wiring must follow the view and not its
        // id name.
        if ("课程尚未开始".equals(status)) {
            ((ViewHolder1) holder1).tv_zixun.setText("取消预约");
            ((ViewHolder1) holder1).tv_enter_live.setText("在线咨询");
            ((ViewHolder1) holder1).tv_enter_live.setVisibility(View.VISIBLE);
            ((ViewHolder1) holder1).tv_zixun.setVisibility(View.VISIBLE);
            ((ViewHolder1) holder1).tv_zixun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.cancleYuYue(dataBean);
                    }
                }
            });
            ((ViewHolder1) holder1).tv_enter_live.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.zixun(dataBean);
                    }
                }
            });
        } else if ("课程已结束".equals(status)) {//设置隐藏进入教室、在线咨询
            ((ViewHolder1) holder1).tv_enter_live.setVisibility(View.GONE);
            ((ViewHolder1) holder1).tv_zixun.setVisibility(View.GONE);
            ((ViewHolder1) holder1).tv_enter_live.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.zixun(dataBean);
                    }
                }
            });
        } else {
            ((ViewHolder1) holder1).tv_zixun.setText("在线咨询");
            ((ViewHolder1) holder1).tv_enter_live.setText("进入教室");
            ((ViewHolder1) holder1).tv_enter_live.setVisibility(View.VISIBLE);
            ((ViewHolder1) holder1).tv_zixun.setVisibility(View.VISIBLE);
            ((ViewHolder1) holder1).tv_zixun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.zixun(dataBean);
                    }
                }
            });
            ((ViewHolder1) holder1).tv_enter_live.setOnClickListener(new View.OnClickListener() {
                // Only this case passes live_data rather than the whole entry, so enterLive
                // receives whatever that field holds, null included.
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.enterLive(dataBean.live_data);
                    }
                }
            });
        }

        ((ViewHolder1) holder1).tv_title.setText(dataBean.title);
        ((ViewHolder1) holder1).tv_label1.setText(dataBean.label);
        ((ViewHolder1) holder1).tv_curse_count.setText(dataBean.keshi_total + "");
        ((ViewHolder1) holder1).tv_shengyu_keshi.setText("剩余" + dataBean.keshi_left + "时");
        ((ViewHolder1) holder1).tv_time.setText(dataBean.time_str + "");
        ((ViewHolder1) holder1).tv_status.setText(status);
        // The same placeholder shows while loading and on failure, so a recycled row does not keep
        // the previous entry's photo while the new one loads.
        Glide.with(context).load(dataBean.photo).apply(new RequestOptions().error(R.mipmap.ic_zhanweitu).placeholder(R.mipmap.ic_zhanweitu)).into(((ViewHolder1) holder1).iv_img);

    }

    /**
     * Stores the given list itself and redraws every row without diffing.
     */
    public void setData(List<YuYueListBean.DataBean.AppointmentsBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setEnterLive(EnterLiveListener listener) {
        this.listener = listener;
    }

    /**
     * Host callbacks: enterLive gets only the live data, while zixun and cancleYuYue get the whole
     * entry.
     */
    public interface EnterLiveListener {
        void enterLive(YuYueListBean.DataBean.AppointmentsBean.LiveDataBean liveBean);

        void zixun(YuYueListBean.DataBean.AppointmentsBean curseBean);

        void cancleYuYue(YuYueListBean.DataBean.AppointmentsBean curseBean);
    }

    /**
     * Caches the row's views once at creation so that binding avoids repeated lookups.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {

        private RoundedImageView iv_img;
        private TextView tv_title;
        private TextView tv_price;
        private TextView tv_curse_count, tv_label1;
        private TextView tv_shengyu_keshi;
        private TextView tv_enter_live;

        private TextView tv_zixun;
        private TextView tv_time;
        private TextView tv_status, tv_label2;

        public ViewHolder1(View itemView) {
            super(itemView);

            iv_img = itemView.findViewById(R.id.iv_img);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_curse_count = itemView.findViewById(R.id.tv_curse_count);
            tv_label1 = itemView.findViewById(R.id.tv_label1);

            tv_shengyu_keshi = itemView.findViewById(R.id.tv_shengyu_keshi);
            tv_enter_live = itemView.findViewById(R.id.tv_enter_live);
            tv_zixun = itemView.findViewById(R.id.tv_zixun);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_status = itemView.findViewById(R.id.tv_status);

        }

    }


}
