/*
 * Plain event object that carries one edited value back to an edit screen; type tells the receiver
 * which of the three payload fields holds the value, and the sender fills only that one.
 */
package com.selrirex.iart.model.bean;

import com.selrirex.iart.find.model.AgencyBean;
import com.selrirex.iart.model.info.MajorInfo;

import java.util.ArrayList;

/**
 * EventBus event carrying one edited item back to an edit screen:
 * type 1/2 text (editContent), 3 majors, 4 agencies.
 */
public class TeacherEditEBBean {
    /**
     * A receiver should read only the payload field matching this value; the other fields keep
     * their null default unless a sender sets them too.
     */
    private int type;
    private String editContent;
    private ArrayList<MajorInfo> majorInfos;
    private ArrayList<AgencyBean> agencyInfos;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getEditContent() { return editContent; }
    public void setEditContent(String editContent) { this.editContent = editContent; }
    public ArrayList<MajorInfo> getMajorInfos() { return majorInfos; }
    public void setMajorInfos(ArrayList<MajorInfo> majorInfos) { this.majorInfos = majorInfos; }
    public ArrayList<AgencyBean> getAgencyInfos() { return agencyInfos; }
    public void setAgencyInfos(ArrayList<AgencyBean> agencyInfos) { this.agencyInfos = agencyInfos; }
}
