/*
 * A serializable school record. It holds both an int school_id and a String id, and intro_html
 * sits beside plain intro.
 */
package com.selrirex.iart.find.model;

import java.io.Serializable;

public class School implements Serializable {

    public int school_id;
    public String id;
    public String school_name;
    public String school_logo;
    public String school_intro;
    public String school_address;

    public String is_collect;
    public String address;
    public String intro;
    public String intro_html;
    public String share_url;

}
