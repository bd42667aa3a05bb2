/*
 * Its data holds a tms list, each item with an id, cat_id, title and int wrong_count, with
 * is_shenhe beside data.
 */
package com.obmerex.mode;

import java.util.List;

public class XingceResponse extends BaseMode{

    public DataBean data;
    public int is_shenhe;

    public static class DataBean {
        public List<TmsBean> tms;

        public static class TmsBean {

            public int id;
            public int cat_id;
            public String title;
            public int wrong_count;
        }
    }
}
