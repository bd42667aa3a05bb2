/*
 * Supplies banner pages for BannerBean items. Each page is a full-size, center-cropped ImageView
 * created in code, and Glide fills it from the item's photo, showing ic_zhanweitu as both
 * placeholder and error image.
 */
package com.obmerex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.mode.BookHomeResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BookHomeResponse.DataBean.BannerBean, ImageAdapter.BannerViewHolder> {
    private Context mContext;

    public ImageAdapter(Context context, List<BookHomeResponse.DataBean.BannerBean> list) {
        super(list);
        mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout is inflated; this ImageView is the page's whole view and the holder's only
        // view.
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BookHomeResponse.DataBean.BannerBean data, int position, int size) {
        // Binding is skipped once the activity is destroyed, because Glide refuses to start a load
        // for a destroyed activity. The cast requires the context to be an Activity.
        if (mContext == null || ((Activity) mContext).isDestroyed()) {
            return;
        }
        Glide.with(mContext).load(data.photo).apply(new RequestOptions().placeholder(R.mipmap.ic_zhanweitu).error(R.mipmap.ic_zhanweitu)).into(holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        /**
         * The holder keeps the ImageView it was built around so onBindView can load into it.
         */
        public BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
