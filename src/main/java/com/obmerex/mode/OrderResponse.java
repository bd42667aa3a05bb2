/*
 * Holds one order record with a course reference, money amounts, out_trade_no, payment fields and
 * a coupon_count.
 */
package com.obmerex.mode;

public class OrderResponse extends BaseMode {

    public DataBean data;

    public static class DataBean {

        public int cat_id;
        public String type;
        public int course_id;
        public String title;
        public String sub_title;
        /**
         * Typed Object, so callers check its runtime type before use; it is null when unset.
         */
        public Object validate;
        public String money;
        public int order_id;
        public int id;
        public String out_trade_no;
        public int paid;
        /**
         * real_money and reduce_money are floats, while money is a String.
         */
        public float real_money;
        public int coupon_count;
        public float reduce_money;
        public String subject;
        public String add_time;
        public String transation_id;
        public String pay_time;
        public String pay_type;
        public int member_id;
        public String pay;
    }
}
