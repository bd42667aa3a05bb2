/*
 * Parses a list of wrong questions with their options, the user's answer, the explanation, a
 * collect flag and the result.
 */
package com.obmerex.mode;

import java.util.List;

public class CuoTiListResponse extends BaseMode {

    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int tixing;
        public String title;
        public String option_answer;
        public String tx_name;
        public String answer_explain;
        public String my_answer;
        /**
         * is_collect and right_false are ints that stay 0 when absent.
         */
        public int is_collect;
        public int right_false;
        public List<OptionsBean> options;
        //该属性不是接口中的属性,决定条目是否展开显示答案和解析
        public boolean isExpend;
    }
}
