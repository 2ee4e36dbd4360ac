/*
 * A tag name paired with its list of MajorInfo entries.
 */
package com.selrirex.iart.find.model;

import com.selrirex.iart.model.info.MajorInfo;

import java.util.List;

public class DsRecommendMajor {
	public String tag_name;

	public List<MajorInfo> list;

}
