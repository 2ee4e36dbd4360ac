/*
 * Callbacks for a person's page: loading state, the user's info, and their CircleInfo items,
 * either a first batch with its total or an appended batch.
 */
package com.selrirex.iart.find.view;

import com.selrirex.iart.find.model.PeoplePageUserInfo;
import com.selrirex.iart.model.info.CircleInfo;

import java.util.List;

public interface IPeoplePageView {

    void showLoading();

    void hideLoading();

    void showPeopleInfo(PeoplePageUserInfo peoplePageUserInfo);

    void showArtListSuccess(java.util.List<CircleInfo> infoList, int total);

    void showArtListLoadMore(java.util.List<CircleInfo> infoList);




}
