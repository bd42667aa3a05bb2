/*
 * Parses one book's details together with a list of recommended books.
 */
package com.obmerex.mode;

import java.util.List;

public class BookDetailResponse extends BaseMode {

    public DataBean data;

    public static class DataBean {

        public BookBean book;
        public List<RecommendBean> recommend;

        public static class BookBean {

            public int book_id;
            public String title;
            public String sub_title;
            public String photo;
            public String content;
            public String price;
            /**
             * old_price is an Object, so Gson stores whatever JSON type arrives, such as a String,
             * a Double or null. Callers must check its type before use.
             */
            public Object old_price;
            public int free_buy;
            public int free_limit;
            public int book_cat_id;
        }

        public static class RecommendBean {

            public int book_id;
            public String title;
            public String photo;
            public String price;
            public int buyed;
        }
    }
}
