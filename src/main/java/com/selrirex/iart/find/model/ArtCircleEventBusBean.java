/*
 * Bundles a typeId, a CircleInfo, praise and comment counts kept as strings, and a tag.
 */
package com.selrirex.iart.find.model;

import com.selrirex.iart.model.info.CircleInfo;

public class ArtCircleEventBusBean {
    public String typeId;
    public CircleInfo circleInfo;
    public String praiseNum;
    public String commontsNum;
    public String tag;
}
