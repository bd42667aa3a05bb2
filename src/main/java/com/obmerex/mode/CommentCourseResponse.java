/*
 * Parses a page of course comments with a total count. Each comment has the author's nickname and
 * avatar, its content, a point value kept as a String, and an open flag.
 */
package com.obmerex.mode;

import java.util.List;

public class CommentCourseResponse extends BaseMode {

    public DataBean data;

    public static class DataBean {
        public List<CommentsBean> comments;
        public int total;

        public static class CommentsBean {

            public int id;
            public int member_id;
            public int course_id;
            public String content;
            public String point;
            public String add_time;
            public int open;
            public String nickname;
            public String avatar;
        }
    }
}
