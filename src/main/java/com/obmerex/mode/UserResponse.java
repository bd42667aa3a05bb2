package com.obmerex.mode;

/**
 * The privacy policy text, as HTML.
 */
public class UserResponse extends BaseMode {

    public DataBean data;

    public static class DataBean {
        public String content;
    }
}
