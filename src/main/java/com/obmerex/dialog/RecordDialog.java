/*
 * Ends a recording made through the shared VoiceUtil. Back and outside taps are both off, so the
 * user leaves only through finish or cancel. Both buttons stop the recorder, close the dialog and
 * then call the listener if one is set, and cancel also deletes the file.
 */
package com.obmerex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obmerex.R;
import com.obmerex.utils.VoiceUtil;

import java.io.File;

/**
 * Shown while VoiceUtil records into file. Finishing keeps the recording; cancelling throws it
 * away. Either way the recording stops, the dialog closes and the listener is told.
 */
public class RecordDialog extends Dialog {
    private View view;
    Context context;
    private File file;
    TextView tv_finish;
    TextView tv_cancle;
    private RecordVoiceListener listener;

    public RecordDialog(Context context, File file) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.file = file;
        view = View.inflate(context, R.layout.dialog_record, null);
        setContentView(view);
        // 录音只能以完成或取消结束
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tv_finish = (TextView) findViewById(R.id.tv_finish);
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        setClickListeners();
    }

    private void setClickListeners() {
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stopping comes first on both paths, so the listener always finds the recorder
                // stopped.
                VoiceUtil.getInstance().stopRecord();
                dismiss();
                // The listener runs after dismiss, with the dialog already closed. With no
                // listener set, the recording just ends.
                if (listener != null) {
                    listener.recordComplete();
                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VoiceUtil.getInstance().stopRecord();
                // The file is deleted only after stopRecord. Its boolean result is ignored, so the
                // listener is told of the cancel even if the file could not be removed.
                file.delete();
                dismiss();
                if (listener != null) {
                    listener.cancleRecord();
                }
            }
        });
    }

    public void setlistener(RecordVoiceListener listener) {
        this.listener = listener;
    }

    public interface RecordVoiceListener {
        //录音完成
        void recordComplete();

        //取消录音
        void cancleRecord();
    }
}
