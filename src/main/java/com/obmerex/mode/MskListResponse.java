/*
 * Uses the same list layout as LiveHuifangListResponse, with Serializable on every class, but its
 * DataBean types are separate classes, so items cannot be passed where that other type is
 * expected.
 */
package com.obmerex.mode;

import java.io.Serializable;
import java.util.List;

//模考直播列表
public class MskListResponse implements Serializable {

    public int status;
    public String msg;
    public int is_shenhe;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int id;
        public int cat_id;
        public String title;
        public String sub_title;
        public String photo;
        public String type;
        public String bo_status;
        public String money;
        public int view;
        public float star;
        public int keshi;
        public int watch_count;
        public int teacher_id;
        public String add_time;
        /**
         * The element type is unspecified, and Java serialization of a DataBean needs each runtime
         * element to be Serializable.
         */
        public List<?> label;
        public List<PricesBean> prices;

        public static class PricesBean implements Serializable {

            public String key;
            public String value;
        }
    }
}
