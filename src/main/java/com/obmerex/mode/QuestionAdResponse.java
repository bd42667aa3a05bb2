/*
 * Holds a list of entries with a type, url and category, several target ids (course_id, sj_id,
 * exercise_id, cat_id, cate_id), sj_type and an int ad_type.
 */
package com.obmerex.mode;

import java.util.List;

public class QuestionAdResponse extends BaseMode {

    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String title;
        public String type;
        public int cat_id;
        public String category;
        public String url;
        public int course_id;
        public int sj_id;
        public int exercise_id;
        public String sj_type;
        public int cate_id;
        public int ad_type;
    }
}
