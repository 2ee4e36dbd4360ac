/*
 * Sends a collect or cancel-collect request for one item through a shared CollectPresent.
 * getInstance stores its arguments in static fields on every call and returns one lazily created
 * instance. As a result, collect acts on the arguments of the most recent getInstance call.
 */
package com.selrirex.iart.utils;

import android.content.Context;

import com.selrirex.iart.present.CollectPresent;

public class CollectUtil {

    private static CollectUtil instance;

    private static Context mContext;
    private static int mType;
    private static String mTypeId;
    private static boolean mIsCollect;

    private static CollectPresent mCommonPresenter;

    public static CollectUtil getInstance(Context Context, int type, String typeId, boolean isCollect,CollectPresent commonPresenter) {
        mContext = Context;
        mType = type;
        mTypeId = typeId;
        mIsCollect = isCollect;
        mCommonPresenter =commonPresenter;
        if (instance == null) {
            synchronized (CollectUtil.class) {
                if (instance == null) {
                    instance = new CollectUtil();
                }
            }
        }
        return instance;
    }


    public void collect() {
        // An item that is already collected gets collectCancel, and any other item gets collect.
        // The int type is sent as its decimal string.
        if (mIsCollect) {
            mCommonPresenter.collectCancel(mType+"", mTypeId);
        } else {
            mCommonPresenter.collect(mType+"", mTypeId);
        }
    }



}
