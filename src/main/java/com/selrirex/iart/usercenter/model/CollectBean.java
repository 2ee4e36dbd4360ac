/*
 * One page of saved items with page, page size and total count.
 */
package com.selrirex.iart.usercenter.model;

import java.util.ArrayList;

public class CollectBean {
	public int count;//收藏总数
	public ArrayList<CollectInfo> list;
	public int page;//页码
	public int perpage;//每页数量
}
