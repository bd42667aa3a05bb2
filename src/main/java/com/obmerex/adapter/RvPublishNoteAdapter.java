/*
 * Drives a photo grid of at most three cells: picked images with a delete badge, plus a trailing
 * add cell while fewer than three are picked. getItemCount and onBindViewHolder both derive the
 * layout from the size of selectList. The host supplies that list through setData and hears about
 * image taps through ChoosePhotoListener. A delete removes the entry from the very list the host
 * passed in and redraws everything, so host and adapter share one list.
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

import java.util.List;

public class RvPublishNoteAdapter extends RecyclerView.Adapter<RvPublishNoteAdapter.ViewHolder> {

    /**
     * Shared with the caller; null and empty both mean nothing is picked yet.
     */
    private List<LocalMedia> selectList;  //已选数据
    private Context context;

    public RvPublishNoteAdapter(Context context) {
        this.context = context;
    }
    /**
     * Optional; image taps are dropped while it is null.
     */
    private ChoosePhotoListener choosePhotoListener;

    @Override
    public RvPublishNoteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_photo, parent, false);
        RvPublishNoteAdapter.ViewHolder holder = new RvPublishNoteAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
            // With a null or empty list, the single cell is the add icon and the delete badge is
            // hidden.
            if (selectList == null) {
                Glide.with(context).load(R.mipmap.ic_add).into(holder.iv_feedback_image);
                holder.iv_delete.setVisibility(View.GONE);
            } else {
                int size = selectList.size();
                if (size == 0) {
                    Glide.with(context).load(R.mipmap.ic_add).into(holder.iv_feedback_image);
                    holder.iv_delete.setVisibility(View.GONE);
                } else if (size < 3) {
                    if (size == 1) {
                        if (position == 0) {
                            LocalMedia localMedia = selectList.get(position);
                            Glide.with(context).load(localMedia.getPath()).into(holder.iv_feedback_image);
                            holder.iv_delete.setVisibility(View.VISIBLE);

                        } else {
                            Glide.with(context).load(R.mipmap.ic_add).into(holder.iv_feedback_image);
                            holder.iv_delete.setVisibility(View.GONE);

                        }
                    } else if (size == 2) {
                        if (position == 0 || position == 1) {
                            LocalMedia localMedia = selectList.get(position);
                            Glide.with(context).load(localMedia.getPath()).into(holder.iv_feedback_image);
                            holder.iv_delete.setVisibility(View.VISIBLE);
                        } else {
                            Glide.with(context).load(R.mipmap.ic_add).into(holder.iv_feedback_image);
                            holder.iv_delete.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // With three or more picks, all three cells are photos and there is no add
                    // cell, because getItemCount caps the count at 3; picks past the third are not
                    // shown.
                    LocalMedia localMedia = selectList.get(position);
                    Glide.with(context).load(localMedia.getPath()).into(holder.iv_feedback_image);
                    holder.iv_delete.setVisibility(View.VISIBLE);
                }
            }
        // The delete badge's visibility marks a photo cell, so a tap reports the position for a
        // photo and -1 for the add cell.
        holder.iv_feedback_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(choosePhotoListener!=null){
                    if (holder.iv_delete.getVisibility() == View.VISIBLE){
                        choosePhotoListener.choosePhoto(position);
                    }else {
                        choosePhotoListener.choosePhoto(-1);
                    }
                }
            }
        });

        /**
         * 删除
         */
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bound position is checked against the current size before removing, then
                // every cell is rebound so positions match the shortened list.
                if(position <= selectList.size() - 1)
                    selectList.remove(position);
                notifyDataSetChanged();
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_feedback_image,iv_delete;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_feedback_image = (ImageView) itemView.findViewById(R.id.iv_feedback_image);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * Cell count by pick count: 0 gives 1, 1 gives 2, 2 gives 3, and 3 or more gives 3.
     */
    @Override
    public int getItemCount() {
        if (selectList == null) {
            return 1;
        } else {
            int size = selectList.size();

            if (size == 0) {
                return 1;
            } else if (size < 3) {
                return selectList.size() + 1;
            } else {
                return 3;
            }
        }
    }

    public void setData(List<LocalMedia> selectList) {
        this.selectList = selectList;
        notifyDataSetChanged();
    }

    public void setChoosePhotoListener(ChoosePhotoListener choosePhotoListener){
        this.choosePhotoListener = choosePhotoListener;
    }

    /**
     * Gets the tapped photo's position, or -1 when the add cell was tapped.
     */
    public interface ChoosePhotoListener{
        void choosePhoto(int position);
    }

}
