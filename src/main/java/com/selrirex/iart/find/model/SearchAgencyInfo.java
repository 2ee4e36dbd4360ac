/*
 * One agency in search results. Name, logo, distance and teacher count are kept as strings, and
 * the agency's majors and classes are held as lists. The sample shows that distance may be empty.
 */
package com.selrirex.iart.find.model;

import com.selrirex.iart.model.info.MajorInfo;

import java.util.List;

public class SearchAgencyInfo {
    /**
     * agency_id : 1
     * distance :
     * teacher_num : 15
     * major_list : [{"major_id":"8","name":"中小外音乐史"},{"major_id":"9","name":"声乐（器)"},{"major_id":"10","name":"声乐（美声)"}]
     * class_list : [{"class_id":"5","name":"名师绘画高考辅导"}]
     */

    public String agency_id;
    public String agency_name;
    public String distance;
    public String agency_logo;
    public String teacher_num;
    public List<MajorInfo> major_list;
    /**
     * Uses CourseInfo from the shared info package; the entries carry class_id and name, as in the
     * sample.
     */
    public List<com.selrirex.iart.model.info.CourseInfo> class_list;
}
