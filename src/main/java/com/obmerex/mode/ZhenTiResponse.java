package com.obmerex.mode;

import java.util.List;

/**
 * Past papers in groups, for the expandable list: each group with its papers. A paper's id is the
 * sj_id a paper is opened with.
 */
public class ZhenTiResponse extends BaseMode {

    public List<DataBean> data;

    public static class DataBean {
        public int id;
        public String name;
        public List<SjBean> sj;

        public static class SjBean {
            public int id;
            public String title;
        }
    }
}
