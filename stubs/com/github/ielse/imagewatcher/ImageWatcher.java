/*
 * Stand-in for ImageWatcher (com.github.ielse.imagewatcher), which no registry serves here: a
 * ViewPager of full-screen images, each fetched through the app's Loader, with the app's loading
 * view shown over a page until its image arrives.
 */
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Pages are built as the pager asks for them and removed when it drops them. A failed load is
 * handled like a success: the given error drawable is shown and the loading view is stopped and
 * hidden the same way. With no provider, no loading view is made. A tap on any page's image runs
 * onTap.
 */
public class ImageWatcher extends ViewPager {

    /** Fetches the image at uri and reports it through lc. */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadFailed(Drawable errorDrawable);
    }

    /** The view shown over a page while its image loads. */
    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }

    ImageWatcher(Context context, final List<Uri> urlList, final Loader loader,
                 final LoadingUIProvider loadingUIProvider, final OnClickListener onTap) {
        super(context);
        setBackgroundColor(0xFF000000);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urlList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Context context = container.getContext();
                FrameLayout page = new FrameLayout(context);
                final ImageView imageView = new ImageView(context);
                imageView.setOnClickListener(onTap);
                page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                final View loadView = loadingUIProvider == null ? null : loadingUIProvider.initialView(context);
                if (loadView != null) {
                    page.addView(loadView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                    loadingUIProvider.start(loadView);
                }
                loader.load(context, urlList.get(position), new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        show(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        show(errorDrawable);
                    }

                    private void show(Drawable drawable) {
                        imageView.setImageDrawable(drawable);
                        if (loadView != null) {
                            loadingUIProvider.stop(loadView);
                            loadView.setVisibility(GONE);
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
