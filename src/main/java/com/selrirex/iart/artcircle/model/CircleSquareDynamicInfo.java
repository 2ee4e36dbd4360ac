/*
 * One post in a tag row: id, cover and whether it is a video.
 */
package com.selrirex.iart.artcircle.model;

public class CircleSquareDynamicInfo {
    public String dynamic_id;
    public String dynamic_cover;
    public int is_video;
}
