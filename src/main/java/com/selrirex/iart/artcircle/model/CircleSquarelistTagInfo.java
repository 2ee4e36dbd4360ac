/*
 * One tag row with its name, hot flag, id and the posts under it.
 */
package com.selrirex.iart.artcircle.model;

import java.util.List;

public class CircleSquarelistTagInfo {
    public String tag;
    public String is_hot;
    public String tag_id;
    public List<CircleSquareDynamicInfo> data;
}
