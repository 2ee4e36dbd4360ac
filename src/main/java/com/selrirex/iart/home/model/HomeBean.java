/*
 * Holds the parsed home-index payload that HomePresent passes to IHomeView.showHomeInfoSuccess.
 * ad_list and layer_list both use ADInfo, the first as a list and the second as a single object.
 */
package com.selrirex.iart.home.model;

import com.selrirex.iart.campaign.model.ActivityInfo;
import com.selrirex.iart.model.info.AgencyInfo;

import java.util.ArrayList;

/**
 * 首页数据
 */

public class HomeBean {

    public ArrayList<ActivityInfo> activity_list;
    public ArrayList<ADInfo> ad_list;
    public ADInfo layer_list;
    public ArrayList<AgencyInfo> school_list;
    public ArrayList<HomeAgenceInfo> agency_rec_list;
    public ArrayList<HomeCourseInfo> class_list;
    public ArrayList<HomeMajorInfo> major_list;
    public int is_have_msg;
    public int iart_test_switch;
    public int grade_switch;
}
