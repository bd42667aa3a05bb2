/*
 * Models regions in three levels: a Province holds CityBean children, which hold AreaBean
 * children, and every level is named by region_name. Province implements IPickerViewData, and
 * getPickerViewText returns region_name, so a Province is shown by its name.
 */
package com.obmerex.mode;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class Province implements IPickerViewData {

    public static class AreaBean {

        /**
         * A public field that GetAreaDataUtil reads directly.
         */
        public String region_name;
    }

    public static class CityBean {

        /**
         * The private fields keep the names region_name and childs, while the accessors expose
         * them as name and area.
         */
        private String region_name;
        private List<AreaBean> childs;

        public String getName() {
            return region_name;
        }

        public void setName(String name) {
            region_name = name;
        }

        public List<AreaBean> getArea() {
            return childs;
        }

        public void setArea(List<AreaBean> area) {
            childs = area;
        }
    }

    // 泛型 只能放CityBean类 实体类要继承IPickerViewData接口
    // getPickerViewText方法让普通地址对象显示你想要的结果
    private String region_name;
    /**
     * Null until setCityList is called or the field is filled in.
     */
    private List<CityBean> childs;

    public String getName() {
        return region_name;
    }

    public void setName(String name) {
        region_name = name;
    }

    public List<CityBean> getCityList() {
        return childs;
    }

    public void setCityList(List<CityBean> cityList) {
        childs = cityList;
    }


    @Override
    public String getPickerViewText() {
        return region_name;
    }
}
