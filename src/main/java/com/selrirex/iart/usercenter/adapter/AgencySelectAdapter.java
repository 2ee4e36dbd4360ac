/*
 * Lists agencies with a name and a check box, using a ViewHolder on recycled rows. setList stores
 * the list and rebuilds a static position-to-checked map from each bean's isSelect. getIsSelected
 * hands that map out. getView draws the box from the bean, not from the map.
 */
package com.selrirex.iart.usercenter.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.find.model.AgencyBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Agency rows with a check box. The checked state lives in each AgencyBean and is mirrored by
 * position in the shared map the picker screen updates on a tap.
 */
public class AgencySelectAdapter extends BaseAdapter {

    /**
     * Static, so all instances share it. Each constructor replaces it, so getIsSelected returns
     * the map of the latest adapter.
     */
    private static HashMap<Integer, Boolean> isSelected = new HashMap<>();
    private Activity context;
    private ArrayList<AgencyBean> list = new ArrayList<>();

    public AgencySelectAdapter(Activity context) {
        this.context = context;
        isSelected = new HashMap<>();
    }

    /**
     * Map keys run from 0 to size-1, matching row positions. An empty list leaves the map empty.
     */
    public void setList(ArrayList<AgencyBean> list) {
        this.list = list;
        isSelected.clear();
        for (int i = 0; i < list.size(); i++) {
            isSelected.put(i, list.get(i).isSelect());
        }
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_agency_check, parent, false);
            holder = new ViewHolder();
            holder.cb = (CheckBox) convertView.findViewById(R.id.cb_agency);
            holder.name = (TextView) convertView.findViewById(R.id.txt_agency_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AgencyBean agency = list.get(position);
        // agency_name is shown when it is not empty; otherwise name is shown.
        holder.name.setText(TextUtils.isEmpty(agency.agency_name) ? agency.name : agency.agency_name);
        // The box reflects the bean's flag, so a change made only in the map does not show until
        // the bean changes.
        holder.cb.setChecked(agency.isSelect());
        return convertView;
    }

    public static class ViewHolder {
        public CheckBox cb;
        TextView name;
    }
}
