package com.selrirex.iart.model.info;

/**
 * The field names are the JSON keys, so renaming any of them breaks parsing.
 */
public class AppInfo {
    public String about_url;  //  关于艺术云app的网址
    public String help_url;   //  帮助网址
    public String hotline;   //  热线电话
    public String protocol_url;    // 注册协议网址
    public String secret_url; // 隐私政策网址
}
