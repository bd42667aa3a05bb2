/*
 * Holds a tree three levels deep: Datas contains DataBean items, which contain DataBean1 leaves,
 * each level carrying id, name, pid, level and rate.
 */
package com.obmerex.mode;

import java.util.List;

public class LianXiResponse extends BaseMode{

    public List<Datas> data;

    public static class Datas {

        public int id;
        public String name;
        public int pid;
        public int level;
        public String rate;
        public List<DataBean> data;

        /**
         * Innermost level with the same five fields as its parents but no data list, so the
         * nesting stops here.
         */
        public static class DataBean1 {

            public int id;
            public String name;
            public int pid;
            public int level;
            public String rate;
        }

        public static class DataBean {

            public int id;
            public String name;
            public int pid;
            public int level;
            public String rate;
            public List<DataBean1> data;
        }
    }
}
