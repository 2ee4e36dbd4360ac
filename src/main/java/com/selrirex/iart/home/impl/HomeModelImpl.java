/*
 * Declares the home-index request, which takes a city id and reports its result through
 * OnRequestListener.
 */
package com.selrirex.iart.home.impl;

import android.content.Context;

import com.selrirex.iart.nohttp.OnRequestListener;

public interface HomeModelImpl {

    void getHomeIndex(Context context, String cityId, OnRequestListener requestListener);
}
