/*
 * Stand-in for OkGo 2.x (com.lzy.okgo): saves the response body as a file in the app's download
 * folder, under the given name or else the last part of the URL, reporting progress on the main
 * thread.
 */
package com.lzy.okgo.callback;

import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Response;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileName;

    public FileCallback() {
        this(null);
    }

    public FileCallback(String destFileName) {
        this.destFileName = destFileName;
    }

    /** Called on the main thread as the body arrives; networkSpeed is in bytes per second. */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        Context context = OkGo.getContext();
        // This stub saves to the app's own external Downloads folder when it can and to a
        // "download" folder on external storage otherwise, while OkGo's FileCallback defaults to
        // that external-storage folder.
        File dir = context != null ? context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) : null;
        if (dir == null) {
            dir = new File(Environment.getExternalStorageDirectory(), "download");
        }
        dir.mkdirs();
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            // With no name given, this stub takes the URL's last path segment and ignores any
            // Content-Disposition header, which OkGo reads first.
            List<String> segments = response.request().url().pathSegments();
            name = segments.get(segments.size() - 1);
            if (name.isEmpty()) {
                name = "download";
            }
        }
        File file = new File(dir, name);
        long total = response.body().contentLength();
        long start = SystemClock.elapsedRealtime();
        long lastReport = start;
        long current = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                current += read;
                if (SystemClock.elapsedRealtime() - lastReport >= 200) {
                    lastReport = SystemClock.elapsedRealtime();
                    report(current, total, start);
                }
            }
        }
        report(current, total, start);
        return file;
    }

    private void report(final long current, final long total, long start) {
        final long speed = current * 1000 / Math.max(1, SystemClock.elapsedRealtime() - start);
        OkGo.getInstance().getDelivery().post(() ->
                downloadProgress(current, total, total > 0 ? current * 1f / total : 0f, speed));
    }
}
