/*
 * A major as an int id plus its name, serializable for nesting in other beans.
 */
package com.selrirex.iart.find.model;

import java.io.Serializable;

public class AgencyMajor implements Serializable{
    public int major_id;
    public String major;
}
