package com.selrirex.iart.usercenter.bean;

/**
 * 关注信息
 */
public class AttentionInfo {

	/**
	 * Same shape as FansInfo; user_id identifies the followed user.
	 */
	public int user_id;// 关注用户id
	public String nickname;// 关注用户名字
	public String head_img;// 用户头像

}
