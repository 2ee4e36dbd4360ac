package com.selrirex.iart.model.info;

public class VersionInfo {
    public String version;//版本
    public int is_update;//是否升级：1是，0否
    public int is_force;//是否是否强制更新：1是，0否
    public String intro;//说明
    /**
     * This is in days. A missing key leaves 0.
     */
    public int time_interval;//手动升级的时间间隔（天）
    public String down_url;//APP下载地址
}
