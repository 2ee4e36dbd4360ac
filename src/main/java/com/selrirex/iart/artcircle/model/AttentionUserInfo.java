/*
 * A user summary (id, avatar, name) that can be passed in Serializable extras.
 */
package com.selrirex.iart.artcircle.model;

import java.io.Serializable;

public class AttentionUserInfo implements Serializable{
    public String user_id;
    public String icon_src;
    public String user_name;
}
