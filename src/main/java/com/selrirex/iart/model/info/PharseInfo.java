/*
 * Holds one study period as an ID and display name pair.
 */
package com.selrirex.iart.model.info;

import java.io.Serializable;

public class PharseInfo implements Serializable {
    /**
     * study_period_id : 1
     * name : 高一
     */

    public String study_period_id;
    public String name;
}
