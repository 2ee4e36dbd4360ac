/*
 * Describes one linked item inside a post, and its type code selects what is linked.
 */
package com.selrirex.iart.model.info;

import java.io.Serializable;

public class CircleLinkInfo implements Serializable {
    public int type;//1，机构，2讲师，3用户，4文本，5视频，6音频
    public String title;
    public int type_id;//ID
}
