/*
 * A class entry's string id, cover URL and title, serializable so CourseDetailBean can keep a list
 * of them.
 */
package com.selrirex.iart.find.model;

import java.io.Serializable;

public class Class implements Serializable{
    public String class_id;
    public String cover_url;
    public String title;
}
