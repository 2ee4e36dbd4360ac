/*
 * A school tag with a numeric id, an image and a display name.
 */
package com.selrirex.iart.find.model;

public class SchoolTag {
    public int tag_id;
    public String tag_img;
    public String tag_name;
}
