/*
 * Upload session data: bucket, token, expiry, secret and block count.
 */
package com.selrirex.iart.artcircle.model;

public class UploadInfo {
    public String bucket_name;
    public String save_token;
    public long expired_at;
    public String token_secret;
    public int blocks;
}
