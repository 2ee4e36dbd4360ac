/*
 * Wraps the categories of selectable tags.
 */
package com.selrirex.iart.artcircle.bean;

import java.util.List;

public class SelectTagBean {
    public List<SelectTagCateInfo> list;
}
