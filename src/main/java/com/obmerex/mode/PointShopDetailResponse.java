/*
 * Holds one item with content, the ints open, price, sort and buyed, and a pics list of
 * group_title and group_photo pairs.
 */
package com.obmerex.mode;

import java.util.List;

public class PointShopDetailResponse extends BaseMode{

    public DataBean data;
    public int is_shenhe;

    public static class DataBean {

        public int id;
        public String title;
        public String photo;
        public String content;
        public int open;
        public int price;
        public int sort;
        public int buyed;
        public String add_time;
        public List<PicsBean> pics;

        public static class PicsBean {

            public String group_title;
            public String group_photo;
        }
    }
}
