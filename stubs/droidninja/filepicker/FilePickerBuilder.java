/*
 * Stand-in for the droidninja FilePicker (droidninja.filepicker), which no registry serves here:
 * pickFile opens FilePickerActivity, which hands on to the platform's document picker and returns
 * the picked documents under request code 234 as a list of Uris, extra "SELECTED_DOCS".
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

public class FilePickerBuilder {
    static final int REQUEST_CODE_DOC = 234;

    private int maxCount = 1;
    private int theme;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** theme: the picker activity's theme. */
    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    /** Lets the user pick PDF or Word documents; the result comes back to context.onActivityResult. */
    public void pickFile(Activity context) {
        Intent intent = new Intent(context, FilePickerActivity.class)
                .putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount)
                .putExtra(FilePickerActivity.EXTRA_THEME, theme);
        context.startActivityForResult(intent, REQUEST_CODE_DOC);
    }
}
