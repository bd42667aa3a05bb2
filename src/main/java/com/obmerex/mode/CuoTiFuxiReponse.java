/*
 * Parses a list of wrongly answered questions for review. Each entry pairs a question's timu_id
 * and its own id with the text, options, right and chosen answers, explanation, wrong_count and
 * add time. The sample shows answers stored as comma-separated option letters, not always in
 * alphabetical order, as right_answer B,A shows.
 */
package com.obmerex.mode;

import java.util.List;

public class CuoTiFuxiReponse extends BaseMode {


    /**
     * data : [{"timu_id":13,"id":15,"tixing":2,"title":"213456","options":[{"option":"B","title":"qqw","photo":""},{"option":"A","title":"123","photo":""},{"option":"D","title":"456","photo":""},{"option":"C","title":"qwe","photo":""}],"answer_explain":"156","right_answer":"B,A","my_answer":"B,A","right_false":1,"photos":[],"wrong_count":3,"add_time":"2018-10-16 11:38:22"},{"timu_id":12,"id":14,"tixing":2,"title":"17171","options":[{"option":"C","title":"qwe","photo":""},{"option":"B","title":"eCSCZ","photo":""},{"option":"A","title":"qe","photo":""},{"option":"D","title":"asasasas","photo":""}],"answer_explain":"qaeaseas","right_answer":"A,D","my_answer":"A,D","right_false":1,"photos":[],"wrong_count":2,"add_time":"2018-10-16 11:38:26"},{"timu_id":14,"id":16,"tixing":2,"title":"121212eweAEASDAS<img src=","options":[{"option":"C","title":"qwe","photo":""},{"option":"A","title":"qwq","photo":""},{"option":"B","title":"5","photo":""},{"option":"D","title":"456","photo":""}],"answer_explain":"qeqwewq","right_answer":"A,C","my_answer":"A,C,B","right_false":2,"photos":[],"wrong_count":2,"add_time":"2018-10-16 11:38:28"},{"timu_id":15,"id":22,"tixing":2,"title":"我的订单小程序19.9包邮","options":[],"answer_explain":"<p>是非<\/p>","right_answer":"A,B,C,D","my_answer":"C,A","right_false":2,"photos":[],"wrong_count":1,"add_time":"2018-11-08 15:01:06"}]
     */

    public List<DataBean> data;

    public static class DataBean {
        /**
         * timu_id : 13
         * id : 15
         * tixing : 2
         * title : 213456
         * options : [{"option":"B","title":"qqw","photo":""},{"option":"A","title":"123","photo":""},{"option":"D","title":"456","photo":""},{"option":"C","title":"qwe","photo":""}]
         * answer_explain : 156
         * right_answer : B,A
         * my_answer : B,A
         * right_false : 1
         * photos : []
         * wrong_count : 3
         * add_time : 2018-10-16 11:38:22
         */

        public int timu_id;
        public int id;
        public int tixing;
        /**
         * title and answer_explain can hold HTML markup, as the sample's img and p fragments show.
         */
        public String title;
        public String answer_explain;
        public String right_answer;
        public String my_answer;
        /**
         * In the sample, right_false is 1 where my_answer equals right_answer (B,A against B,A)
         * and 2 where they differ (A,C against A,C,B).
         */
        public int right_false;
        /**
         * wrong_count is kept per entry; in the sample it runs from 1 to 3.
         */
        public int wrong_count;
        public String add_time;
        /**
         * options can be an empty list, as in the sample's last entry, even when right_answer
         * lists A,B,C,D.
         */
        public List<OptionsBean> options;

        public static class OptionsBean {
            /**
             * option : B
             * title : qqw
             * photo :
             */

            public String option;
            public String title;
            public String photo;
        }
    }
}
