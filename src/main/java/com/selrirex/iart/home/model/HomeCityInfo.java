package com.selrirex.iart.home.model;

/**
 * A city of other/getMainCityList; the chosen one is posted on EventBus to the home and campaign lists.
 */
public class HomeCityInfo {
    public String city_name;
    public String city_id;
    public String province_id;
    public String lng;
    public String lat;
}
