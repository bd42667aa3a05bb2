/*
 * Starts WebViewActivity with a url extra and a title extra. It checks that the title bar shows
 * the title and that the web view was asked to load exactly that url.
 */
package com.obmerex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsTheTitleAndRequestsThePage() {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setClassName("com.obmerex", WebViewActivity.class.getName())
                .putExtra("url", "http://www.school.example/page.html")
                .putExtra("title", "在线客服");
        try (ActivityController<WebViewActivity> controller =
                     Robolectric.buildActivity(WebViewActivity.class, intent).setup()) {
            WebViewActivity activity = controller.get();
            assertEquals("在线客服", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            // getLastLoadedUrl records the url handed to the WebView, so this check needs no
            // network.
            assertEquals("http://www.school.example/page.html", shadowOf(activity.wb).getLastLoadedUrl());
        }
    }
}
