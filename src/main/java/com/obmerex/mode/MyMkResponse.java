/*
 * Holds a list of entries, each with an exam_log_id, sj_id, title and start_time string.
 */
package com.obmerex.mode;

import java.util.List;

//首页模考班我的模考试课列表

public class MyMkResponse extends BaseMode {

    public List<DataBean> data;

    public static class DataBean {

        public int exam_log_id;
        public int sj_id;
        public String title;
        public String start_time;
    }
}
