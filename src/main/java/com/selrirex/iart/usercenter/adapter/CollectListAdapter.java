/*
 * List adapter that fills each collected item's row with its title and post time, plus a cover
 * image loaded from the item's URL through the context kept from the constructor.
 */
package com.selrirex.iart.usercenter.adapter;

import android.content.Context;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.CommonAdapter;
import com.selrirex.iart.usercenter.model.CollectInfo;

import java.util.List;

public class CollectListAdapter extends CommonAdapter<CollectInfo> {

	private Context context;

	public CollectListAdapter(Context context, int layoutId, List<CollectInfo> datas) {
		super(context, layoutId, datas);
		this.context = context;
	}

	@Override
	public void convert(ViewHolder holder, CollectInfo course) {
		holder.setText(R.id.txt_collect_title, course.title);
		holder.setText(R.id.txt_collect_time, course.post_time);
		holder.displayNetPic(context, course.cover_url, R.id.img_collect);
	}

}
