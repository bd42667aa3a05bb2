/*
 * Stand-in for PictureSelector 2.x's ImageEngine (com.luck.picture.lib.engine): how the preview
 * loads an image; the app's GlideEngine implements it.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    /** Loads url (a file path or a web address) into imageView. */
    void loadImage(Context context, String url, ImageView imageView);
}
