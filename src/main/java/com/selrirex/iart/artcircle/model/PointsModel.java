/*
 * Contract for fetching the attention list and the message list, each reported through the
 * listener.
 */
package com.selrirex.iart.artcircle.model;

import android.app.Activity;

import com.selrirex.iart.nohttp.OnRequestListener;

public interface PointsModel  {

    void getAttentionlist(Activity activity, OnRequestListener listener);

    void getMessagelist(Activity activity, OnRequestListener listener);
}
