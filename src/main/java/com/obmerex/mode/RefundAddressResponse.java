/*
 * Holds one block with express_company, name, address, a message and a companys list of code and
 * name pairs.
 */
package com.obmerex.mode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RefundAddressResponse extends BaseMode{

    public DataBean data;
    public int is_shenhe;

    public static class DataBean {

        public String express_company;
        public String name;
        public String address;
        /**
         * The JSON key "msg" is read into msgX.
         */
        @SerializedName("msg")
        public String msgX;
        public List<Express> companys;

        public static class Express{
            public String code;
            public String name;
        }

    }
}
