/*
 * Callback through which the detail screen receives a loaded activity detail.
 */
package com.selrirex.iart.campaign.view;

import com.selrirex.iart.campaign.model.ActivityDetailInfo;

public interface IActivityDetailView {

    void showDetailSuccess(ActivityDetailInfo bean, boolean isEmpty);
}
