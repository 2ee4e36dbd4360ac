package com.selrirex.iart.usercenter.bean;

import java.util.ArrayList;

/**
 * 粉丝
 */
public class FansListBean {

	/**
	 * One page of fans; count is the total over all pages.
	 */
	public int page;// 页码
	public int perpage;// 每页数
	public ArrayList<FansInfo> list;// 粉丝数据集合
	public int count;//粉丝总数

}
