/*
 * Holds what a refund request needs: the order being refunded, any refund already filed, and three
 * option lists for refund type, reason and postage. The three option classes implement
 * IPickerViewData, so a picker can list them by name while the chosen object still carries its id.
 * The classes only map JSON keys to public fields. A key missing from the response leaves its
 * field at 0 or null.
 */
package com.obmerex.mode;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class ApplyRefundInfoResponse extends BaseMode {

    public DataBean data;
    public int is_shenhe;

    public static class DataBean {

        public InfoBean info;
        public RefundOrderInfoBean refund_order_info;
        public List<TypeBean> type;
        public List<ReasonBean> reason;
        public List<MailStatusBean> mail_status;

        public static class InfoBean {
            /**
             * order_id : 999
             * price : 100
             * out_trade_no : 1559546511
             * photo :
             * title : 测试细则订单
             * book_id : 539
             */

            public String book_id;
            /**
             * num, books and refund_money are not in the example above, but they are filled by key
             * like the others.
             */
            public int num;
            public List<BooksBean> books;
            public String order_id;
            public String price;
            public String out_trade_no;
            public String photo;
            public String title;
            /**
             * refund_money is a float while price here is a String, so the two need different
             * handling before they can be compared.
             */
            public float refund_money;

            public static class BooksBean {
                /**
                 * book_id is an int here but a String in InfoBean and RefundOrderInfoBean.
                 */
                public int book_id;
                public String title;
                public String price;
                public String photo;
                public float total_money;
                public int num;
            }
        }

        public static class RefundOrderInfoBean {

            /**
             * Holds both the ids of the chosen options (type_id, reason_id, mail_status_id) and
             * their text (type, reason, mail_status); it stays null when the JSON has no
             * refund_order_info.
             */
            public int refund_order_id;
            public int order_id;
            public int type_id;
            public int reason_id;
            public int refund_num;
            public String remark;
            public int mail_status_id;
            public String type;
            public String reason;
            public String mail_status;
            public String book_id;
            public List<String> photos;
        }

        public static class TypeBean implements IPickerViewData {
            /**
             * id : 1
             * name : 仅退款
             */

            public int id;
            public String name;

            @Override
            public String getPickerViewText() {
                return name;
            }
        }

        /**
         * Keys on reason_id rather than id, unlike TypeBean and MailStatusBean.
         */
        public static class ReasonBean implements IPickerViewData {
            /**
             * reason_id : 1
             * name : 不喜欢不想要
             */

            public int reason_id;
            public String name;

            @Override
            public String getPickerViewText() {
                return name;
            }
        }

        public static class MailStatusBean implements IPickerViewData {
            /**
             * id : 1
             * name : 买家承担邮费
             */

            public int id;
            public String name;

            @Override
            public String getPickerViewText() {
                return name;
            }
        }
    }
}
