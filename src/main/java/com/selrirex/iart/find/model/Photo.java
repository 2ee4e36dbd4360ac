package com.selrirex.iart.find.model;

/**
 * One album photo.
 */
public class Photo {
    public String photo_id;
    public String photo_src;
}
