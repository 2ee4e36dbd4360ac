/*
 * One video with an int id and string duration, source and cover; VedioAdapter shows only
 * cover_src.
 */
package com.selrirex.iart.usercenter.model;

public class VedioInfo {
    public int video_id;
    public String duration;
    public String video_src;
    public String cover_src;
}
