package com.selrirex.iart.model.info;

/**
 * A missing key leaves 0, the same as not bound or not registered.
 */
public class CodeNumInfo {
    public int is_bind; // 是否绑定，0 未绑定，1 已绑定
    public int is_register;  // 是否注册，0 未注册，1 已注册
}
