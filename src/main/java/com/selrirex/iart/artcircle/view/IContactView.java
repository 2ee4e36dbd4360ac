/*
 * Callbacks for a contact screen that handle loading, empty, failure, the contact list, an
 * invitation message for a phone, and invite outcomes.
 */
package com.selrirex.iart.artcircle.view;

import com.selrirex.iart.artcircle.model.ContactBean;
import com.selrirex.iart.artcircle.model.InvationBean;

import java.util.List;

public interface IContactView {

    void hideLoading();

    void showEmpty();

    void showFailed(String error);

    void ShowSuccess(List<ContactBean> contactBeenList);

    void ShowMsgSuccess(InvationBean invationBean, String phone);

    void show(boolean isInvite, boolean success);
}
