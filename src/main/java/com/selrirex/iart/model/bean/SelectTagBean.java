/*
 * Holds the tag list that fastjson reads from the JSON "data" array, exposed through a getter and
 * setter.
 */
package com.selrirex.iart.model.bean;

import com.selrirex.iart.model.info.SelectTagInfo;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SelectTagBean {

    @JSONField(name = "data")
    private List<SelectTagInfo> data;

    public List<SelectTagInfo> getData() {
        return data;
    }

    public void setData(List<SelectTagInfo> data) {
        this.data = data;
    }
}
