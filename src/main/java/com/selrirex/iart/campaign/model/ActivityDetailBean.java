/*
 * Parsed activity detail response: fastjson fills activityInfo from the info key and
 * recommendInfos from recommend_list, both typed as ActivityInfo.
 */
package com.selrirex.iart.campaign.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 *  活动详情信息
 */
public class ActivityDetailBean {
    /**
     * Package-private, so classes in this package can reach it without the accessors below.
     */
    @JSONField(name = "info")
    ActivityInfo activityInfo;

    @JSONField(name = "recommend_list")
    private List<ActivityInfo> recommendInfos;

    public ActivityInfo getActivityInfo() {
        return activityInfo;
    }

    public void setActivityInfo(ActivityInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    public List<ActivityInfo> getRecommendInfos() {
        return recommendInfos;
    }

    public void setRecommendInfos(List<ActivityInfo> recommendInfos) {
        this.recommendInfos = recommendInfos;
    }
}
