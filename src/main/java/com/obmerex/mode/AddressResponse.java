/*
 * Parses a list of saved addresses, each with its owner id, default flag, contact details and
 * address parts, on top of BaseMode's status and msg.
 */
package com.obmerex.mode;

import java.io.Serializable;
import java.util.List;

public class AddressResponse extends BaseMode {

    public List<DataBean> data;

    public static class DataBean implements Serializable{
        public int id;
        public int member_id;
        public int is_default;
        public String name;
        public String mobile;
        public String province;
        public String city;
        public String district;
        public String address;
        public String add_time;
    }
}
