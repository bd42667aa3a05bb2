/*
 * Top-level list in which all three classes implement Serializable, so the whole response or a
 * single DataBean can go through Java serialization, for example as a Serializable extra. It
 * declares status, msg and is_shenhe itself instead of extending BaseMode.
 */
package com.obmerex.mode;

import java.io.Serializable;
import java.util.List;

//回放列表
public class LiveHuifangListResponse implements Serializable{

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
        public String label;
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
         * Each price is a key and value string pair.
         */
        public List<PricesBean> prices;

        public static class PricesBean implements Serializable {

            public String key;
            public String value;
        }
    }
}
