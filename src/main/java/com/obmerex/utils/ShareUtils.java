/*
 * Opens the Umeng share panel for one web link, with title, description and an optional thumbnail
 * image.
 */
package com.obmerex.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 分享链接（友盟分享）
 */
public class ShareUtils {

    public static void share(Activity activity, String url, String title, String text, String imageUrl) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        // With no image URL the link is shared without a thumbnail.
        if (!TextUtils.isEmpty(imageUrl)) {
            web.setThumb(new UMImage(activity, imageUrl));
        }
        new ShareAction(activity).withMedia(web).open();
    }
}
