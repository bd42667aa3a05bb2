/*
 * Parses the wrong-question book as a list of categories, each with an id, a name and its count of
 * wrong questions.
 */
package com.obmerex.mode;

import java.util.List;

public class CuotiBenResponse extends BaseMode {


    /**
     * data : [{"id":1,"name":"测试习题分类列表显示1","wrong_count":2},{"id":4,"name":"吧的爸爸爸爸爸爸","wrong_count":0},{"id":5,"name":"的的鼎鼎","wrong_count":0},{"id":6,"name":"ceshi11","wrong_count":0},{"id":7,"name":"7777","wrong_count":0},{"id":8,"name":"多少","wrong_count":0},{"id":9,"name":"哈哈哈","wrong_count":0},{"id":10,"name":"哈哈哈","wrong_count":1}]
     */

    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 1
         * name : 测试习题分类列表显示1
         * wrong_count : 2
         */

        public int id;
        public String name;
        /**
         * wrong_count can be 0, as several sample entries show, so a category may hold no wrong
         * questions.
         */
        public int wrong_count;
    }
}
