/*
 * Keeps the parameters of one like action in static fields behind a lazily created single
 * instance. getInstance must be called with a non-null presenter before each praise, because
 * praise clears the presenter afterwards. With a null presenter, getInstance leaves the fields as
 * they were and returns the current instance, which is null until the first call with a presenter.
 */
package com.selrirex.iart.utils;

import android.content.Context;

import com.selrirex.iart.present.PraisePresent;

public class PraiseUtil {

    private static Context mContext;
    private static int mType;
    private static String mTypeId;
    private static boolean mIsPraise;
    private static PraisePresent mCommonPresenter;
    private static PraiseUtil instance;
    public static PraiseUtil getInstance(Context Context,int type,String typeId,boolean isPraise,PraisePresent commonPresenter) {
        if (commonPresenter != null) {
            // Only the application context is kept, so the static field does not hold an activity.
            mContext = Context != null ? Context.getApplicationContext() : null;
            mType = type;
            mTypeId = typeId;
            mIsPraise = isPraise;
            mCommonPresenter = commonPresenter;
            if (instance == null) {
                synchronized (PraiseUtil.class){
                    if (instance == null) {
                        instance = new PraiseUtil();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 点赞方法
     */
    public void praise(){
        // When already liked, a message goes to T.showShort instead of the presenter; otherwise
        // the type is sent as a string along with the type id.
        if(mIsPraise){
            T.showShort(mContext,"你已点过赞了");
        }else{
            mCommonPresenter.praise(mType+"",mTypeId);
        }
        mCommonPresenter = null;
    }

}
