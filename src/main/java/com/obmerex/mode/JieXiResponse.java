/*
 * Holds one record with ids, a title, answer fields (option_answer, my_answer, right_answer),
 * answer_explain, an is_collect flag and a list of OptionsBean options.
 */
package com.obmerex.mode;

import java.util.List;

public class JieXiResponse extends BaseMode{

    public DataBean data;

    public static class DataBean {
        public int id;
        public int cat_id;
        public String tx_name;
        public int tixing;
        public String title;
        public int right_false;
        public String answer_explain;
        public String option_answer;
        public String my_answer;
        public String right_answer;
        public int is_collect;
        public String point;
        public List<OptionsBean> options;


    }
}
