/*
 * Holds one page of comment replies together with their count.
 */
package com.selrirex.iart.model.info;

import java.util.List;

public class CircleEvaluateDetailListInfo {
    public int count;
    public List<CommentReplyInfo> list;
}
