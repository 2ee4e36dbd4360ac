package com.selrirex.iart.model.info;

import java.io.Serializable;

/**
 * A circle tag that can be picked; cate_name/have_cate mark the first tag of a category in the
 * flattened list, checked is the local selection.
 */
public class SelectTagInfo implements Serializable {
    private String tag_id;
    private String tag_name;
    private String cate_name;
    private boolean have_cate;
    private boolean checked;

    public String getTag_id() { return tag_id; }
    public void setTag_id(String tag_id) { this.tag_id = tag_id; }
    public String getTag_name() { return tag_name; }
    public void setTag_name(String tag_name) { this.tag_name = tag_name; }
    public String getId() { return tag_id; }
    public String getName() { return tag_name; }
    public String getCate_name() { return cate_name; }
    public void setCate_name(String cate_name) { this.cate_name = cate_name; }
    public boolean isHave_cate() { return have_cate; }
    public void setHave_cate(boolean have_cate) { this.have_cate = have_cate; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
