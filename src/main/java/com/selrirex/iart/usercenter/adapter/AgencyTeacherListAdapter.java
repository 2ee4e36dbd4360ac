/*
 * Lists the teachers attached to an agency as swipeable rows, each showing name, apply time,
 * teaching age, round avatar, major text and major tags. BaseSwipeAdapter calls generateView to
 * inflate a row and fillValues to bind it, so swipe setup lives in generateView while per-row data
 * and the edit and delete handlers live in fillValues. Swiping is enabled only when the adapter
 * was built in edit mode. Edit opens the add-teacher screen for the row's teacher_id and delete
 * hands that id to the presenter, and each then closes the swipe.
 */
package com.selrirex.iart.usercenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.adapter.AdapterUtils;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.info.MajorInfo;
import com.selrirex.iart.usercenter.model.AgencyTeacherInfo;
import com.selrirex.iart.usercenter.present.AgencyTeacherListPresent;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.widget.tagview.TagView;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;

import java.util.ArrayList;
import java.util.List;

public class AgencyTeacherListAdapter extends BaseSwipeAdapter {

    /**
     * Backing list read by index on every bind and click; only the reference is stored, so changes
     * the caller makes to this list show up after the adapter is notified.
     */
    private ArrayList<AgencyTeacherInfo> infos;

    private Context mContext;

    private AgencyTeacherListPresent present;

    /**
     * True only when the constructor's comewhere argument is 1; any other value gives a read-only
     * list with swiping turned off.
     */
    private boolean isEdit;

    public AgencyTeacherListAdapter(ArrayList<AgencyTeacherInfo> infos, AgencyTeacherListPresent present, Context mContext, int comewhere) {
        this.infos = infos;
        this.mContext = mContext;
        this.present = present;
        isEdit = (comewhere == 1);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_agency_teacher_lv, parent, false);
        // The swipe layout id is the same for every position, so position does not change which
        // view is found here.
        final SwipeLayout swipeLayout = ((SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position)));
        // Set on each newly inflated row from the adapter-wide mode, so all rows share one swipe
        // setting.
        if (isEdit) {
            swipeLayout.setSwipeEnabled(true);
        } else {
            swipeLayout.setSwipeEnabled(false);
        }
        // Mirrors the swipe's open or closed state in img_open's selected flag.
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                layout.findViewById(R.id.img_open).setSelected(true);
            }

            @Override
            public void onClose(SwipeLayout layout) {
                layout.findViewById(R.id.img_open).setSelected(false);
            }
        });
        return v;
    }

    @Override
    public void fillValues(final int position, View convertView) {
        TagView tag = (TagView) convertView.findViewById(R.id.tag_major);
        TextView tvMajor = (TextView) convertView.findViewById(R.id.txt_major);
        TextView teacherName = (TextView) convertView.findViewById(R.id.txt_teacher_name);
        TextView addTime = (TextView) convertView.findViewById(R.id.txt_time);
        TextView seniority = (TextView) convertView.findViewById(R.id.txt_seniority);
        ImageView icon = (ImageView) convertView.findViewById(R.id.img_icon);
        ImageView imgOpen = (ImageView) convertView.findViewById(R.id.img_open);
        // Listeners are bound here so recycled rows act on their current position
        final SwipeLayout swipeLayout = ((SwipeLayout) convertView.findViewById(getSwipeLayoutResourceId(position)));
        convertView.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read when the click happens, so the id belongs to whatever item sits
                // at this position at that moment.
                Goto.toAddTeacher(mContext, infos.get(position).teacher_id);
                swipeLayout.close();
            }
        });
        convertView.findViewById(R.id.del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks the presenter to delete; infos is not changed here, so removing the
                // row depends on whoever updates the list and notifies the adapter.
                present.deleteTeacher(infos.get(position).teacher_id);
                swipeLayout.close();
            }
        });
        setTag(infos.get(position).teach_major_list, tag);
        teacherName.setText(infos.get(position).realname);
        addTime.setText("申请时间：" + infos.get(position).add_time);
        // Only an empty teach_age maps to 0 years; any other value, e.g. "5", is shown as given,
        // followed by the year suffix.
        if ("".equals(infos.get(position).teach_age)) {
            seniority.setText("教龄：" + "0年");
        } else {
            seniority.setText("教龄：" + infos.get(position).teach_age + "年");
        }
        ImageLoaderUtil.displayImageCircle(mContext, icon, infos.get(position).photo_url);
        tvMajor.setText(infos.get(position).major_names);
        // Hidden on every bind, whatever the mode.
        imgOpen.setVisibility(View.GONE);
    }

    /**
     * Collects each MajorInfo's major as a tag title. A null list yields an empty title list,
     * which is still passed to AdapterUtils, so the tag view is set for this row either way.
     */
    private void setTag(ArrayList<MajorInfo> majorInfos, TagView tagView) {
        List<String> tagtitles = new ArrayList<>();
        if (majorInfos != null) {
            for (int i = 0; i < majorInfos.size(); i++) {
                tagtitles.add(majorInfos.get(i).major);
            }
        }
        AdapterUtils.setTagsEmtryBg(mContext, tagtitles, tagView, Color.parseColor("#575757"), Color.parseColor("#F1F1F1"));

    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are inserted or removed.
        return position;
    }

}
