/*
 * Holds one order with payment fields, an address block, refund fields, mail_info and a list of
 * books. The outer class, DataBean and both nested beans implement Serializable.
 */
package com.obmerex.mode;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RefundOrderDetailResponse extends BaseMode implements Serializable {

    public DataBean data;
    public int is_shenhe;

    public static class DataBean implements Serializable{

        /**
         * The JSON key "status" is read into statusX.
         */
        @SerializedName("status")
        public int statusX;
        public int order_id;
        public String add_time;
        public String out_trade_no;
        public String mail_company;
        public String pay_time;
        public String pay_type;
        /**
         * real_money is a String here, while each book's total_money is a float and its price a
         * String.
         */
        public String real_money;
        public int paid;
        public int total_num;
        public String express_company;
        public String express;
        public int address_id;
        public AddressBean address;
        public int refund_status;
        public int refund_order_id;
        public int refund_open;
        /**
         * Reuses the mail entry type from WuLiuResponse, so the shape follows that class.
         */
        public List<WuLiuResponse.DataBean.OrderBean.MailInfoBean> mail_info;
        public List<BooksBean> books;

        public static class AddressBean implements Serializable{

            public int id;
            public int member_id;
            public String name;
            public String mobile;
            public String province;
            public String city;
            public String district;
            public String address;
            public int is_default;
            /**
             * Typed Object, so serializing this bean requires its runtime value to be Serializable
             * or null.
             */
            public Object label;
            public String add_time;
        }

        public static class BooksBean implements Serializable {

            public int book_id;
            public String title;
            public String photo;
            public String price;
            public int num;
            public float total_money;
            /**
             * is_refund and refund_status sit on each book as well as on the whole order.
             */
            public int is_refund;
            public int refund_status;
        }
    }
}
