/*
 * Two int flags nested in each CollectInfo through its field member.
 */
package com.selrirex.iart.usercenter.model;

public class Field {
    public int is_bind_agency;//是否绑定机构
    public int is_have_vedio;//是否有视频
}
