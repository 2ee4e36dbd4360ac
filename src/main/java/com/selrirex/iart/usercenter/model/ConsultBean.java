package com.selrirex.iart.usercenter.model;

import java.util.ArrayList;

/**
 * One page of consult entries; count is the total over all pages.
 */
public class ConsultBean {
	public int page;//页码
	public int perpage;//每页数量
	public int count;//总数
	public ArrayList<ConsultInfo> list;//数据集合
}
