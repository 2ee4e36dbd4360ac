package com.selrirex.iart.usercenter.bean;

/**
 * 粉丝信息
 */
public class FansInfo {

	/**
	 * Same shape as AttentionInfo; user_id identifies the fan.
	 */
	public int user_id;// 粉丝用户id
	public String nickname;// 粉丝用户名字
	public String head_img;// 用户头像

}
