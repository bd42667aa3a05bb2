/*
 * Stand-in for the Baijiayun playback SDK's PBRoomUI (com.baijiayun.videoplayer.ui.playback),
 * which no registry serves here. Playback is not rebuilt: enterPBRoom reports through the listener
 * that no playback service is here.
 */
package com.baijiayun.videoplayer.ui.playback;

import android.content.Context;

public class PBRoomUI {
    public static void enterPBRoom(Context context, String roomId, String roomToken, String sessionId,
                                   OnEnterPBRoomFailedListener listener) {
        listener.onEnterPBRoomFailed("此版本未接入回放服务，无法观看回放");
    }

    public interface OnEnterPBRoomFailedListener {
        void onEnterPBRoomFailed(String msg);
    }
}
