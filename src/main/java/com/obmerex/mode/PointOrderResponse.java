/*
 * Declares status, msg and is_shenhe itself and holds a list of order records with quantities, int
 * prices, recipient fields and mailing fields.
 */
package com.obmerex.mode;

import java.util.List;

public class PointOrderResponse {

    public int status;
    public String msg;
    public int is_shenhe;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String out_trade_no;
        public int product_id;
        public int num;
        public int single_price;
        public int price;
        /**
         * This status belongs to each record and is separate from the top-level status.
         */
        public int status;
        public String add_time;
        /**
         * This field and the Object fields below it may be null or hold any JSON value, so check
         * the runtime type before use.
         */
        public Object update_time;
        public String realname;
        public String mobile;
        public String address;
        public Object mail_time;
        public Object express;
        public Object express_company;
        public Object remark;
        public String title;
        public String photo;
        public int member_id;
        public int address_id;
    }
}
