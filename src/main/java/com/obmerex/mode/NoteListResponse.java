/*
 * Holds a list whose entries have the same fields as NoteDetailResponse.DataBean but are a
 * separate class; both levels implement Serializable, so an entry can travel through Java
 * serialization.
 */
package com.obmerex.mode;

import java.io.Serializable;
import java.util.List;

public class NoteListResponse extends BaseMode implements Serializable {

    public List<DataBean> data;

    public static class DataBean implements Serializable {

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
