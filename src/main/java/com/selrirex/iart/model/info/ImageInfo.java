package com.selrirex.iart.model.info;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A guide or start-up image; a tap on the start image opens html_url.
 */
public class ImageInfo {
    @JSONField(name = "img_src")
    private String imgSrc;
    public String html_url;

    public String getImgSrc() { return imgSrc; }
    public void setImgSrc(String imgSrc) { this.imgSrc = imgSrc; }
}
