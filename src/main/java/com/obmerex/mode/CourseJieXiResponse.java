/*
 * Parses the per-question review of a set. For each question it holds the text, options and
 * photos, the right and chosen answers, scores, and teacher remarks as both text and audio.
 */
package com.obmerex.mode;

import java.util.List;

public class CourseJieXiResponse extends BaseMode {

    public DataBean data;
    public int is_shenhe;

    public static class DataBean {
        public List<TimusBean> timus;

        public static class TimusBean {

            public int id;
            public int tixing;
            public String title;
            public String tx_name;
            public String answer_explain;
            public String right_answer;
            public String my_answer;
            public int right_false;
            public String teacher_remark;
            public String audio;
            public String teacher_audio;
            /**
             * score and my_score are ints, so a fractional value in the JSON makes parsing fail.
             */
            public int score;
            public int my_score;
            public String option_answer;
            public int is_yue;
            public int answer_log_id;
            public List<OptionsBean> options;
            public List<String> photos;

            /**
             * One option, with its letter, text and an optional photo.
             */
            public static class OptionsBean {
                /**
                 * option : A
                 * title : 123
                 */

                public String option;
                public String title;
                public String photo;
            }
        }
    }
}
