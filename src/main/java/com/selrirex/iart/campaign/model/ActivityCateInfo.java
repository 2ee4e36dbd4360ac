/*
 * Serializable pair holding a category's name and id, both as strings.
 */
package com.selrirex.iart.campaign.model;

import java.io.Serializable;

public class ActivityCateInfo implements Serializable {
    public String cate_name;
    public String cate_id;

}
