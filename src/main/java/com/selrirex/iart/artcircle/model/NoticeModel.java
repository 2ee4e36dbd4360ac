/*
 * Contract for loading a page of related users for notices.
 */
package com.selrirex.iart.artcircle.model;

import android.app.Activity;

import com.selrirex.iart.nohttp.OnRequestListener;

public interface NoticeModel {
    void getNoticeList(Activity activity,String message,OnRequestListener listener);
}
