package com.obmerex.mode;

import java.util.List;

/**
 * The days of a month that have appointments, each as "yyyy-M-d".
 */
public class YuYueKeiShiResponse extends BaseMode {

    public DataBean data;

    public static class DataBean {
        public List<String> date;
    }
}
