package com.obmerex.mode;

/**
 * WeChat pay parameters for an order, handed to the WeChat SDK as a PayReq.
 */
public class OrderWxResponse extends BaseMode {

    public DataBean data;

    public static class DataBean {
        public PayBean pay;

        public static class PayBean {
            public String appid;
            public String partnerid;
            public String prepayid;
            public String noncestr;
            public String timestamp;
            public String sign;
        }
    }
}
