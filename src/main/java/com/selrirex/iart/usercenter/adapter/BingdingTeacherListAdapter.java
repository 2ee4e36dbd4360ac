/*
 * Shows teacher binding requests in a plain ListView; each row gives a teacher's name, photo,
 * apply date, teaching age and major tags, with agree and disagree buttons. getView inflates a row
 * once, caches its child views in a ViewHolder kept as the view's tag, and rebinds data and
 * listeners on every call. Agree and disagree taps are passed with the row position to the
 * BingdingTeacherClick callback given to the constructor, so the screen that owns the list decides
 * what happens.
 */
package com.selrirex.iart.usercenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.adapter.AdapterUtils;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.info.MajorInfo;
import com.selrirex.iart.usercenter.model.AgencyTeacherInfo;
import com.selrirex.iart.usercenter.present.AgencyTeacherListPresent;
import com.selrirex.iart.utils.DateUtil;
import com.selrirex.iart.widget.tagview.TagView;

import java.util.ArrayList;
import java.util.List;

public class BingdingTeacherListAdapter extends BaseAdapter {

    private Context context;

    /**
     * May be null; getCount then returns 0.
     */
    private List<AgencyTeacherInfo> datas;

    private LayoutInflater mInflater;

    private AgencyTeacherListPresent present;

    private BingdingTeacherClick teacherClick;

    public BingdingTeacherListAdapter(Context context, List<AgencyTeacherInfo> datas,
                                      AgencyTeacherListPresent present, BingdingTeacherClick teacherClick) {
        this.context = context;
        this.present = present;
        this.teacherClick = teacherClick;
        this.datas = datas;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * AdapterUtils is called only for a non-null list. With a null list this method leaves the tag
     * view untouched, so a recycled row keeps whatever tags it showed for its previous item.
     */
    private void setTag(ArrayList<MajorInfo> majorInfos, TagView tagView) {

        List<String> tagtitles = new ArrayList<>();
        if (majorInfos != null) {
            for (int i = 0; i < majorInfos.size(); i++) {
                tagtitles.add(majorInfos.get(i).major);
            }
            AdapterUtils.setTagsEmtryBg(context, tagtitles, tagView,
                    Color.parseColor("#575757"), Color.parseColor("#F1F1F1"));
        }
    }

    /**
     * Implemented by the list's owner; posi is the adapter position of the tapped row.
     */
    public interface BingdingTeacherClick {
        void agreeClick(int posi);

        void disagreeClick(int posi);
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A non-null convertView came from an earlier call here, so its tag already holds a
        // ViewHolder.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            // Inflated with no parent; the child lookups below run only here, once per new row.
            convertView = mInflater.inflate(R.layout.item_bingding_teacher_lv, null);
            viewHolder.txtTeacherName = (TextView) convertView.findViewById(R.id.txt_teacher_name);
            viewHolder.imgIcon = (ImageView) convertView.findViewById(R.id.img_icon);
            viewHolder.txtSeniority = (TextView) convertView.findViewById(R.id.txt_seniority);
            viewHolder.txtMajor = (TextView) convertView.findViewById(R.id.txt_major);
            viewHolder.tagMajor = (TagView) convertView.findViewById(R.id.tag_major);
            viewHolder.txtTime = (TextView) convertView.findViewById(R.id.txt_time);
            viewHolder.btnDisagree = (Button) convertView.findViewById(R.id.btn_disagree);
            viewHolder.btnAgree = (Button) convertView.findViewById(R.id.btn_agree);
            convertView.setTag(viewHolder);
        }
        // Bound on every call so recycled rows report their current position
        viewHolder.btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teacherClick.agreeClick(position);
            }
        });
        viewHolder.btnDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                teacherClick.disagreeClick(position);
            }
        });
        // The teacher fields (teach_major_list, teacher_name, teacher_teach_age,
        // teacher_photo_url) are used, not the agency fields the agency list reads.
        setTag(datas.get(position).teach_major_list, viewHolder.tagMajor);
        viewHolder.txtTeacherName.setText(datas.get(position).teacher_name);
        viewHolder.txtTime.setText("申请时间：" + DateUtil.getDay(datas.get(position).apply_time));
        // teacher_teach_age is shown as given after the teaching-age label, with no unit and no
        // special case for an empty value.
        viewHolder.txtSeniority.setText("教龄：" + datas.get(position).teacher_teach_age);
        ImageLoaderUtil.displayImageEmptyBg(context, viewHolder.imgIcon, datas.get(position).teacher_photo_url);
        return convertView;
    }


    /**
     * Holds child views looked up once per inflated row, so rebinding avoids repeated findViewById
     * calls.
     */
    public static class ViewHolder {
        ImageView imgIcon, imgOpen;

        TextView txtTeacherName, txtSeniority, txtMajor, txtTime;

        TagView tagMajor;

        LinearLayout llMajor;

        Button btnAgree, btnDisagree;
    }
}
