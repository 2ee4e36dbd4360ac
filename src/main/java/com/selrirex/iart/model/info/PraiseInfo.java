package com.selrirex.iart.model.info;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Reply to a praise: the praised dynamic and its new praise total.
 */
public class PraiseInfo {
    @JSONField(name = "type_id")
    private int typeId;
    public int praise_num;

    public int getTypeId() { return typeId; }
    public void setTypeId(int typeId) { this.typeId = typeId; }
}
