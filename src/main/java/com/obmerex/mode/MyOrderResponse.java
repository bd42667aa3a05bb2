/*
 * Holds a list of named groups, each with a courses list of CoursesBean entries that carry course,
 * teacher and price data plus an optional live_data block.
 */
package com.obmerex.mode;

import java.util.List;

//我的课程订单
public class MyOrderResponse extends BaseMode {

    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String name;
        public List<CoursesBean> courses;

        public static class CoursesBean {

            public int id;
            public int cat_id;
            public String photo;
            public String title;
            public int keshi;
            public int teacher_id;
            public String teacher_name;
            public String teacher_photo;
            public String contact;
            public String type;
            public String status;
            public String money;
            /**
             * This LiveDataBean is its own type, separate from the similar ones in
             * LiveOrHfResponse and MyYuYueListResponse, and it has no roomSecret field.
             */
            public LiveDataBean live_data;
            public int buyed;
            public String validate;
            /**
             * paid and buyed are ints, while status, type and money are strings.
             */
            public int paid;
            public int course_id;

            public static class LiveDataBean {

                public String apiSign;
                public String roomID;
                public int userNumber;
                public int groupID;
                public String userAvatar;
                public String userName;
                public int userRole;
            }
        }
    }
}
