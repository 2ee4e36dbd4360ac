/*
 * Holds one phone contact as read from the device contact store, plus the invitation, registration
 * and follow status strings filled in later. It is Serializable, which lets it travel in Bundle or
 * Intent extras.
 */
package com.selrirex.iart.artcircle.model;

import java.io.Serializable;

/**
 * One phone contact; the is_* flags and user_id come from other/getInvitationInfo ("1" = yes).
 */
public class ContactBean implements Serializable {
    /**
     * Display name from the contacts provider; ContactListActivity derives a contact's index
     * letter from it.
     */
    private String desplayName;
    /**
     * Stored with spaces removed when read by ContactListActivity.
     */
    private String phoneNum;
    private String sortKey;
    /**
     * Boxed Long, so it stays null until set.
     */
    private Long photoId;
    private String lookUpKey;
    /**
     * The status flags are strings that callers compare against "1"; any other value, null
     * included, counts as no.
     */
    private String is_invited;
    private String is_registered;
    private String is_followed;
    private String user_id;

    public String getDesplayName() {
        return desplayName;
    }

    public void setDesplayName(String desplayName) {
        this.desplayName = desplayName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public Long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    public String getLookUpKey() {
        return lookUpKey;
    }

    public void setLookUpKey(String lookUpKey) {
        this.lookUpKey = lookUpKey;
    }

    public String getIs_invited() {
        return is_invited;
    }

    public void setIs_invited(String is_invited) {
        this.is_invited = is_invited;
    }

    public String getIs_registered() {
        return is_registered;
    }

    public void setIs_registered(String is_registered) {
        this.is_registered = is_registered;
    }

    public String getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(String is_followed) {
        this.is_followed = is_followed;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
