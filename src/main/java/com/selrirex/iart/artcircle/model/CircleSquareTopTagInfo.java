/*
 * One top-section tag: id, name and cover image.
 */
package com.selrirex.iart.artcircle.model;

public class CircleSquareTopTagInfo {
    public String tag_id;
    public String tag_name;
    public String cover;
}
