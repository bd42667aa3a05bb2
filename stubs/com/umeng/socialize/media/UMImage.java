/*
 * Stand-in for Umeng share's UMImage (com.umeng.socialize.media), which no registry serves here:
 * an image by its address, used as a shared page's thumbnail.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
