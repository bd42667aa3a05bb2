/*
 * Stand-in for the droidninja FilePicker's ContentUriUtils (droidninja.filepicker.utils), a
 * Kotlin object reached as INSTANCE: turns a picked document's Uri into a file path.
 */
package droidninja.filepicker.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

public final class ContentUriUtils {
    public static final ContentUriUtils INSTANCE = new ContentUriUtils();

    private ContentUriUtils() {
    }

    /**
     * A file: Uri gives its own path; a content: Uri's document is copied into the cache dir
     * under its display name, and that copy's path is returned.
     */
    public String getFilePath(Context context, Uri uri) throws URISyntaxException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            throw new URISyntaxException(uri.toString(), "not a file or content Uri");
        }
        ContentResolver resolver = context.getContentResolver();
        String name = uri.getLastPathSegment();
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        }
        File out = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new IOException("no stream");
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            throw new URISyntaxException(uri.toString(), "unreadable: " + e.getMessage());
        }
        return out.getAbsolutePath();
    }
}
