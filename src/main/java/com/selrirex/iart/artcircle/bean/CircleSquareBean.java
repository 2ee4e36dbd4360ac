/*
 * Holds two tag lists, toplist for the top section and list for the tag rows below it.
 */
package com.selrirex.iart.artcircle.bean;

import com.selrirex.iart.artcircle.model.CircleSquareTopTagInfo;
import com.selrirex.iart.artcircle.model.CircleSquarelistTagInfo;

import java.util.List;

public class CircleSquareBean {
    public List<CircleSquarelistTagInfo> list;
    public List<CircleSquareTopTagInfo> toplist;
}
