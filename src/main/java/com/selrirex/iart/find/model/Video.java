/*
 * A video with an id, a source, a cover image and duration text such as 54″.
 */
package com.selrirex.iart.find.model;

public class Video {

    /**
     * video_id : 3151
     * duration : 54″
     */

    public int video_id;
    public String video_src;
    public String cover_src;
    public String duration;
}
