/*
 * Parses one course's detail: the course itself and two chapter lists, lubo and zhibo, which share
 * the ChaptersBean shape, with each chapter holding its sections. Every class implements
 * Serializable so the whole tree can be written out, and DownLoadCourseBean keeps a lubo list of
 * this type. A section carries both replay data in hf_data and live room data in live_data, and
 * whichever one the JSON omits stays null.
 */
package com.obmerex.mode;

import java.io.Serializable;
import java.util.List;

public class CourseDetailResponse extends BaseMode implements Serializable {

    public DataBean data;
    /**
     * title sits on the response beside data, outside the course object.
     */
    public String title;

    public static class DataBean implements Serializable {
        public CourseBean course;
        public List<ChaptersBean> lubo;
        public List<ChaptersBean> zhibo;

        public static class CourseBean implements Serializable{

            public int id;
            public String title;
            public String photo;
            public String money;
            public int cat_id;
            public String type;
            public String validate;
            public int buyed;
            public String content;
            public String video_link;
            public String teacher_name;
            public String teacher_photo;
            public int comment;
            public int keshi;
            /**
             * score and star are floats while money is a String.
             */
            public float score;
            public String label;
            public int is_buyed;
            public int view;
            public String contact;
            public int order_id;
            public float star;
            public String p_title;
        }

        public static class ChaptersBean implements Serializable{

            public int id;
            public String title;
            public String photo;
            public String sub_title;
            public int class_type;
            public List<SectionsBean> sections;

            public static class SectionsBean implements Serializable{

                public int pid;
                public int is_finish;
                public int id;
                public String title;
                public String sub_title;
                public String video_link;
                public String video_length;
                public int allow_try;
                public int zy_count;
                public int zy_done;
                public Hfdata hf_data;
                public LiveBean live_data;
                /**
                 * isClick and isExist are left false when the JSON has no such keys.
                 */
                public boolean isClick;
                public int is_yue;
                public boolean isExist;
                /**
                 * start_time is a long, so a value beyond int range still parses.
                 */
                public long start_time;


                public static class LiveBean implements Serializable{

                    public int userNumber;
                    public int userRole;
                    public String roomID;
                    public int groupID;
                    public String userName;
                    public String userAvatar;
                    public String apiSign;
                }

                /**
                 * Replay fields, all Strings except hf_status.
                 */
                public static class Hfdata implements Serializable{

                    public String hf_length;
                    public int hf_status;
                    public String hf_token;
                    public String hf_poster;
                    public String hf_name;
                    public String hf_size;
                    public String hf_video_id;
                }
            }
        }
    }
}
