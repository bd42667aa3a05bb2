/*
 * Parses the course home page as a list of groups, each with an id, name, type and its courses.
 */
package com.obmerex.mode;

import java.io.Serializable;
import java.util.List;

public class CourseHomeListResponse extends BaseMode implements Serializable {

    public List<DataBean> data;
    public static class DataBean implements Serializable{

        public int id;
        public String name;
        public String type;
        public List<CoursesBean> courses;
        public static class CoursesBean implements Serializable{

            public int id;
            public String title;
            public String photo;
            public String money;
            public int cat_id;
            public String add_time;
            public int buyed;
            public float star;
            public String label;
            /**
             * liveOrLubo and index are ints that stay 0 when the JSON does not send them.
             */
            public int liveOrLubo;
            public int view;
            public int keshi;
            public int order_id;
            public String type;
            /**
             * bo_status is a String, unlike the int flags around it.
             */
            public String bo_status;
            public int index;//是否含有最新一期
        }
    }
}
