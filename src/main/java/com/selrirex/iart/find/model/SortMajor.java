/*
 * Holds the sort type and order and the chosen major with its category id, all as strings.
 */
package com.selrirex.iart.find.model;

public class SortMajor {
    public String type;
    public String sort;
    public String majorId;
    public String majorName;
    public String majorCateId;
}
