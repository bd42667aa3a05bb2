/*
 * Offers three buttons: camera, gallery and cancel. Each button closes the dialog first and then
 * calls the matching listener method if a listener is set. The caller does the actual capture or
 * picking.
 */
package com.obmerex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obmerex.R;

/**
 * Asks where a photo comes from: the camera or the gallery. Each choice closes the dialog and then
 * tells the listener.
 */
public class TakePhotoDialog extends Dialog {
    private View view;
    Context context;
    TextView tv_take_photo;
    TextView tv_choose_photo;
    TextView tv_cancle;
    private OnDialogListener listener;

    public TakePhotoDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        view = View.inflate(context, R.layout.dialog_take_photo, null);
        setContentView(view);
        // Back or an outside tap also closes the dialog, but through neither button, so in that
        // case no listener method runs, not even onCancle.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        tv_take_photo = (TextView) findViewById(R.id.tv_take_photo);
        tv_choose_photo = (TextView) findViewById(R.id.tv_choose_photo);
        tv_cancle = (TextView) findViewById(R.id.tv_cancle);
        setClickListeners();
    }

    private void setClickListeners() {
        tv_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing before the callback lets the listener open the camera or gallery with
                // this dialog already gone.
                dismiss();
                if (listener != null) {
                    listener.onTakePhone();
                }
            }
        });
        tv_choose_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onChoosePhone();
                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onCancle();
                }
            }
        });
    }

    /**
     * Without a listener, every button just closes the dialog.
     */
    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }

    public interface OnDialogListener {
        //拍照
        void onTakePhone();

        //从相册选择
        void onChoosePhone();

        void onCancle();
    }
}
