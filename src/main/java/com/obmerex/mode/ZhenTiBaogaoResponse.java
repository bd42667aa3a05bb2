package com.obmerex.mode;

import java.io.Serializable;
import java.util.List;

/**
 * Report of one finished paper or practice: the summary and one card per question, in the order
 * the answer-card grid shows them.
 */
public class ZhenTiBaogaoResponse extends BaseMode {

    public DataBean data;

    public static class DataBean {
        public InfoBean info;
        public List<CardBean> card;

        /**
         * The course screens hand this summary to the analysis screen as an Intent extra.
         */
        public static class InfoBean implements Serializable {
            public int log_id;
            public String cat_name;
            public String title;
            public String jj_time;
            /**
             * use_time for papers and practice, user_time for course homework: the duration as
             * shown.
             */
            public String use_time;
            public String user_time;
            public String score;
            public String total_score;
            public int right_count;
            public int wrong_count;
            public int total_count;
            /**
             * 1 once a teacher has marked the homework.
             */
            public int is_yue;
        }

        public static class CardBean {
            public int timu_id;
            /**
             * Number shown on the card.
             */
            public int num;
            /**
             * 1 right; others wrong or unanswered.
             */
            public int right_false;
        }
    }
}
