/*
 * Pairs a single comment with the list of replies to it, for a comment detail view.
 */
package com.selrirex.iart.model.bean;

import com.selrirex.iart.model.info.CircleEvaluateDetailListInfo;
import com.selrirex.iart.model.info.CommentInfo;

public class CircleEvaluateDetailBean {

    public CommentInfo info;//评论内容
    public CircleEvaluateDetailListInfo comment;//评论回复列表
}
