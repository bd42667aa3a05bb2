/*
 * Shows a note's comments as groups and each comment's replies as children. The comments list is
 * null until setData supplies one and refreshes the list. A comment row shows the author's avatar
 * through Glide along with name, time, text and reply count, and a reply row shows sender,
 * recipient, text and time. Every tap is forwarded to ReplyCommentListener.reply with the id,
 * display name and member id of whoever is being answered.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obmerex.R;
import com.obmerex.mode.NoteCommentListResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ExpandListViewHuiFuAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Stays null until setData is called, and it is held by reference, not copied.
     */
    private List<NoteCommentListResponse.DataBean> data;
    private LayoutInflater mInflate;

    class FirstHolder {
        ImageView iv_headimg;
        TextView tv_name, tv_time, tv_content, tv_comment;
    }
    class SecondHolder {
        TextView tv_from_name, tv_to_name, tv_content, tv_time;
    }
    private ReplyCommentListener listener;
    public ExpandListViewHuiFuAdapter(Context context) {
        this.context = context;
        mInflate = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // Before setData the list renders as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Each comment's comments list must be non-null, because size() is called on it without a
        // check.
        return data.get(i).comments.size();
    }

    @Override
    public Object getGroup(int i) {
        return null;
    }

    @Override
    public Object getChild(int i, int i1) {
        return null;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        FirstHolder holder;
        if (view == null) {
            holder = new FirstHolder();
            view = mInflate.inflate(R.layout.item_note_comment_list, viewGroup, false);
            holder.iv_headimg = view.findViewById(R.id.iv_headimg);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_time = view.findViewById(R.id.tv_time);
            holder.tv_content = view.findViewById(R.id.tv_content);
            holder.tv_comment = view.findViewById(R.id.tv_comment);
            view.setTag(holder);
        } else {
            holder = (FirstHolder) view.getTag();
        }
        // A final local so the click listener keeps the comment bound in this call even after the
        // row is recycled.
        final NoteCommentListResponse.DataBean dataBean = data.get(i);
        holder.tv_name.setText(dataBean.nickname);
        holder.tv_time.setText(dataBean.add_time);
        holder.tv_content.setText(dataBean.info);
        // Concatenation turns the count into a String. TextView.setText with an int would treat
        // the number as a resource id.
        holder.tv_comment.setText(""+dataBean.comments.size());
        // The default header image is shown while the avatar loads and also if loading fails.
        Glide.with(context)
                .load(dataBean.avatar)
                .apply(new RequestOptions().error(R.mipmap.ic_default_header)
                        .placeholder(R.mipmap.ic_default_header))
                .into(holder.iv_headimg);
        // Tapping a comment row answers that comment's author, using its id, nickname and
        // member_id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回复评论
                if (listener != null) {
                    listener.reply(dataBean.id, dataBean.nickname, dataBean.member_id);
                }
            }
        });
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        SecondHolder holder;
        if (view == null) {
            holder = new SecondHolder();
            view = mInflate.inflate(R.layout.item_note_comment_second, viewGroup, false);
            holder.tv_from_name = view.findViewById(R.id.tv_from_name);
            holder.tv_to_name = view.findViewById(R.id.tv_to_name);
            holder.tv_content = view.findViewById(R.id.tv_content);
            holder.tv_time = view.findViewById(R.id.tv_time);
            view.setTag(holder);
        } else {
            holder = (SecondHolder) view.getTag();
        }

        // Final, so all three listeners below capture this reply.
        final NoteCommentListResponse.DataBean.CommentsBean commentsBean = data.get(i).comments.get(i1);
        holder.tv_from_name.setText(commentsBean.from_user);
        // A full-width colon is appended after the recipient's name.
        holder.tv_to_name.setText(commentsBean.to_user+"：");
        holder.tv_content.setText(commentsBean.info);
        holder.tv_time.setText(commentsBean.add_time);

        // Tapping the sender name or the rest of the row answers the sender, using from_user and
        // member_id.
        holder.tv_from_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.reply(commentsBean.id, commentsBean.from_user, commentsBean.member_id);
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.reply(commentsBean.id, commentsBean.from_user, commentsBean.member_id);
                }
            }
        });
        // Tapping the recipient name answers the recipient instead, passing to_user with hid as
        // the member id.
        holder.tv_to_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.reply(commentsBean.id, commentsBean.to_user, commentsBean.hid);
                }
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children report not selectable, and replies are handled by the view click listeners
        // above.
        return false;
    }
    /**
     * Replaces the comment list and redraws. Passing null empties the list.
     */
    public void setData(List<NoteCommentListResponse.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setReplyListener(ReplyCommentListener listener) {
        this.listener = listener;
    }
    /**
     * id is the comment or reply being answered, name is the person addressed, and author_id is
     * that person's member id.
     */
    public interface ReplyCommentListener {
        void reply(int id, String name, int author_id);
    }
}
