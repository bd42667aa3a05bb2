/*
 * Carries a single study_log_id, typed as a String.
 */
package com.obmerex.mode;

public class StudyLogResponse extends BaseMode {

    public DataBean data;
    public int is_shenhe;

    public static class DataBean {

        public String study_log_id;
    }
}
