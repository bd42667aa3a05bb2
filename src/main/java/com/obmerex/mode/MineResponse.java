package com.obmerex.mode;

/**
 * The user shown at the top of the mine tab.
 */
public class MineResponse extends BaseMode {

    public DataBean data;

    public static class DataBean {
        public String nickname;
        public String avatar;
        public int point;
    }
}
