/*
 * A major category filter option with its TagList entries; the private isSelect flag starts false
 * until setSelect changes it.
 */
package com.selrirex.iart.find.model;

import java.util.List;

/**
 * 发现-课程专业筛选项
 */

public class DsMajor {
	public int major_cate_id;
	public String major_cate_name;
	private boolean isSelect;
	public List<TagList> tag_list;
	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}
}
