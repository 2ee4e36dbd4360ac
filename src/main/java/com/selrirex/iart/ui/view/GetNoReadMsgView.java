/*
 * Single callback that receives a CircleNoReadMsgInfo holding the unread-message data.
 */
package com.selrirex.iart.ui.view;

import com.selrirex.iart.model.info.CircleNoReadMsgInfo;

/**
 * 获取未读消息
 */
public interface GetNoReadMsgView {
    void showMsg(CircleNoReadMsgInfo msgInfo);
}
