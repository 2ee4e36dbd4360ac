/*
 * Shows courses in swipe rows that hide an edit button and an end-or-activate button. type decides
 * whether rows can be swiped at all, and state decides for the whole adapter which label and
 * presenter call the second button uses. generateView sets up listeners once per inflated view.
 * fillValues stores the current position as the tag of both buttons, and the click handlers read
 * the course through that tag. Actions go to Goto.toAddCourse or the presenter with the course id
 * as a string.
 */
package com.selrirex.iart.usercenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.find.model.Course;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.usercenter.present.CourseListPresent;
import com.selrirex.iart.utils.Goto;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;

import java.util.ArrayList;

public class TeaAgencyCourseListAdapter extends BaseSwipeAdapter {

    private ArrayList<Course> infos;
    private Context mContext;
    private int type;// 为2时允许侧滑
    /**
     * Compared only against "2". Null, empty or any other value takes the end-course branch in
     * both the label and the click handler.
     */
    private String state;
    private CourseListPresent present;

    public TeaAgencyCourseListAdapter(ArrayList<Course> infos, Context mContext, int type, String state, CourseListPresent present){
        this.infos = infos;
        this.mContext = mContext;
        this.type = type;
        this.state = state;
        this.present = present;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_tea_agency_course_lv, parent, false);
        final SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        // Only type 2 enables swiping. With type 1, for example, the edit and over buttons stay
        // behind a row that cannot open.
        if (type == 2){
            swipeLayout.setSwipeEnabled(true);
        }else {
            swipeLayout.setSwipeEnabled(false);
        }
        swipeLayout.addSwipeListener(new SimpleSwipeListener(){
            @Override
            public void onOpen(SwipeLayout layout) {
                // The img_open indicator is selected on open and cleared on close, so its state
                // follows the swipe position.
                layout.findViewById(R.id.img_open).setSelected(true);
            }

            @Override
            public void onClose(SwipeLayout layout) {
                layout.findViewById(R.id.img_open).setSelected(false);
            }
        });
        TextView over = (TextView) v.findViewById(R.id.over);
        // The isEmpty check keeps a null state from reaching equals. With state "2" the button
        // reads 激活, and otherwise it reads 结束.
        if (!TextUtils.isEmpty(state) && state.equals("2")){
            over.setText("激活");
        }else {
            over.setText("结束");
        }
        v.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The index comes from the tag set in fillValues, not from the captured position,
                // so the handler follows whichever course is currently bound to this view. A
                // missing tag would fail the Integer cast.
                Goto.toAddCourse(mContext, infos.get((Integer) arg0.getTag()).id+"");
                swipeLayout.close();
            }
        });

        over.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Repeats the label's test, so the action always matches the text shown: "2"
                // activates and anything else ends the course.
                if (!TextUtils.isEmpty(state) && state.equals("2")){
                    present.activationCourse(infos.get((Integer) arg0.getTag()).id+"");
                }else {
                    present.overCourse(infos.get((Integer) arg0.getTag()).id+"");
                }
                swipeLayout.close();
            }
        });
        return v;
    }

    @Override
    public void fillValues(final int position, View convertView) {
        TextView tag = (TextView) convertView.findViewById(R.id.txt_tag);
        TextView title = (TextView) convertView.findViewById(R.id.txt_course_title);
        TextView agency = (TextView) convertView.findViewById(R.id.txt_agence);
        TextView yuan = (TextView) convertView.findViewById(R.id.txt_yuan);
        ImageView icon = (ImageView) convertView.findViewById(R.id.img_course);
        TextView member = (TextView) convertView.findViewById(R.id.txt_member);
        // Both buttons get the position as their tag on every bind, which is what the click
        // handlers above read back.
        convertView.findViewById(R.id.edit).setTag(position);
        convertView.findViewById(R.id.over).setTag(position);
        title.setText(infos.get(position).title);
        agency.setText(infos.get(position).agency_name);
        // price is concatenated as-is after the ￥ sign, e.g. 120 shows as ￥120.
        yuan.setText("￥"+infos.get(position).price);
        tag.setText(infos.get(position).type_name);
        member.setText("已报人数 "+infos.get(position).distance);
        // Loads cover_url into the course image with rounded corners.
        ImageLoaderUtil.displayRoundImage(mContext, infos.get(position).cover_url, icon);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. getItem has no such guard and relies on positions below
        // this count.
        return infos != null ? infos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
