/*
 * Holds a list of entries with a cat_id, name and int count.
 */
package com.obmerex.mode;

import java.util.List;

public class TiCollectHomeResponse extends BaseMode {

    public int is_shenhe;
    public List<DataBean> data;

    public static class DataBean {

        public int cat_id;
        public String name;
        public int count;
    }
}
