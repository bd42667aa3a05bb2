/*
 * Extends the standard player so a listener hears of three state changes: playback ending, pausing
 * and playing. Each override lets the parent update its own state and controls first, then calls
 * the listener if one is set.
 */
package com.obmerex.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The course video player: tells its listener when a video has played to the end, is paused and
 * plays again.
 */
public class JzvdStdSpeed extends JzvdStd {
    /**
     * May be null; every callback checks it, so the player runs normally with no listener.
     */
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

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (playCompleteListener != null) {
            playCompleteListener.pause();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (playCompleteListener != null) {
            playCompleteListener.play();
        }
    }

    /**
     * Each method is called from one of the player's state overrides, once per state change.
     */
    public interface PlayCompleteListener {
        void playComplete();

        void pause();

        void play();
    }
}
