/*
 * Describes an uploaded video: signature, timestamp, bucket, size, type and path.
 */
package com.selrirex.iart.artcircle.bean;

public class UpyunVideoInfo {
    public String signature;
    public long last_modified;
    public String bucket_name;
    public String file_size;
    public String mimetype;
    public String path;
}
