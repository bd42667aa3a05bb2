/*
 * Holds a list of appointment records. Each has course and teacher ids, date and time strings,
 * student and teacher codes, a status, and optional live_data and hf_data blocks. These blocks are
 * shaped like the ones in LiveOrHfResponse but declared separately, so the two sets of types
 * cannot be used in place of each other.
 */
package com.obmerex.mode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//我的预约明细
public class MyYuYueListResponse extends BaseMode {

    public DataBean data;
    public int is_shenhe;

    public static class DataBean {
        public List<AppointmentsBean> appointments;

        public static class AppointmentsBean {

            public String type;
            public String course_name;
            public int course_id;
            public String teacher_id;
            public String date;
            public String time;
            public String student_code;
            public String teacher_code;
            /**
             * The JSON key "msg" is read into msgX.
             */
            @SerializedName("msg")
            public String msgX;
            /**
             * class is a Java keyword and cannot name a field, so the key "class" is mapped to
             * classX.
             */
            @SerializedName("class")
            public String classX;
            public int id;
            public String room_id;
            /**
             * The JSON key "status" is read into statusX.
             */
            @SerializedName("status")
            public int statusX;
            /**
             * start_time and end_time are ints here, while date and time are strings; teacher_id
             * is a String although course_id is an int.
             */
            public int start_time;
            public int end_time;
            public int member_id;
            public LiveDataBean live_data;
            public HfDataBean hf_data;

            public static class LiveDataBean {

                public int userRole;
                public int userNumber;
                public int groupID;
                public String roomID;
                public String userAvatar;
                public String userName;
                public String apiSign;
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
}
