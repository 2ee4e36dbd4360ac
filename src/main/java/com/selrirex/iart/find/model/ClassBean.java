/*
 * A class listing with an int class_id, title, cover, distance, price, agency and type names;
 * unlike Class, it keeps its id as an int.
 */
package com.selrirex.iart.find.model;

public class ClassBean {
    public String title;
    public int class_id;
    public String cover_url;
    public String distance;
    public String price;
    public String agency_name;
    public String type_name;
}
