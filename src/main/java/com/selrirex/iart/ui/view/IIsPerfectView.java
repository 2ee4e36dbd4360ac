/*
 * Single callback that receives an IsPerfectInfo telling whether the user's profile information is
 * complete.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.model.info.IsPerfectInfo;

/**
 * 是否完善信息回调类
 */
public interface IIsPerfectView {
    void showPerfectInfo(IsPerfectInfo mInfo);
}
