package com.obmerex.mode;

/**
 * The privacy policy text, as HTML; after a login, the user's id and token.
 */
public class UserResponse extends BaseMode {

    public DataBean data;

    public static class DataBean {
        public String content;
        public int user_id;
        public String token;
    }
}
