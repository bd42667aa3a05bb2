/*
 * Holds a list of entries, each with an int id and name and Eng strings.
 */
package com.obmerex.mode;

import java.util.List;

public class NewsAreasResponse extends BaseMode {

    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String name;
        public String Eng;
    }
}
