/*
 * Holds a list of comments, each with a member id, nickname, avatar, content, add_time string and
 * cate_name.
 */
package com.obmerex.mode;

import java.util.List;

public class NewsDetailCommentListResponse extends BaseMode {

    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int member_id;
        public String nickname;
        public String avatar;
        public String content;
        public String add_time;
        public String cate_name;
    }
}
