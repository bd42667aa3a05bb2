package com.obmerex.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The course video player: tells its listener when a video has played to the end.
 */
public class JzvdStdSpeed extends JzvdStd {
    private PlayCompleteListener playCompleteListener;

    public JzvdStdSpeed(Context context) {
        super(context);
    }

    public JzvdStdSpeed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayCompleteListener(PlayCompleteListener playCompleteListener) {
        this.playCompleteListener = playCompleteListener;
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (playCompleteListener != null) {
            playCompleteListener.playComplete();
        }
    }

    public interface PlayCompleteListener {
        void playComplete();
    }
}
