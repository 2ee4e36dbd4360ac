/*
 * Toggles the follow state of an item through a presenter, using one shared instance whose inputs
 * live in static fields. Each getInstance call overwrites those fields, so attention() acts on the
 * arguments of the latest getInstance call. Call the two as a pair.
 */
package com.selrirex.iart.utils.wxpay;

import android.content.Context;

import com.selrirex.iart.present.AttentionPresent;

public class AttentionUtil {

    private static AttentionUtil instance;

    private static Context mContext;
    private static String mTypeId;
    private static boolean mIsAttention;
    private static AttentionPresent mAttentionPresenter;

    public static AttentionUtil getInstance(Context context, String typeId, boolean isAttention, AttentionPresent commonPresenter) {
        mContext = context;
        mTypeId = typeId;
        mIsAttention = isAttention;
        mAttentionPresenter = commonPresenter;

        if (instance == null) {
            synchronized (AttentionUtil.class) {
                if (instance == null) {
                    instance = new AttentionUtil();
                }
            }
        }
        return instance;
    }

    public void attention() {
        // A true flag means the item is already followed, so the call cancels the follow;
        // otherwise it follows.
        if (mIsAttention) {
            mAttentionPresenter.attentionCancle(mTypeId);
        } else {
            mAttentionPresenter.attention(mTypeId);
        }
    }
}
