/*
 * Parses a shopping cart: the default address, total money, book count and the cart rows, each
 * with its cart_id and book_id.
 */
package com.obmerex.mode;

import java.util.List;

public class BookCartResponse extends BaseMode {

    public DataBean data;
    public int is_shenhe;

    public static class DataBean {

        public DefaultAddressBean default_address;
        public float total_money;
        public int book_count;
        public List<BooksBean> books;


        public static class DefaultAddressBean {

            public int id;
            public int member_id;
            public int is_default;
            public String name;
            public String mobile;
            public String province;
            public String city;
            public String district;
            public String address;
            public String add_time;
        }

        public static class BooksBean {

            public int cart_id;
            public int book_id;
            public int num;
            public String title;
            public float price;
            public String photo;
            public String sub_title;
            /**
             * isCheck is left false when the JSON has no such key, so a row starts unchecked
             * unless the response sends true.
             */
            public boolean isCheck;
        }
    }
}
