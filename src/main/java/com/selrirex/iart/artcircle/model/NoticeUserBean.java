/*
 * A selectable user for a notice. Because it is Serializable, the selection state travels with it.
 */
package com.selrirex.iart.artcircle.model;

import java.io.Serializable;

public class NoticeUserBean implements Serializable{
    public String user_id;
    public String icon_src;
    public String user_name;
    /**
     * Private and reached through the accessors. It starts out false.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
