/*
 * Stand-in for PictureSelector 2.x's PictureSelectionModel (com.luck.picture.lib): the chained
 * settings the app makes, then forResult (gallery or camera for a result) or openExternalPreview
 * (a full-screen Dialog with a ViewPager of the images). imageSpanCount belongs to the library's
 * own grid, which the platform gallery does not have: it is taken and not used.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * forResult copies compress, the cap and the camera file into PictureSelector's static fields,
 * where obtainMultipleResult reads them after the pick; a camera shot is capped at 1. The platform
 * gallery cannot stop at maxSelectNum, so here the cap only chooses between single and multiple
 * picking, and extra picks are dropped afterwards; the library's own picker instead stops
 * selecting at the cap. The camera path needs a FileProvider declared with the authority
 * packageName + ".fileprovider", or getUriForFile throws.
 */
public class PictureSelectionModel {
    // 与库一样全局保存：预览可以不再传图片引擎
    static ImageEngine imageEngine;

    private final PictureSelector selector;
    private final int chooseMode;
    private final boolean camera;
    private boolean compress;
    private int maxSelectNum = Integer.MAX_VALUE;
    private int themeStyleId;

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel isCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    /** themeStyleId: the theme of the preview window. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    /** Opens the camera (one photo, written to a cache file) or the gallery; the result comes back under requestCode. */
    public void forResult(int requestCode) {
        Activity activity = selector.activity;
        PictureSelector.appContext = activity.getApplicationContext();
        PictureSelector.compress = compress;
        Intent intent;
        if (camera) {
            File file = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            PictureSelector.cameraFile = file;
            PictureSelector.maxSelectNum = 1;
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(chooseMode == PictureMimeType.ofImage() ? "image/*" : "*/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
            PictureSelector.cameraFile = null;
            PictureSelector.maxSelectNum = maxSelectNum;
        }
        selector.startForResult(intent, requestCode);
    }

    /** Shows the images full screen from position on; a tap closes the preview. */
    public void openExternalPreview(int position, final List<LocalMedia> list) {
        final Activity activity = selector.activity;
        final Dialog dialog = new Dialog(activity, themeStyleId);
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView imageView = new ImageView(activity);
                String path = list.get(i).getPath();
                if (imageEngine != null) {
                    imageEngine.loadImage(activity, path, imageView);
                } else {
                    imageView.setImageURI(Uri.parse(path));
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }
}
