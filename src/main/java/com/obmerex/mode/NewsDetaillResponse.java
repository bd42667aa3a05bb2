/*
 * Holds one entry with the same fields as a comment in NewsDetailCommentListResponse, plus a
 * title.
 */
package com.obmerex.mode;

public class NewsDetaillResponse extends BaseMode {

    public DataBean data;

    public static class DataBean {

        public int id;
        public int member_id;
        public String nickname;
        public String avatar;
        public String title;
        public String content;
        public String add_time;
        public String cate_name;
    }
}
