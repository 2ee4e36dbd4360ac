/*
 * Describes one agency type from the server: its id, name and tip, plus the cards offered for that
 * type, each a name and a card_id.
 */
package com.selrirex.iart.model.bean;

import java.io.Serializable;
import java.util.List;

public class AgencyTypeBean implements Serializable{
    public String type_id;//数据项唯一标识码
    public String name;//机构类型名
    public String tip;//tip说明
    public List<AgencySubTypeInfo> card;

    public class AgencySubTypeInfo implements Serializable{
        public String name;//卡片名称
        public String card_id;//卡片id
    }
}
