package com.selrirex.iart.usercenter.bean;

import java.util.ArrayList;

/**
 * 关注
 */
public class AttentionListBean {

	/**
	 * One page of followed users; count is the total over all pages.
	 */
	public int page;// 页码
	public int perpage;// 每页数
	public ArrayList<AttentionInfo> list;//关注数据集合
	public int count;//关注总数

}
