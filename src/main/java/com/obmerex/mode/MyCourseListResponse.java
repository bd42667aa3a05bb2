/*
 * Holds a list of course entries; both levels implement Serializable, so an entry can be passed
 * along through Java serialization.
 */
package com.obmerex.mode;

import java.io.Serializable;
import java.util.List;

public class MyCourseListResponse extends BaseMode implements Serializable{

    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int id;
        public String title;
        public int keshi;
        public int view;
        public int buyed;
        public float star;
        public String label;
        public String type;
        public String bo_status;
        public int course_id;
        public String money;
        public String photo;
        /**
         * expired, paid and keshi_left are ints, while validate and money are strings.
         */
        public int expired;
        public int paid;
        public String validate;
        public int keshi_left;
    }
}
