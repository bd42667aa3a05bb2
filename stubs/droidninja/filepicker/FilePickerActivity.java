/*
 * Part of the stand-in for the droidninja FilePicker (droidninja.filepicker): a window with no
 * views of its own that opens the platform's document picker (ACTION_OPEN_DOCUMENT, PDF and Word)
 * and hands the picked Uris back as the ArrayList extra "SELECTED_DOCS".
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

public class FilePickerActivity extends Activity {
    static final String EXTRA_MAX_COUNT = "maxCount";
    static final String EXTRA_THEME = "theme";
    private static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";
    private static final String[] DOC_TYPES = {"application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Unlike the library's own screen, which lists documents found on the device, this
            // stub opens the platform picker.
            Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, DOC_TYPES)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1) > 1);
            startActivityForResult(pick, FilePickerBuilder.REQUEST_CODE_DOC);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> docs = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                docs.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            docs.add(data.getData());
        }
        int maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        // The platform picker can't cap the count, so extras are silently dropped, where the
        // library stops selection at the maximum.
        while (docs.size() > maxCount) {
            docs.remove(docs.size() - 1);
        }
        if (resultCode == RESULT_OK && !docs.isEmpty()) {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(KEY_SELECTED_DOCS, docs)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
