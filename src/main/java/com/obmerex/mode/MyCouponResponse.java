/*
 * Declares status, msg and is_shenhe itself and holds a list of coupon records with start and end
 * times, an is_used flag and limit fields.
 */
package com.obmerex.mode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCouponResponse {

    public int status;
    public String msg;
    public int is_shenhe;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int member_id;
        public int coupon_id;
        public String code;
        public int money;
        public String start_time;
        public String end_time;
        public int is_used;
        public int book_cat_id;
        public String course_type;
        /**
         * The JSON key "status" maps here; the outer status is a separate member of the enclosing
         * class.
         */
        @SerializedName("status")
        public int statusX;
        public String add_time;
        /**
         * Typed Object, so Gson fills this field and use_limit with whatever JSON value arrives,
         * such as null, a string, or a number as Double.
         */
        public Object used_time;
        public String label;
        public String type;
        public String full_limit;
        public int money_limit;
        public String use_type;
        public Object use_limit;
    }
}
