/*
 * Stand-in for Tencent X5's TbsReaderView (com.tencent.smtt.sdk). The document reader is part of
 * the X5 engine, which is not rebuilt: the view shows that the document can't be opened here, and
 * preOpen answers that no file type is supported.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

public class TbsReaderView extends FrameLayout {
    private static final String MESSAGE = "无法在此打开文档";

    private final TextView message;

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setText(MESSAGE);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** ext: the file's extension, e.g. "pdf". */
    public boolean preOpen(String ext, boolean download) {
        return false;
    }

    /** params: "filePath" (and "tempPath"): names the file in the message. */
    public void openFile(Bundle params) {
        message.setText(MESSAGE + "：" + new File(params.getString("filePath", "")).getName());
    }

    public void onStop() {
    }
}
