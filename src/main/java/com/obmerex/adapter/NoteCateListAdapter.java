/*
 * Shows a feed of notes in a RecyclerView. Each row has the author's avatar and name, the time, a
 * title, a shortened body, share, comment and like counts, pinned and featured badges and an image
 * grid. setData replaces the list and refreshes it, and onBindViewHolder maps each DataBean's
 * flags and fields onto the cached ViewHolder views. Tapping a row checks the stored userId and
 * either opens login or opens the note detail screen with the entry and its position.
 */
package com.obmerex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.obmerex.activity.login.LoginActivity;
import com.obmerex.activity.note.NoteDetailActivity;
import com.obmerex.mode.NoteListResponse;
import com.obmerex.widget.CustomGridView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import es.dmoral.prefs.Prefs;

import java.util.List;

public class NoteCateListAdapter extends RecyclerView.Adapter<NoteCateListAdapter.ViewHolder> {

    private List<NoteListResponse.DataBean> mDatas;
    /**
     * An Activity rather than a plain Context, because rows start other screens with it and Glide
     * ties image loads to it.
     */
    private final Activity context;

    public NoteCateListAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NoteListResponse.DataBean dataBean = mDatas.get(position);

        int is_zan = dataBean.is_zan;//是否点赞 0未 1已赞
        int is_top = dataBean.is_top;//是否置顶 0否 1是
        int is_jing = dataBean.is_jing;//是否加精 0否 1是

        // Each flag sets both outcomes because rows are recycled. Only the exact value 1 marks a
        // like, while any non-zero value shows the pinned or featured badge.
        if (is_zan == 1) {
            holder.iv_praise_count.setImageResource(R.mipmap.ic_praise_check);
        } else {
            holder.iv_praise_count.setImageResource(R.mipmap.ic_praise_uncheck);
        }

        if (is_top == 0) {
            holder.tv_zhiding.setVisibility(View.GONE);
        } else {
            holder.tv_zhiding.setVisibility(View.VISIBLE);
        }

        if (is_jing == 0) {
            holder.tv_jiajing.setVisibility(View.GONE);
        } else {
            holder.tv_jiajing.setVisibility(View.VISIBLE);
        }

        // Made visible on every bind, so a row never inherits a hidden bottom bar from a reused
        // view.
        holder.ll_bottom.setVisibility(View.VISIBLE);

        Glide.with(context).load(dataBean.avatar).apply(new RequestOptions().error(R.mipmap.ic_default_header).placeholder(R.mipmap.ic_default_header)).into(holder.iv_headimg);
        holder.tv_name.setText(dataBean.nickname);
        holder.tv_time.setText(dataBean.add_time);
        // Null or empty content hides the body text. The text is still set below, so the view's
        // text matches the entry either way.
        if (TextUtils.isEmpty(dataBean.content)) {
            holder.tv_des.setVisibility(View.GONE);
        } else {
            holder.tv_des.setVisibility(View.VISIBLE);
        }
        String info = dataBean.content;
        // Bodies of 60 characters or more are cut to their first 60. For example, a 75-character
        // body shows characters 0 to 59, then "..." and the coloured expand label. A body of
        // exactly 60 also gets the ellipsis, and shorter bodies are set as plain text.
        if (info != null && info.length() >= 60) {
            String str = info.substring(0, 60) + "...";
            // htmlEncode escapes the note's text before it goes into markup, so characters such as
            // < or & show as typed instead of being read as tags.
            holder.tv_des.setText(Html.fromHtml("<font color='#666666' >" + TextUtils.htmlEncode(str) + "</font><font color='#6480af' >全文</font>"));
        } else {
            holder.tv_des.setText(info);
        }
        holder.tv_title.setText(dataBean.title);
        holder.tv_share_count.setText(dataBean.share + "");
        holder.tv_comment_count.setText(dataBean.comment + "");
        holder.tv_praise_count.setText(dataBean.zan + "");
        // A null or empty picture list hides the grid. Otherwise a new GvNotesAdapter is built for
        // the grid on every bind.
        if (null != dataBean.pics) {
            if (dataBean.pics.size() <= 0) {
                holder.gridView.setVisibility(View.GONE);
            } else {
                holder.gridView.setVisibility(View.VISIBLE);
                holder.gridView.setAdapter(new GvNotesAdapter(context, dataBean.pics));
            }
        } else {
            holder.gridView.setVisibility(View.GONE);
        }

        // Rebound on every bind so the handler refers to the dataBean and position of this
        // binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or missing userId in Prefs counts as logged out and sends the user to
                // login instead of the detail screen.
                if (TextUtils.isEmpty(Prefs.with(context).read("userId"))) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    Intent intent = new Intent(context, NoteDetailActivity.class);
                    // The entry travels as an Intent extra, so DataBean has to be Serializable or
                    // Parcelable. The position lets the detail screen refer back to this row.
                    intent.putExtra("topic", dataBean);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            }
        });
    }

    public void setData(List<NoteListResponse.DataBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView iv_headimg;
        private TextView tv_name, tv_time, tv_share_count, tv_comment_count, tv_praise_count, tv_zhiding, tv_jiajing;
        private TextView tv_title, tv_des;
        private CustomGridView gridView;
        private LinearLayout ll_bottom;
        private ImageView iv_praise_count;

        public ViewHolder(View itemView) {
            super(itemView);
            gridView = itemView.findViewById(R.id.gridView);
            iv_headimg = itemView.findViewById(R.id.iv_headimg);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_des = itemView.findViewById(R.id.tv_des);
            tv_zhiding = itemView.findViewById(R.id.tv_zhiding);
            tv_jiajing = itemView.findViewById(R.id.tv_jiajing);

            ll_bottom = itemView.findViewById(R.id.ll_bottom);

            tv_share_count = itemView.findViewById(R.id.tv_share_count);
            tv_comment_count = itemView.findViewById(R.id.tv_comment_count);
            tv_praise_count = itemView.findViewById(R.id.tv_praise_count);
            iv_praise_count = itemView.findViewById(R.id.iv_praise_count);

        }
    }


}
