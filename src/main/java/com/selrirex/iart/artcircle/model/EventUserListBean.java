/*
 * Wraps a list of users linked to an event.
 */
package com.selrirex.iart.artcircle.model;

import java.util.List;

public class EventUserListBean {
    public List<NoticeUserBean> eventUserlist;
}
