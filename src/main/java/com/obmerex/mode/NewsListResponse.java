/*
 * Its data groups three lists: recommend banners, sub_cate entries and news items.
 */
package com.obmerex.mode;

import java.util.List;

public class NewsListResponse extends BaseMode {


    public DataBean data;

    public static class DataBean {
        /**
         * Reuses the banner type from BookHomeResponse, so any change to that class changes the
         * shape read here.
         */
        public List<BookHomeResponse.DataBean.BannerBean> recommend;

        public List<SubCateBean> sub_cate;

        public List<NewsBean> news;


        public static class SubCateBean {
            public int id;
            public String name;
            public int sort;
        }


        public static class NewsBean {
            public int id;
            public int cat_id;
            public int sub_cat_id;

            public String title;
            public String photo;

            public int view;
            /**
             * bm_status is an int flag, while add_time stays a string.
             */
            public int bm_status;
            public String add_time;
        }
    }
}
