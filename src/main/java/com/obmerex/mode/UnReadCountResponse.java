package com.obmerex.mode;

/**
 * Practice sets and papers the user started and has not handed in yet.
 */
public class UnReadCountResponse extends BaseMode {

    public DataBean data;

    public static class DataBean {
        public int exercise_no_submit_count;
        public int sj_no_submit_count;
    }
}
