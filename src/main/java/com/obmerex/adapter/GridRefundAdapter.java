package com.obmerex.adapter;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Photo grid of the refund form: RvPublishNoteAdapter's grid of up to three photos, whose add
 * tile asks the screen for another photo.
 */
public class GridRefundAdapter extends RvPublishNoteAdapter {

    public GridRefundAdapter(Context context, final onAddPicClickListener listener) {
        super(context);
        setChoosePhotoListener(new ChoosePhotoListener() {
            @Override
            public void choosePhoto(int position) {
                // -1 是添加图片的格子
                if (position == -1) {
                    listener.onAddPicClick();
                }
            }
        });
    }

    public void setList(List<LocalMedia> selectList) {
        setData(selectList);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
