/*
 * Personal homepage payload: the user's info plus a paged set of their dynamics.
 */
package com.selrirex.iart.usercenter.bean;

import com.selrirex.iart.find.model.PeoplePageUserInfo;

/**
 * 个人主页
 */
public class PeoplePageBean {

	public PeoplePageUserInfo info;// 用户信息
	public PeoplePageDynamicBean dynamic_list;//个人动态数据集合

}
