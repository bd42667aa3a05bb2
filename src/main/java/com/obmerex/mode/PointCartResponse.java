/*
 * data combines an address block, one product, total_point, my_point and num, with is_shenhe
 * beside it.
 */
package com.obmerex.mode;

public class PointCartResponse extends BaseMode {

    public DataBean data;
    public int is_shenhe;

    public static class DataBean {

        public AddressBean address;
        public ProductBean product;
        public int total_point;
        public int my_point;
        public int num;

        public static class AddressBean {

            public int id;
            public int member_id;
            public String name;
            public String mobile;
            public String province;
            public String city;
            public String district;
            public String address;
            /**
             * is_default is an int flag, not a boolean.
             */
            public int is_default;
            public String label;
            public String add_time;
        }

        public static class ProductBean {

            public int id;
            public String title;
            public String photo;
            public int price;
            public int num;
            /**
             * isCheck stays false unless set, since boolean fields default to false.
             */
            public boolean isCheck;
        }
    }
}
