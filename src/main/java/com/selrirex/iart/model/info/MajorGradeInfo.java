package com.selrirex.iart.model.info;

import java.io.Serializable;

/**
 * Held by ExamitionBean; no member is read.
 */
public class MajorGradeInfo implements Serializable {
}
