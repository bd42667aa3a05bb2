package com.obmerex.mode;

import java.util.List;

/**
 * The user's one-to-one course appointments, each with its lesson hours and live room.
 */
public class YuYueListBean extends BaseMode {

    public DataBean data;

    public static class DataBean {
        public List<AppointmentsBean> appointments;

        public static class AppointmentsBean {
            public int id;
            /**
             * Shown as is; "课程尚未开始" and "课程已结束" pick the buttons.
             */
            public String status;
            public String title;
            public String label;
            public String photo;
            public String keshi_total;
            public String keshi_left;
            public String time_str;
            /**
             * The number the consult button calls.
             */
            public String mobile;
            public LiveDataBean live_data;

            public static class LiveDataBean {
                public String roomID;
                public String apiSign;
                public String userName;
                public String userAvatar;
                public int userNumber;
            }
        }
    }
}
