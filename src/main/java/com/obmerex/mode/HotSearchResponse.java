/*
 * Wraps a response whose data object carries a list of keyword strings.
 */
package com.obmerex.mode;

import java.util.List;

public class HotSearchResponse extends BaseMode {

    public DataBean data;

    public static class DataBean {
        public List<String> keywords;
    }
}
