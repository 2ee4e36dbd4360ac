/*
 * Backs a grid of majors on the home screen, where each cell shows the major's name and its icon
 * cropped to a circle. getView reuses recycled cells through a ViewHolder kept in the view's tag,
 * so findViewById runs once per inflated cell. Every call rebinds both widgets from listgrid at
 * that position.
 */
package com.selrirex.iart.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.home.model.HomeMajorInfo;
import com.selrirex.iart.loader.ImageLoaderUtil;

import java.util.List;

/**
 * 首页专业适配器
 */
public class MajorAdapter extends BaseAdapter {
	
	private Context con;
	private LayoutInflater mInflater;
    List<HomeMajorInfo> listgrid;

	public MajorAdapter(Context con, List<HomeMajorInfo> listgrid) {
		super();
		this.con = con;
		this.listgrid = listgrid;
		mInflater = (LayoutInflater)con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows no cells instead of calling size on null.
		return listgrid != null ? listgrid.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return listgrid.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView != null) {
			viewHolder = (ViewHolder) convertView.getTag();
		} else {
			viewHolder = new ViewHolder();
			// Inflated with no parent, so the item root's layout_* attributes are not applied
			// against the grid.
			convertView = mInflater.inflate(R.layout.item_home_major, null);
			viewHolder.getViewLinear = (ImageView) convertView.findViewById(R.id.getViewLinear);
			viewHolder.majorname = (TextView) convertView.findViewById(R.id.tv_major_name);
			convertView.setTag(viewHolder);
		}
		// A null major is written as an empty string so that a recycled cell never keeps the
		// previous name.
		viewHolder.majorname.setText(listgrid.get(position).major==null?"":listgrid.get(position).major);
		ImageLoaderUtil.displayImageCircle(viewHolder.getViewLinear, listgrid.get(position).icon_src);
		return convertView;
	}

	public class ViewHolder {
		ImageView getViewLinear;
		TextView majorname;
	}
}
