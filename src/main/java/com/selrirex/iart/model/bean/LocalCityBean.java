/*
 * A city node holding its districts. getPickerViewText supplies the city name as the label shown
 * in a picker.
 */
package com.selrirex.iart.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LocalCityBean implements Serializable {
    public String city_id;
    public String city_name;
    public ArrayList<LocalDistrictBean> district_list;

    public String getPickerViewText() {
        return city_name;
    }
}
