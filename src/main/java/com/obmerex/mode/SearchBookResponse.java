/*
 * Declares status and msg itself, with no is_shenhe, and holds a list of books with a book_id,
 * title, photo and String price.
 */
package com.obmerex.mode;

import java.util.List;

public class SearchBookResponse {

    public int status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int book_id;
        public String title;
        public String photo;
        public String price;
    }
}
