/*
 * A URL paired with an integer type.
 */
package com.selrirex.iart.artcircle.model;

public class ImageBean {
    public String url;
    public int type;
}
