/*
 * Declares one call that fetches the tag list and reports the result through the listener.
 */
package com.selrirex.iart.model.impl;

import android.app.Activity;

import com.selrirex.iart.nohttp.OnRequestListener;

public interface TagModelImpl {
    void getTagList(Activity activity, OnRequestListener listener);
}
