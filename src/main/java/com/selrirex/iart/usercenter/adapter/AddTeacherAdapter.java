/*
 * Adapts a list of picked image paths to a grid. Position list.size() is always the add cell,
 * showing R.mipmap.release_add with no delete mark. Positions before it show the image at that
 * path with the delete mark visible.
 */
package com.selrirex.iart.usercenter.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selrirex.iart.R;
import com.selrirex.iart.loader.ImageLoaderUtil;

import java.util.ArrayList;

/**
 * Photo grid of the teacher editor: one cell per picked path, then the add cell. Taps are handled
 * by the screen (add cell opens the gallery, a photo cell removes it).
 */
public class AddTeacherAdapter extends BaseAdapter {

    private Activity context;
    private ArrayList<String> list;

    public AddTeacherAdapter(Activity context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The extra cell is the add cell; an empty list still shows one cell.
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no path, so it gives null.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused, and both branches below set the image and the delete mark, so
        // a cell's old state does not leak over.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pic_commit, parent, false);
        }
        ImageView pic = (ImageView) convertView.findViewById(R.id.pic);
        View del = convertView.findViewById(R.id.del_pic);
        if (position == list.size()) {
            ImageLoaderUtil.displayResImage(pic, R.mipmap.release_add);
            del.setVisibility(View.GONE);
        } else {
            ImageLoaderUtil.displayImageEmptyBg(context, pic, list.get(position));
            del.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
