/*
 * Top of a three-level place tree: each province holds its cities in city_list, each city holds
 * its districts, and getPickerViewText supplies the label shown.
 */
package com.selrirex.iart.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LocalProvinceBean implements Serializable {
    public String province_id;//":"1",
    public String province_name;//":"北京市"

    /**
     * 没有使用
     * 以下是Demo数据结构
     */
    public String others;
    public String description;
    public ArrayList<LocalCityBean> city_list;

    public String getPickerViewText() {
        return province_name;
    }
}
