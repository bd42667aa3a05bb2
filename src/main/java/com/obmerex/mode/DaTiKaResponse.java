/*
 * Parses an answer sheet as one entry per question, with timu_id, num and right_false. It is
 * Serializable so the list can be passed whole.
 */
package com.obmerex.mode;

import java.io.Serializable;
import java.util.List;

public class DaTiKaResponse extends BaseMode implements Serializable{

    /**
     * data : [{"timu_id":1,"num":0,"right_false":1},{"timu_id":2,"num":0,"right_false":1},{"timu_id":3,"num":0,"right_false":2},{"timu_id":4,"num":1,"right_false":0},{"timu_id":5,"num":1,"right_false":0},{"timu_id":6,"num":0,"right_false":1},{"timu_id":7,"num":0,"right_false":0},{"timu_id":8,"num":1,"right_false":1},{"timu_id":9,"num":1,"right_false":1},{"timu_id":10,"num":0,"right_false":0},{"timu_id":11,"num":2,"right_false":1},{"timu_id":12,"num":0,"right_false":0},{"timu_id":13,"num":1,"right_false":0},{"timu_id":14,"num":1,"right_false":0},{"timu_id":15,"num":0,"right_false":0}]
     */

    public List<DataBean> data;

    public static class DataBean implements Serializable{
        /**
         * timu_id : 1
         * num : 0
         * right_false : 1
         */

        public int timu_id;
        public int num;
        /**
         * In the sample, right_false takes the values 0, 1 and 2 and num runs from 0 to 2. The two
         * vary on their own: timu_id 11, for example, has num 2 and right_false 1.
         */
        public int right_false;
    }
}
