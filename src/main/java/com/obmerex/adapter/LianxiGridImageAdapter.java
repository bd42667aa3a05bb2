/*
 * Shows picked images in a grid followed by an "add" cell, which appears only while fewer than
 * selectMax (4) images are picked. The add cell calls the add listener given to the constructor.
 * Each image cell has a delete button that removes its item from the held list in place and
 * animates the removal, and an optional item-click listener. Both cell kinds inflate the same
 * layout and differ only in how they are bound. The list passed to setList is mutated directly, so
 * the caller sees each deletion.
 */
package com.obmerex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmerex.R;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加图片
 */
public class LianxiGridImageAdapter extends RecyclerView.Adapter<LianxiGridImageAdapter.ViewHolder> {
    private final Context context;
    private final LayoutInflater mInflater;
    private final onAddPicClickListener mOnAddPicClickListener;
    /**
     * Starts empty so the adapter can count rows before setList is called. setList must not pass
     * null, because getItemCount reads its size.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Maximum number of images; once the list reaches it, the add cell disappears.
     */
    private int selectMax = 4;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    protected OnItemClickListener mItemClickListener;

    public LianxiGridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: with 2 images there are 3 cells and the last one is the add cell; with 4 images
        // there are 4 cells and no add cell.
        if (this.list.size() < this.selectMax) {
            return this.list.size() + 1;
        } else {
            return this.list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_course_choose_photo, parent, false);
        return new ViewHolder(view);
    }

    private boolean isShowAddItem(int position) {
        // The add cell sits at the index one past the last image. When the list is full, the count
        // equals the size, so that position never occurs.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // The add cell's delete icon is INVISIBLE rather than GONE, so it keeps its space in the
        // layout. Its tap calls the constructor's listener, which must therefore be non-null.
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.iv_feedback_image.setImageResource(R.mipmap.ic_add);
            viewHolder.iv_feedback_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            viewHolder.iv_delete.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.iv_delete.setVisibility(View.VISIBLE);
            //删除
            viewHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current position at tap time instead of the bind-time
                    // one, because earlier deletions shift items.
                    int index = viewHolder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds from the removed index to the end so the shifted cells and the
                        // add cell refresh. Example: removing index 1 from 3 images leaves 2, so
                        // cells 1 and 2 are rebound.
                        notifyItemRangeChanged(index, list.size());
                    }
                }
            });
            final LocalMedia media = list.get(position);
            // Loads the picked file from its LocalMedia path.
            Glide.with(context).load(media.getPath()).into(viewHolder.iv_feedback_image);
            // The item-click listener is attached only if it was set before this cell was bound;
            // cells bound earlier do not get it. The add cell never gets it.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Holds the image view and its delete button for one grid cell.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_feedback_image;
        public ImageView iv_delete;

        public ViewHolder(@NonNull View view) {
            super(view);
            iv_feedback_image = view.findViewById(R.id.iv_feedback_image);
            iv_delete = view.findViewById(R.id.iv_delete);
        }
    }
}
