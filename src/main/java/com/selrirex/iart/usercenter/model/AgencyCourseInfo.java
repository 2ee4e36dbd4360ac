/*
 * Wraps one agency course under info. Every course field is a string, including prices, counts and
 * ids, so callers parse numbers themselves.
 */
package com.selrirex.iart.usercenter.model;

import java.io.Serializable;

public class AgencyCourseInfo implements Serializable{
    public courseInfo info;

    /**
     * A non-static inner class, so each instance holds a hidden reference to its enclosing
     * AgencyCourseInfo. Serializing it therefore also needs the outer class to be Serializable,
     * which it is.
     */
    public class courseInfo implements Serializable{
        public String id;
        public String title;
        public String intro;
        public String cover_url;
        public String class_num;
        public String price;
        public String student_price;
        public String teacher_price;
        public String teach_time;
        public String type;
        public String type_title;
        public String teacher_id;
        public String teacher_name;
        public String min_price;
        public String max_price;
        public String class_major_id;
        public String major_name;
        public String study_period;
        public String class_time;
        public String sort_order;
        public String address;
        public String note;
        public String feature;
        public String evaluate_num;
        public String try_num;
        public String try_apply_num;
        public String teacher_out;
        public String student_out;
        public String province_id;
        public String city_id;
        public String district_id;
        public String user_type_name;
        public String area;
        public String user_num;
    }
}
