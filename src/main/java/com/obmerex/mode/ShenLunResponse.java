/*
 * Its data holds sj_id as a String and a timus block. That block has a liwen string, a cailiao
 * list of title and content pairs, and a timu list whose items carry need, score, id,
 * answer_explain and is_collect.
 */
package com.obmerex.mode;

import java.util.List;

public class ShenLunResponse extends BaseMode {

    public DataBean data;

    public static class DataBean {

        public String sj_id;
        public TimusBean timus;

        public static class TimusBean {

            public String liwen;
            public List<CailiaoBean> cailiao;
            public List<TimuBean> timu;

            public static class CailiaoBean {

                public String title;
                public String content;
            }

            public static class TimuBean {

                public String title;
                public String need;
                public int score;
                public int id;
                public String answer_explain;
                public int is_collect;
            }
        }
    }
}
