/*
 * Wraps a profile in info, with an int type beside it.
 */
package com.selrirex.iart.find.model;

public class TeacherResponse {
    public int type;
    public TeacherAndStudent info;
}
