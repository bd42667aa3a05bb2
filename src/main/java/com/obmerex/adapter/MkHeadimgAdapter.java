/*
 * Shows a row of user avatars. setData stores the users list and redraws, getItemCount follows its
 * size (zero while it is null), and each bound row loads that user's avatar URL with Glide into a
 * rounded image view. ic_default_header is shown while loading and when the load fails.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.mode.MkResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 马克思 明星同学列表 adapter
 */

public class MkHeadimgAdapter extends RecyclerView.Adapter<MkHeadimgAdapter.ViewHolder> {

    /**
     * 必须
     * 上下文
     */
    private final Context context;
    private List<MkResponse.DataBean.UsersBean> users;

    public MkHeadimgAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mk_headimg, parent, false);

        return new MkHeadimgAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Positions come from getItemCount, so the list is non-null whenever this runs.
        final MkResponse.DataBean.UsersBean bean = users.get(position);

        // The placeholder replaces a recycled row's previous avatar at once, before the new image
        // arrives.
        Glide.with(context)
                .load(bean.avatar)
                .apply(new RequestOptions().error(R.mipmap.ic_default_header).placeholder(R.mipmap.ic_default_header))
                .into(holder.iv_headimg);

    }

    /**
     * Only the reference is kept, and the whole list is rebound.
     */
    public void setData(List<MkResponse.DataBean.UsersBean> users) {
        this.users = users;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView iv_headimg;

        public ViewHolder(View view) {
            super(view);
            iv_headimg = (RoundedImageView) view.findViewById(R.id.iv_headimg);


        }
    }
}
