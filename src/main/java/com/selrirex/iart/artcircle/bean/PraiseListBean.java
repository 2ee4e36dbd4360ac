/*
 * One page of praise users, with page, page size and total count.
 */
package com.selrirex.iart.artcircle.bean;

import java.util.ArrayList;

/**
 * @describe  点赞列表
 */
public class PraiseListBean {
	public ArrayList<PraiseDetailInfo> list;
	public int page;
	public int perpage;
	public int count;
}
