/*
 * Parses an update check: title, latest_version, url, content, and the int fields open, type and
 * sort.
 */
package com.obmerex.mode;

public class CheckUpdateResponse extends BaseMode {

    public DataBean data;

    public static class DataBean {

        public String title;
        public String latest_version;
        public int open;
        public String url;
        public int sort;
        public int id;
        public String content;
        public int type;
    }
}
