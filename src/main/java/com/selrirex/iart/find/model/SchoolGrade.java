/*
 * Pairs a school's name and id with an agency id, all strings.
 */
package com.selrirex.iart.find.model;

public class SchoolGrade {
    public String school_name;
    public String school_id;
    public String agency_id;
}
