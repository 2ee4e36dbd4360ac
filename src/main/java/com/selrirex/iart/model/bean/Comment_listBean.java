package com.selrirex.iart.model.bean;

import java.io.Serializable;

/**
 * The comment_list object of a circle post; the app reads none of its members.
 */
public class Comment_listBean implements Serializable {
}
