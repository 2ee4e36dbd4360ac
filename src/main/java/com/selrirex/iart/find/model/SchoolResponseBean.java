/*
 * Combines a page of schools with the list of school tags.
 */
package com.selrirex.iart.find.model;

import java.util.List;

public class SchoolResponseBean {

    public SchoolList school_list;
    /**
     * tag_id : 1
     * tag_name : 中小学
     */

    public List<SchoolTag> school_tags_list;
}
