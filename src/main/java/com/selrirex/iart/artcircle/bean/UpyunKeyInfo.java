/*
 * Holds the bucket, operator credentials, path and key fields for uploads.
 */
package com.selrirex.iart.artcircle.bean;

public class UpyunKeyInfo {
    public String buket;
    public String operator;
    public String password;
    public String path;
    public String key;

}
