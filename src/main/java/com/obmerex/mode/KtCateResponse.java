/*
 * Holds a list of category entries, each with an int id and name, icon, photo and desc strings.
 */
package com.obmerex.mode;

import java.util.List;

public class KtCateResponse extends BaseMode {

    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String name;
        public String icon;
        public String photo;
        public String desc;
    }
}
