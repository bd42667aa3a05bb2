/*
 * Binds a list of news items to rows inflated from item_gongkao, choosing for each row whether to
 * show a registration badge, a thumbnail or neither, and moving the title's margin to match. Rows
 * come only from setData, which swaps in the caller's list and redraws everything; until then the
 * adapter reports zero rows. Tapping a row opens NewsDetailActivity with the item's id as a string
 * extra and the name string given to the constructor as the "title" extra.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.activity.news.NewsDetailActivity;
import com.obmerex.mode.NewsListResponse;
import com.obmerex.utils.Util;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

//首页-招生
public class HomeGongKaoAdapter extends RecyclerView.Adapter<HomeGongKaoAdapter.ViewHolder> {
    private final Context context;
    /**
     * Null until setData is called; the caller's list is held by reference.
     */
    private List<NewsListResponse.DataBean.NewsBean> mNews;
    private final String name;

    public HomeGongKaoAdapter(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached before setData.
        return mNews == null ? 0 : mNews.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeGongKaoAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gongkao, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewsListResponse.DataBean.NewsBean newsBean = mNews.get(position);
        int bm_status = newsBean.bm_status;//1:正在报名，2:报名结束，0:无
        // Status 1 and status 2 both hide the thumbnail and show the badge, differing only in the
        // badge image. Every branch builds fresh LayoutParams for the title, because holders are
        // recycled and a row that last had a 90dp left margin would otherwise keep it.
        if (bm_status == 1) {
            holder.iv_isbaoming.setVisibility(View.VISIBLE);
            holder.iv_photo.setVisibility(View.GONE);
            holder.iv_isbaoming.setImageResource(R.mipmap.ic_bming);
            //根据不同的图片设置不同的外边距
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,0, Util.dp2px(context,20),0);
            holder.tv_name.setLayoutParams(params);
        } else if (bm_status == 2) {
            holder.iv_isbaoming.setVisibility(View.VISIBLE);
            holder.iv_photo.setVisibility(View.GONE);
            holder.iv_isbaoming.setImageResource(R.mipmap.ic_bm_end);
            //根据不同的图片设置不同的外边距
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0,0, Util.dp2px(context,20),0);
            holder.tv_name.setLayoutParams(params);
        } else {
            // Any status other than 1 or 2 lands here. Whether the thumbnail shows then depends
            // only on whether photo is null or empty.
            if (TextUtils.isEmpty(newsBean.photo)) {
                holder.iv_photo.setVisibility(View.GONE);
                //根据不同的图片设置不同的外边距
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0,0, 0,0);
                holder.tv_name.setLayoutParams(params);
            } else {
                holder.iv_photo.setVisibility(View.VISIBLE);
                //根据不同的图片设置不同的外边距
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The 90dp left margin moves the title clear of the visible thumbnail.
                params.setMargins(Util.dp2px(context,90),0, 0,0);
                holder.tv_name.setLayoutParams(params);
            }
            // The badge is hidden so that a recycled view from a status 1 or 2 row does not keep
            // its badge.
            holder.iv_isbaoming.setVisibility(View.GONE);
        }

        holder.tv_name.setText(newsBean.title);
        holder.tv_time.setText(newsBean.add_time);
        holder.tv_count.setText(newsBean.view + "阅读量");
        // Glide loads even when the thumbnail is hidden. It replaces any earlier request on the
        // recycled view and shows ic_zhanweitu while loading or when the path is empty or fails.
        Glide.with(context).load(newsBean.photo).apply(new RequestOptions().error(R.mipmap.ic_zhanweitu).placeholder(R.mipmap.ic_zhanweitu)).into(holder.iv_photo);
        //item的点击事件，跳转到详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewsDetailActivity.class);
                // Concatenating with "" sends the id as a String extra.
                intent.putExtra("news_id", newsBean.id + "");
                intent.putExtra("title", name);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Caches the row's views once per inflated item_gongkao layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView iv_photo;
        public TextView mView;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_count;
        private ImageView iv_isbaoming;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv_photo = view.findViewById(R.id.iv_photo);
            tv_name = view.findViewById(R.id.tv_name);
            tv_time = view.findViewById(R.id.tv_time);
            tv_count = view.findViewById(R.id.tv_count);
            iv_isbaoming = view.findViewById(R.id.iv_isbaoming);
        }
    }

    /**
     * Replaces the list reference and rebinds every row; passing null empties the list.
     */
    public void setData(List<NewsListResponse.DataBean.NewsBean> mNews) {
        this.mNews = mNews;
        notifyDataSetChanged();
    }
}
