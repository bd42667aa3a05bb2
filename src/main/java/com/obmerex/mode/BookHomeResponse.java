/*
 * Parses the bookshop home page: banners, book categories and a list of books.
 */
package com.obmerex.mode;

import java.util.List;

public class BookHomeResponse extends BaseMode {

    public DataBean data;

    public static class DataBean {
        public List<BannerBean> banner;
        public List<BookCateBean> book_cate;
        public List<BooksBean> books;

        /**
         * CurseBannerResponse shares this banner shape, so adding or renaming a field here changes
         * both parsers. Beside type and ad_type, a banner carries several target ids and a url.
         */
        public static class BannerBean {
            public String type;
            public String name;
            public int sj_id;
            public int course_id;
            public int exercise_id;
            public int news_id;
            public String title;
            public String url;
            public String photo;
            public int book_id;
            public int ad_type;
        }

        public static class BookCateBean {
            /**
             * book_cat_id : 1
             * name : 推荐
             */

            public int book_cat_id;
            public String name;
        }

        public static class BooksBean {

            public int book_id;
            public String title;
            public String photo;
            public String price;
        }
    }
}
