package com.obmerex.utils;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records a spoken answer into a file and plays recordings, local or remote. One instance serves
 * the whole app; the listener last set hears about both.
 */
public class VoiceUtil {

    private static VoiceUtil instance;

    /**
     * The file of the last recording started.
     */
    public File file;

    private MediaRecorder recorder;
    private MediaPlayer player;
    private String playingPath;
    private boolean prepared;
    private PlayCompleteListener listener;

    public static synchronized VoiceUtil getInstance() {
        if (instance == null) {
            instance = new VoiceUtil();
        }
        return instance;
    }

    public void setListener(PlayCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Starts recording into file; once it runs the listener's successRecord is called.
     */
    public void startRecord(File file) {
        stopRecord();
        this.file = file;
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // 麦克风不可用时不录
            e.printStackTrace();
            recorder.release();
            recorder = null;
            return;
        }
        if (listener != null) {
            listener.successRecord();
        }
    }

    /**
     * Ends the recording, if one runs; the file then holds it.
     */
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // 刚开始就停止时没有录到内容
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
    }

    /**
     * Plays the file or URL at path; the same path after pauseVoice resumes where it stopped. At
     * the end the listener's playComplete is called.
     */
    public void playVoice(String path) {
        if (player != null && path != null && path.equals(playingPath)) {
            if (prepared && !player.isPlaying()) {
                player.start();
            }
            return;
        }
        stopVoice();
        playingPath = path;
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mp.start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                endPlaying();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                endPlaying();
                return true;
            }
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            endPlaying();
        }
    }

    /**
     * A recording that can't be played ends like a finished one, so the play button comes back.
     */
    private void endPlaying() {
        stopVoice();
        if (listener != null) {
            listener.playComplete();
        }
    }

    public void pauseVoice() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stopVoice() {
        if (player == null) {
            return;
        }
        player.release();
        player = null;
        playingPath = null;
        prepared = false;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public interface PlayCompleteListener {
        /** 播放结束 */
        void playComplete();

        /** 录音已开始 */
        void successRecord();
    }
}
