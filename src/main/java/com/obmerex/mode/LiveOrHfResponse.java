/*
 * Holds two independent blocks: live_data carries room and user fields with an apiSign string, and
 * hf_data carries fields such as a video id, token, poster, size and length.
 */
package com.obmerex.mode;

public class LiveOrHfResponse extends BaseMode{

    public DataBean data;
    public int is_shenhe;

    public static class DataBean {

        public LiveDataBean live_data;
        public HfDataBean hf_data;

        public static class LiveDataBean {

            public String apiSign;
            public String roomID;
            /**
             * Typed Object, so callers must check its runtime type before use; it stays null when
             * nothing sets it.
             */
            public Object roomSecret;
            public int userNumber;
            public int groupID;
            public String userAvatar;
            public String userName;
            public int userRole;
        }

        public static class HfDataBean {

            public int hf_status;
            public String hf_name;
            public String hf_video_id;
            public String hf_poster;
            public String hf_token;
            public String hf_room_id;
            public String hf_size;
            public String hf_length;
        }
    }
}
