/*
 * Holds the point total as an int plus course_intro and invite_intro strings, with is_shenhe
 * beside data.
 */
package com.obmerex.mode;

//我的积分
public class MyPointResponse extends BaseMode {

    public DataBean data;
    public int is_shenhe;

    public static class DataBean {

        public int point;
        public String course_intro;
        public String invite_intro;
    }
}
