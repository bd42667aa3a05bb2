/*
 * Stand-in for the Baijiayun live-classroom SDK's LiveSDKWithUI (com.baijiayun.live.ui), which no
 * registry serves here. The live classroom is not rebuilt: enterRoom reports through the listener
 * that no live service is here.
 */
package com.baijiayun.live.ui;

import android.content.Context;

import com.baijiayun.livecore.context.LPConstants;

public class LiveSDKWithUI {

    public static void enterRoom(Context context, long roomId, String sign, LiveRoomUserModel user,
                                 LiveSDKEnterRoomListener listener) {
        listener.onError("此版本未接入直播服务，无法进入直播间");
    }

    public interface LiveSDKEnterRoomListener {
        void onError(String msg);
    }

    public static class LiveRoomUserModel {
        public LiveRoomUserModel(String userName, String userAvatar, String userNumber, LPConstants.LPUserType userType) {
        }
    }
}
