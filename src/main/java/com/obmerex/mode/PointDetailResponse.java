/*
 * Declares status, msg and is_shenhe itself and holds a list of entries with an int point amount,
 * title and add_time string.
 */
package com.obmerex.mode;

import java.util.List;

public class PointDetailResponse {

    public int status;
    public String msg;
    public int is_shenhe;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int member_id;
        public int point;
        public String title;
        public String add_time;
    }
}
