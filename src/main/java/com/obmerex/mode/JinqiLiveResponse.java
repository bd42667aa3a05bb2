/*
 * Stands alone rather than extending BaseMode and declares status, msg and is_shenhe itself; data
 * is a list of titled groups, each holding a course list of CourseBean entries.
 */
package com.obmerex.mode;

import java.util.List;

public class JinqiLiveResponse {

    public int status;
    public String msg;
    public int is_shenhe;
    public List<DataBean> data;

    public static class DataBean {

        public String title;
        public List<CourseBean> course;

        public static class CourseBean {

            public int id;
            public int cat_id;
            public String title;
            public String photo;
            public String label;
            public String type;
            public String bo_status;
            public String money;
            public int view;
            /**
             * star is a float, while money stays a String.
             */
            public float star;
            public int keshi;
            public String add_time;
            public int buyed;
        }
    }
}
