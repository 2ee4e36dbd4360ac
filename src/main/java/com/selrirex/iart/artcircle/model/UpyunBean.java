/*
 * Upload response fields: url, size, sign, type, time, code and message.
 */
package com.selrirex.iart.artcircle.model;

public class UpyunBean {
    public String url;
    public String file_size;
    public String sign;
    public String mimetype;
    public String time;
    public String code;
    public String message;
}
