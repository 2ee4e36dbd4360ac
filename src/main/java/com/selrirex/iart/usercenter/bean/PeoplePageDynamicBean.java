/*
 * Paged list of CircleInfo posts with page number, page size and total count.
 */
package com.selrirex.iart.usercenter.bean;

import com.selrirex.iart.model.info.CircleInfo;

import java.util.List;

/**
 * 个人主页动态
 */
public class PeoplePageDynamicBean {

	public int page;// 页码
	public int perpage;// 每页数
	public List<CircleInfo> list;// 动态数据集合
	public int count;//动态总数

}
