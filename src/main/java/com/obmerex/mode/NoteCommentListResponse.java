/*
 * Holds a list of top-level replies, each with its author's nickname and avatar and a nested
 * comments list.
 */
package com.obmerex.mode;

import java.util.List;

public class NoteCommentListResponse extends BaseMode{

    public int is_shenhe;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int topic_id;
        public int ups_id;
        public String info;
        public int member_id;
        public String add_time;
        public int hid;
        public String nickname;
        public String avatar;
        public List<CommentsBean> comments;

        /**
         * Nested replies carry from_user and to_user strings instead of nickname and avatar and
         * have no comments list, so nesting stops at two levels.
         */
        public static class CommentsBean {

            public int id;
            public int topic_id;
            public int ups_id;
            public String info;
            public int member_id;
            public String add_time;
            public int hid;
            public String from_user;
            public String to_user;
        }
    }
}
