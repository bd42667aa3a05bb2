/*
 * Stand-in for Tencent X5's QbSdk (com.tencent.smtt.sdk). The served SDK's TbsReaderView fails
 * under this build's test runner, and a browser engine is not rebuilt: initX5Environment reports
 * through the callback that the X5 core is not loaded, so the system WebView stays in use.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        /** isX5Core: whether the X5 core was loaded. */
        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
