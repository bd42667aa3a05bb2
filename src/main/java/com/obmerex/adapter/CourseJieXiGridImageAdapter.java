/*
 * Shows a grid of picked images (LocalMedia entries), loading each from its local path with Glide,
 * and reports row taps to an optional listener together with a type value fixed when that listener
 * was set. The list is shared with the caller: it comes from the constructor or setList, and the
 * delete handler removes entries from that same list object. View types are decided by comparing a
 * position with the list size.
 */
package com.obmerex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class CourseJieXiGridImageAdapter extends RecyclerView.Adapter<CourseJieXiGridImageAdapter.ViewHolder> {
    private Context context;

    private List<LocalMedia> list = new ArrayList<>();
    private LayoutInflater mInflater;

    private onAddPicClickListener mOnAddPicClickListener;

    private int selectMax = 4;
    //Constants
    public static final int TYPE_CAMERA = 1;
    /**
     * Returned by getItemViewType for positions that hold an image; TYPE_CAMERA belongs to the
     * position equal to the list size.
     */
    public static final int TYPE_PICTURE = 2;

    public CourseJieXiGridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener,List<LocalMedia> list) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // One cell per list entry; a null list counts as zero.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Both view types inflate the same layout in onCreateViewHolder, so the type only
        // separates the recycling pools.
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_course_choose_photo, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * True only for the position one past the last image, e.g. with 3 images only position 3
     * qualifies.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        // The delete icon is hidden on every bind.
        holder.iv_delete.setVisibility(View.GONE);
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current position at click time rather than the bound index,
                // because earlier removals shift the rows after this one was bound.
                int newPosition = holder.getAdapterPosition();
                if (newPosition != RecyclerView.NO_POSITION) {
                    // The entry is removed from the shared list first, so getItemCount already
                    // reflects the new size when the removal is announced.
                    list.remove(newPosition);
                    // 通知适配器，条目删除了。
                    notifyItemRemoved(newPosition);
                    // 通知适配器，索引之后的条目数据路径变了。更新了position的位置数据
                    notifyItemRangeChanged(newPosition, list.size());
                }
            }
        });
        LocalMedia media = list.get(i);
        Glide.with(context).load(media.getPath()).into(holder.iv_feedback_image);
        //条目点击事件
        if (mItemClickListener1 != null) {
            // Attached only when a listener was registered before this bind; rows bound earlier
            // stay without it until they are rebound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int newPosition = holder.getAdapterPosition();

                    // type is read when the tap happens, so the latest value given to
                    // setOnItemClickListener1 is reported.
                    mItemClickListener1.onItemClick1(newPosition, v, type);
                }
            });
        }
    }


    private OnItemClickListener1 mItemClickListener1;
    private int type;


    /**
     * Sets the tap listener and the type value reported with each tap; call it before rows are
     * bound, since binding checks for the listener.
     */
    public void setOnItemClickListener1(OnItemClickListener1 mItemClickListener1, int type) {
        this.mItemClickListener1 = mItemClickListener1;
        this.type = type;
    }

    public interface OnItemClickListener1 {
        void onItemClick1(int position, View v, int type);
    }


    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Holds one cell's image view and its delete icon.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_feedback_image,iv_delete;

        public ViewHolder(View view) {
            super(view);
            iv_feedback_image =  view.findViewById(R.id.iv_feedback_image);
            iv_delete = view.findViewById(R.id.iv_delete);
        }
    }
}
