/*
 * A serializable pair of teaching-type id and name.
 */
package com.selrirex.iart.find.model;

import java.io.Serializable;

public class TeachType implements Serializable {
    public String teach_type_id;
    public String teach_type_name;
}
