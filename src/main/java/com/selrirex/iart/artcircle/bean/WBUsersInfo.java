/*
 * Wraps the list of friend entries.
 */
package com.selrirex.iart.artcircle.bean;

import java.util.List;

public class WBUsersInfo {
    public List<WBFriendInfo> users;
}
