package com.selrirex.iart.find.model;

import java.io.Serializable;
import java.util.List;

/**
 * One major category: its name plus the majors filed under it. Serializable, so instances can go
 * through Java serialization.
 */
public class MajorCate implements Serializable {

    /**
     * name : 声乐乐器
     * major : [{"major_id":"1","name":"乐器（民乐）"},{"major_id":"2","name":"声乐（流行）"},{"major_id":"3","name":"声乐（合唱）"},{"major_id":"4","name":"声乐（美声）"},{"major_id":"5","name":"声乐（民族）"},{"major_id":"6","name":"声乐（通俗）"},{"major_id":"7","name":"声乐（学前）"},{"major_id":"8","name":"中外音乐史"},{"major_id":"17","name":"声乐（音乐教育）"}]
     */

    public String name;
    public List<Major> major;

    /** One major of the category, as the sample above shows it. */
    public static class Major implements Serializable {
        public String major_id;
        public String name;
    }
}
