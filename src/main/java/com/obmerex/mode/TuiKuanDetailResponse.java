package com.obmerex.mode;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * One refund application with its order. DataBean goes to the return-shipping screen as an Intent
 * extra, so it and every type it holds are Serializable.
 */
public class TuiKuanDetailResponse extends BaseMode {

    public DataBean data;

    public static class DataBean implements Serializable {
        /**
         * Refund status; 5 and above is refunded.
         */
        public int status;
        /**
         * 1 return and refund; others refund only.
         */
        public int type_id;
        public int mail_status_id;
        public String type;
        public String mail_status;
        public String reason;
        public String title;
        public String create_time;
        /**
         * The refund's own number; the order's is in order_info.
         */
        public String out_trade_no;
        public String money;
        /**
         * The current state in words.
         */
        public String msg;
        /**
         * Where to send returned goods.
         */
        public String refund_info;
        public List<MailCompanysBean> mail_companys;
        public OrderInfoBean order_info;

        /**
         * A carrier the goods can be sent back with; the picker shows its name.
         */
        public static class MailCompanysBean implements Serializable, IPickerViewData {
            public String name;
            public String code;

            public String getPickerViewText() {
                return name;
            }
        }

        public static class OrderInfoBean implements Serializable {
            public int order_id;
            public int refund_order_id;
            /**
             * "wx" WeChat, others Alipay.
             */
            public String pay_way;
            public String out_trade_no;
            public int total_num;
            public String real_money;
            public List<RefundOrderDetailResponse.DataBean.BooksBean> books;
        }
    }
}
