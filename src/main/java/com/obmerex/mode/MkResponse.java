/*
 * Holds a single record with its course, title and timing, the counts ti_count and bm_count, an
 * is_bm flag, a status code with its status_name, an exam_log_id and a list of users with score
 * strings.
 */
package com.obmerex.mode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// 我的模考
public class MkResponse extends BaseMode {

    public DataBean data;

    public static class DataBean {

        public CourseBean course;
        public int course_id;
        public String title;
        public int total_time;
        public String start_time;
        public int id;
        public int ti_count;
        public int bm_count;
        public int is_bm;
        /**
         * The JSON key "status" is read into statusX.
         */
        @SerializedName("status")
        public int statusX;
        public String status_name;

        public int exam_log_id;
        public List<UsersBean> users;


        public static class CourseBean {

            public int id;
            public String title;
            public String sub_title;
            public String photo;
            public String type;
        }

        public static class UsersBean {

            public int id;
            public String mobile;
            public String nickname;
            public String avatar;
            /**
             * score is a String, so it must be parsed before numeric comparison or sorting.
             */
            public String score;

        }
    }
}
