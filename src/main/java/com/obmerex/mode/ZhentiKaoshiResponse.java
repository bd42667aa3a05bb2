package com.obmerex.mode;

import java.io.Serializable;
import java.util.List;

/**
 * A paper or practice set with its questions. Practice and record endpoints fill timu, papers and
 * analyses fill timus; the log id of the attempt comes under the name its endpoint uses.
 */
public class ZhentiKaoshiResponse extends BaseMode {

    public Databean data;

    public static class Databean {
        public String exam_log_id;
        public String exercise_log_id;
        public String log_id;
        public String zy_log_id;
        /**
         * Seconds the attempt took, shown by the analysis screens.
         */
        public int use_time;
        public List<Timu> timu;
        public List<Timu> timus;

        /**
         * One question. The list is handed to the answer sheet in a Bundle, so it is Serializable.
         */
        public static class Timu implements Serializable {
            public int id;
            public int is_collect;
            public String title;
            public String tx_name;
            /**
             * 1 single choice, 2 multiple choice, 3 true/false, others typed answers.
             */
            public int tixing;
            public String option_answer;
            public String my_answer;
            public int right_false;
            public String answer_explain;
            public List<OptionsBean> options;
            /**
             * Set on the client once the user has answered; absent from the JSON.
             */
            public boolean isDo;
        }
    }
}
