/*
 * Reads the result of filing a refund: the new refund_order_id as a String, plus an is_shenhe flag
 * beside data.
 */
package com.obmerex.mode;

public class ApplyRefundResponse extends BaseMode {

    /**
     * data : {"refund_order_id":4}
     * is_shenhe : 1
     */

    public DataBean data;
    public int is_shenhe;

    public static class DataBean {
        /**
         * refund_order_id : 4
         */

        public String refund_order_id;
    }
}
