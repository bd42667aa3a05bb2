/*
 * Parses an order confirmation: the order, an address, a single book, the default address and the
 * cart rows. address and default_address share AddressBean, so both parse the same keys, and
 * either one is left null when missing.
 */
package com.obmerex.mode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BooksureOrderResponse extends BaseMode {

    public DataBean data;
    public int is_shenhe;

    public static class DataBean {

        public OrderBean order;
        public AddressBean address;
        public Book book;
        public AddressBean default_address;
        public List<CartsBean> carts;

        public static class OrderBean {

            public int id;
            public int member_id;
            public int address_id;
            public String money;
            public String real_money;
            public String reduce_money;
            /**
             * address, mobile, remark, express and the other Object fields hold whatever JSON type
             * arrives: a Map for an object, a String, a Double for a number, or null.
             */
            public Object address;
            public Object mobile;
            public Object remark;
            public Object express;
            public String add_time;
            public String out_trade_no;
            public Object express_company;
            public int paid;
            public Object realname;
            public String pay_type;
            public Object pay_time;
            /**
             * The order JSON's status key lands in statusX, which keeps it apart from BaseMode's
             * status on the response.
             */
            @SerializedName("status")
            public int statusX;
            public String subject;
            public Object transation_id;
            public int total_num;
            public String book_ids;
            public int coupon_id;
            public int goods_num;
            public String type;
            public String content;
            public Object update_time;
            public Object mail_time;
            public String price;
        }

        public static class AddressBean {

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
            public Object label;
        }

        public static class Book {

            public int id;
            public String title;
            public String photo;
            public String price;
        }

        public static class CartsBean {

            public int id;
            public int book_id;
            public int member_id;
            /**
             * total_money is a double while price is a String, and OrderBean's money fields are
             * Strings too, so each needs its own parsing before any comparison.
             */
            public double total_money;
            public int num;
            public String add_time;
            public String title;
            public String photo;
            public String cate_name;
            public String price;
        }
    }
}
