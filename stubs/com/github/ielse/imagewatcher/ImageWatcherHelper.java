/*
 * Stand-in for ImageWatcher's ImageWatcherHelper (com.github.ielse.imagewatcher), which no
 * registry serves here: shows a list of images full screen in a Dialog holding an ImageWatcher.
 */
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher.Loader loader;
    private ImageWatcher.LoadingUIProvider loadingUIProvider;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setLoadingUIProvider(ImageWatcher.LoadingUIProvider loadingUIProvider) {
        this.loadingUIProvider = loadingUIProvider;
        return this;
    }

    /**
     * Shows urlList full screen, opening at the image whose thumbnail i is in imageGroupList (its
     * key there is its index in urlList); a tap closes the viewer.
     */
    public void show(ImageView i, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageWatcher watcher = new ImageWatcher(activity, urlList, loader, loadingUIProvider, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        int index = imageGroupList.indexOfValue(i);
        watcher.setCurrentItem(index < 0 ? 0 : imageGroupList.keyAt(index));
        dialog.setContentView(watcher);
        dialog.show();
    }
}
