/*
 * A serializable teacher summary. Id is an int; name, face image, teaching age and intro are
 * strings; the majors taught are AgencyMajor entries. The sample shows that intro may be empty and
 * that major_list can hold ten majors.
 */
package com.selrirex.iart.find.model;

import java.io.Serializable;
import java.util.List;

public class TeacherInfo implements Serializable{
    /**
     * teacher_id : 436
     * teach_age : 121
     * intro : 
     * major_list : [{"major_id":"73","name":"二维美术"},{"major_id":"171","name":"园林美术"},{"major_id":"75","name":"推拿"},{"major_id":"77","name":"中医"},{"major_id":"153","name":"少儿武术"},{"major_id":"163","name":"太极"},{"major_id":"366","name":"针灸"},{"major_id":"396","name":"李时珍中医疗法"},{"major_id":"627","name":"琵琶"},{"major_id":"677","name":"口腔"}]
     */

    public int teacher_id;
    public String teacher_name;
    /**
     * A face image reference, kept as a string like the other text fields.
     */
    public String face;
    public String teach_age;
    public String intro;
    /**
     * major_id : 73
     * name : 二维美术
     */

    public List<AgencyMajor> major_list;
}
