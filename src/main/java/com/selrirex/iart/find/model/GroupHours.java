/*
 * A selectable lesson package with id, old and current price and class_num; since it is
 * Serializable and isSelect is not transient, the selection flag is serialized along with the
 * rest.
 */
package com.selrirex.iart.find.model;

import java.io.Serializable;

/**
 * 课程课时信息
 */
public class GroupHours implements Serializable {
    public int package_id;
    public String old_price;
    public String price;
    public String class_num;
    private boolean isSelect;
    public void setSelect(boolean select) {
        isSelect = select;
    }
    public boolean isSelect() {
        return isSelect;
    }
}
