/*
 * One banner entry, made of a title and an image URL.
 */
package com.selrirex.iart.model.bean;

public class BannerItem {
    public String title;
    public String imgUrl;
}
