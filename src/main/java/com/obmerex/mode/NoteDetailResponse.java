/*
 * Holds one post with a category, author fields, title, content, counts for view, zan, share and
 * comment, the int flags is_top, is_jing and is_zan, and a pics string list.
 */
package com.obmerex.mode;

import java.util.List;

public class NoteDetailResponse extends BaseMode {

    public DataBean data;

    public static class DataBean {

        public int id;
        public int cat_id;
        public String cate_name;
        public int member_id;
        public String nickname;
        public String avatar;
        public String title;
        public String content;
        public String add_time;
        public int view;
        public int zan;
        public int share;
        public int comment;

        public int is_top;
        public int is_jing;
        public int is_zan;
        public List<String> pics;
    }
}
