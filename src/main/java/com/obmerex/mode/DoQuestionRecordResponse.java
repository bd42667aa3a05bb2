/*
 * Parses the user's practice history, one record per attempt, with counts of total, right and
 * wrong answers, the category and the submit state.
 */
package com.obmerex.mode;

import java.util.List;

public class DoQuestionRecordResponse extends BaseMode {

    /**
     * data : [{"id":5,"member_id":1015,"total_count":5,"right_count":4,"wrong_count":0,"cat_id":1,"add_time":"2018-12-28 11:04:13","jj_time":"","is_submit":0,"cat_name":"测试习题分类列表显示1"},{"id":4,"member_id":1015,"total_count":5,"right_count":4,"wrong_count":0,"cat_id":1,"add_time":"2018-12-28 11:00:35","jj_time":"","is_submit":0,"cat_name":"测试习题分类列表显示1"},{"id":2,"member_id":1015,"total_count":0,"right_count":0,"wrong_count":0,"cat_id":1,"add_time":"2018-12-28 10:41:16","jj_time":"","is_submit":0,"cat_name":"测试习题分类列表显示1"},{"id":4,"member_id":1015,"total_count":0,"right_count":0,"wrong_count":0,"cat_id":1,"add_time":"2018-12-28 10:41:07","jj_time":"","is_submit":0,"cat_name":"测试习题分类列表显示1"},{"id":3,"member_id":1015,"total_count":4,"right_count":4,"wrong_count":0,"cat_id":1,"add_time":"2018-12-28 10:40:23","jj_time":"","is_submit":0,"cat_name":"测试习题分类列表显示1"}]
     */

    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 5
         * member_id : 1015
         * total_count : 5
         * right_count : 4
         * wrong_count : 0
         * cat_id : 1
         * add_time : 2018-12-28 11:04:13
         * jj_time :
         * is_submit : 0
         * cat_name : 测试习题分类列表显示1
         */

        public int id;
        public int member_id;
        /**
         * total_count need not equal right_count plus wrong_count: the first sample record has 5,
         * 4 and 0.
         */
        public int total_count;
        public int right_count;//正确数量
        public int wrong_count;
        public int cat_id;//习题分类ID
        public String add_time;
        /**
         * jj_time is a String and is empty in every sample record, and is_submit is 0 in each of
         * them.
         */
        public String jj_time;
        public int is_submit;
        public String cat_name;//分类名称
    }
}
