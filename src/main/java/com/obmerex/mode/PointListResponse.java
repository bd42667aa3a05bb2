/*
 * Declares status, msg and is_shenhe itself and holds a list of items with an id, title, photo and
 * int price.
 */
package com.obmerex.mode;

import java.util.List;

public class PointListResponse {

    public int status;
    public String msg;
    public int is_shenhe;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String title;
        public String photo;
        public int price;
    }
}
