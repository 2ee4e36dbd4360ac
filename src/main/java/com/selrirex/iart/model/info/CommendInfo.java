package com.selrirex.iart.model.info;

import java.io.Serializable;

/**
 * A named choice (sex, nation, ...) of the exam form.
 */
public class CommendInfo implements Serializable {
    private String name;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}
