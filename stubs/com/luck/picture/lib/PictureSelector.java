/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib). The served 2.7.3 build needs a newer
 * androidx stack than this build's aapt can take, so the calls the app makes hand on to the
 * platform: the gallery (ACTION_GET_CONTENT), the camera (MediaStore.ACTION_IMAGE_CAPTURE) and a
 * full-screen pager for the preview. Picked images are copied into the cache dir, so each
 * LocalMedia holds a plain file path.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    /** Longest side, in pixels, of an image kept with isCompress(true). */
    private static final int MAX_SIDE = 1920;

    // 上一次 forResult 的设置：选图结果的 Intent 不会带回这些
    static Context appContext;
    static File cameraFile;
    static int maxSelectNum = Integer.MAX_VALUE;
    static boolean compress;

    final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** The result goes to the fragment's onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this, PictureMimeType.ofImage(), false).themeStyle(themeStyleId);
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The images a gallery or camera result brought back, each copied to a file in the cache dir
     * (path and realPath both that file). Empty for a cancelled pick or a null Intent.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        // 相机把照片写进 cameraFile，返回的 Intent 可能为空
        File shot = cameraFile;
        cameraFile = null;
        if (shot != null && shot.length() > 0) {
            uris.add(Uri.fromFile(shot));
        }
        List<LocalMedia> result = new ArrayList<>();
        // 进程被回收后没有可用的 Context
        if (appContext == null) {
            return result;
        }
        for (int i = 0; i < uris.size() && result.size() < maxSelectNum; i++) {
            File file = copy(uris.get(i), i);
            if (file != null) {
                LocalMedia media = new LocalMedia();
                media.setPath(file.getAbsolutePath());
                media.setRealPath(file.getAbsolutePath());
                result.add(media);
            }
        }
        return result;
    }

    /** Copies one picked image into the cache dir, scaled down and saved as JPEG when compress is on; null if unreadable. */
    private static File copy(Uri uri, int index) {
        ContentResolver resolver = appContext.getContentResolver();
        File out = new File(appContext.getCacheDir(), "picture_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try {
            if (compress) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                try (InputStream in = resolver.openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, options);
                }
                options.inSampleSize = 1;
                while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                Bitmap bitmap;
                try (InputStream in = resolver.openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
                if (bitmap == null) {
                    return null;
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                }
            } else {
                try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
                    if (in == null) {
                        return null;
                    }
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
            return out;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
