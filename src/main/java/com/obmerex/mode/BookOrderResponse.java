/*
 * Parses a user's book order list, with each order's books and mail info. It declares status
 * itself instead of extending BaseMode, and it has no msg field.
 */
package com.obmerex.mode;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BookOrderResponse implements Serializable{

    public int status;
    public int is_shenhe;
    public List<DataBean> data;

    /**
     * Serializable like its parent so an order can be passed whole. Java serialization succeeds
     * only if every value it holds, including the Object fields and the mail_info entries, is
     * serializable too.
     */
    public static class DataBean implements Serializable{
        public int refund_open;
        public String refund_order_id;

        public String id;
        public Object address;
        public String add_time;
        public int address_id;
        public Object express;
        public String book_ids;
        public Object express_company;
        public int goods_num;
        public int total_num;
        public Object mail_time;
        public String content;
        public Object remark;
        public int type_id;
        public int coupon_id;
        public int member_id;
        public Object mobile;
        public String money;
        public String out_trade_no;
        public int paid;
        public Object pay_time;
        public int refund_status;
        public String subject;
        public Object pay_type;
        public Object realname;
        /**
         * Reads the order's own status key. Code must use statusX, because the outer status
         * belongs to the response.
         */
        @SerializedName("status")
        public int statusX;
        public Object transation_id;
        public String real_money;
        public String reduce_money;
        public Object update_time;
        public String price;
        public List<BooksBean> books;
        /**
         * Reuses WuLiuResponse's mail info shape, so both parse these entries the same way.
         */
        public List<WuLiuResponse.DataBean.OrderBean.MailInfoBean> mail_info;
        public static class BooksBean implements Serializable{
            public int id;
            public int cat_id;
            public int member_id;
            public float total_money;
            public int book_id;
            public int num;
            public String title;
            public String price;
            public String sub_title;
            public String photo;
            public String add_time;
        }
    }
}
