package com.obmerex.mode;

import java.io.Serializable;
import java.util.List;

/**
 * Delivery tracking of an order: the carrier, the tracking number, the events and the books sent.
 */
public class WuLiuResponse extends BaseMode {

    public DataBean data;

    public static class DataBean {
        public OrderBean order;

        public static class OrderBean {
            public String mail_company_name;
            public String express;
            public List<MailInfoBean> mail_info;
            public List<BookInfoBean> book_info;

            /**
             * One tracking event. The timeline reads AcceptStation/AcceptTime, the order detail
             * reads remark/acceptTime. Order beans that carry these events are Serializable, so
             * this is too.
             */
            public static class MailInfoBean implements Serializable {
                public String AcceptStation;
                public String AcceptTime;
                public String remark;
                public String acceptTime;
            }

            public static class BookInfoBean {
                public String photo;
            }
        }
    }
}
