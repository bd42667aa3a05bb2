/*
 * Parses the zy_log_id returned by this call, kept as a String.
 */
package com.obmerex.mode;

public class CourseJiaoJuanResponse extends BaseMode {


    /**
     * data : {"zy_log_id":"2"}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * zy_log_id : 2
         */

        public String zy_log_id;
    }
}
