package com.obmerex.mode;

import java.util.List;

/**
 * A lesson's homework question, the user's homework log and, once handed in, the answer and the
 * teacher's review.
 */
public class ZuoTiResponse extends BaseMode {

    public DataBean data;

    public static class DataBean {
        public int zy_log_id;
        public TimuBean timu;
        public AnswerLogBean answer_log;

        public static class TimuBean {
            public int id;
            public String title;
            /**
             * 1 text, 2 images, 3 pdf, 4 word; for 3 and 4 zy_content is the file's URL.
             */
            public int zy_type;
            public String zy_content;
            public List<String> photos;
        }

        public static class AnswerLogBean {
            public String title;
            /**
             * Same codes as zy_type; for a file zy_content is its URL.
             */
            public int answer_type;
            public String zy_content;
            public List<String> photos;
            public String teacher_audio;
            public String teacher_remark;
            public List<String> teacher_photos;
            public String teacher_file;
        }
    }
}
