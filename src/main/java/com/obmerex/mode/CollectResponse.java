/*
 * Parses the is_collect value returned by the server.
 */
package com.obmerex.mode;

public class CollectResponse extends BaseMode {


    /**
     * data : {"is_collect":1}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * is_collect : 1
         */

        public int is_collect;
    }
}
