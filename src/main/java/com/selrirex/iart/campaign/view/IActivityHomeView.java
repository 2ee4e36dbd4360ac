/*
 * Callback that receives the list of activity categories once they have loaded.
 */
package com.selrirex.iart.campaign.view;

import com.selrirex.iart.campaign.model.ActivityCateInfo;

import java.util.List;

public interface IActivityHomeView {

    void showSuccess(List<ActivityCateInfo> listData);
}
