package com.selrirex.iart.artcircle.model;

import com.selrirex.iart.model.info.CircleLinkInfo;
import com.selrirex.iart.model.info.CommentInfo;
import com.selrirex.iart.model.info.TagInfo;

import java.util.List;

/**
 * @describe 艺圈详情
 */
public class ArtCircleDetailBean {
	/**
	 * Counts such as view_num and praise_num are strings, while comment_count is an int. The is_*
	 * flags are 0 or 1.
	 */
	public String dynamic_id; //艺圈id
	public String user_type; //用户认证类型（0为平凡用户，1为教师，2为机构）
	public String user_id; //发布动态的用户id（用于动态详情的跳转）
	public String icon_src; //用户头像
	public String user_name; //用户名
	public String user_type_id; //1教师，2机构 用于该用户的信息跳转
	public String content; //动态艺圈描述
	public String dynamic_type; //1=>文章2=>课程3=>乐谱4=>音乐5=>机构6=>教师7=>活动8=>图书
	public String post_time; //发布时间
	public String view_num; //浏览量
	public String praise_num; //点赞数
	public String city_name;
	public int comment_count;
	public String dynamic_vedio;//视频地址
	public String dynamic_vedio_cover;//封面地址
	public int is_collect;//0未收藏，1收藏
	public int is_praise;//0未点赞，1点赞
	public int is_followed;//0未关注，1已关注
	public String share_url;//分享url

	public List<TagInfo> tag_arr; //标签
	public List<AttentionUserInfo> praise_user_list; //点赞用户列表
	public List<CommentInfo> comment_list; //评论
	public List<CircleLinkInfo> chain_content; //关于点链接
	public List<String> dynamic_imgs; //艺圈图片
}
