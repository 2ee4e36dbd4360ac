/*
 * Binds course orders to one of four row layouts according to each order's numeric state and trial
 * flag. The type-support object passed to the superclass picks a layout and a view type from the
 * same conditions. convert then switches on the layout the holder was built from and fills the
 * views that layout owns. After that it sets the title, agency, tag, cover, state text and tap
 * targets that all four layouts share. A cancel tap is handed back to the supplied
 * DeleteCourseOrderClick, and a row tap opens either the classroom or the course detail page
 * through Goto.
 */
package com.selrirex.iart.usercenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.MultiItemCommonAdapter;
import com.selrirex.iart.common.abslistview.MultiItemTypeSupport;
import com.selrirex.iart.find.model.Course;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.Goto;

import java.util.ArrayList;

/**
 * 课程订单列表adapter
 */

public class CourseListNewAdapter extends MultiItemCommonAdapter<Course>{

    private Context context;
    private DeleteCourseOrderClick deleteCourseOrderClick;
    private DialogShow dialogShow;
    /**
     * View type ids 0 to 3, one for each layout. Each must stay below the count of 4 returned by
     * getViewTypeCount, and their order follows the branches of getLayoutId.
     */
    private static int COURSE_ORDER_1 = 0;
    private static int COURSE_ORDER_2 = 1;
    private static int COURSE_ORDER_3 = 2;
    private static int COURSE_ORDER_4 = 3;


    public CourseListNewAdapter(Context context, ArrayList<Course> datas, DeleteCourseOrderClick deleteCourseOrderClick, DialogShow dialogShow) {
        super(context, datas, new MultiItemTypeSupport<Course>() {
            @Override
            public int getLayoutId(int position, Course course) {
                // States are checked in this order: 1, then 3 or non-trial 4, then 7 to 9, and
                // anything else falls to the fourth layout. For example, state 4 with is_try 1
                // fails the second test and lands in layout four, while state 4 with is_try 0
                // lands in layout two.
                if(course.state == 1){
                    return R.layout.item_course_order_detail1;
                }else{
                    if(course.state == 3 || (course.is_try != 1 && course.state == 4)){
                        return R.layout.item_course_order_detail2;
                    }else if(course.state == 7 || course.state==8 || course.state==9){
                        return R.layout.item_course_order_detail3;
                    }else{
                        return R.layout.item_course_order_detail4;
                    }
                }
            }

            @Override
            public int getViewTypeCount() {
                return 4;
            }

            @Override
            public int getItemViewType(int position, Course course) {
                // Mirrors getLayoutId condition for condition, so a recycled view of one type is
                // only reused for rows that need the same layout.
                if(course.state == 1){
                    return COURSE_ORDER_1;
                }else{
                    if(course.state == 3 || (course.is_try != 1 && course.state == 4)){
                        return COURSE_ORDER_2;
                    }else if(course.state == 7 || course.state==8 || course.state==9){
                        return COURSE_ORDER_3;
                    }else{
                        return COURSE_ORDER_4;
                    }
                }
            }
        });
        this.context = context;
        this.deleteCourseOrderClick = deleteCourseOrderClick;
        this.dialogShow = dialogShow;
    }
    @Override
    public void convert(ViewHolder holder, final Course course) {
        // The layout id stored in the holder picks the branch, so only views that exist in that
        // layout are touched.
        int layoutId = holder.getLayoutId();
        switch (layoutId){
            case R.layout.item_course_order_detail1:
                // Only state 1 reaches this layout, so its state label is hidden and the price is
                // shown instead.
                holder.setText(R.id.txt_course_price,"订单价格："+"￥"+course.price);
                holder.setVisible(R.id.txt_state,false);
                break;
            case R.layout.item_course_order_detail2:
                // The second layout only holds state 3 and non-trial state 4. The price is shown
                // only for state 3; a recycled row of state 4 has it cleared.
                if(course.state == 4){//灰色
                    holder.setTextColor(R.id.txt_state, Color.parseColor("#818181"));
                    holder.setText(R.id.txt_course_price,"");
                }else {
                    holder.setTextColor(R.id.txt_state, Color.parseColor("#DD6B55"));
                    holder.setText(R.id.txt_course_price,"订单价格："+"￥"+course.price);
                }
                break;
            case R.layout.item_course_order_detail3:
                holder.setText(R.id.txt_teacher,"老师："+course.teacher_name);
                holder.setText(R.id.txt_course_day,"下次上课时间："+course.next_teach_date);
                // In this layout the address view carries the remaining class count under its own
                // label.
                holder.setText(R.id.txt_course_address,"剩余课时数："+course.rest_class_num);
                holder.setOnClickListener(R.id.course_write_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored while CommonUtil.isFastClick returns true. Otherwise
                        // the class id is passed as a string together with the whole course.
                        if (!CommonUtil.isFastClick()) {
                            Goto.toCommentList(context, "4", String.valueOf(course.class_id),course);
                        }
                    }
                });
                break;
            case R.layout.item_course_order_detail4:

                // Only state 6 shows the listen date and a note. An empty or missing note hides the
                // note row; any other value is shown after the label.
                if(course.state == 6 ){
                    holder.setVisible(R.id.rl_note,true);
                    if(TextUtils.isEmpty(course.note)){
                        holder.setVisible(R.id.rl_note,false);
                    }else{
                        holder.setVisible(R.id.rl_note,true);
                        holder.setText(R.id.txt_note,"备注："+course.note);
                    }
                    //试听日期
                    holder.setText(R.id.txt_course_day,"听课时间："+course.reserve_date);
                }else{
                    holder.setVisible(R.id.rl_note,false);
                    //申请日期
                    holder.setText(R.id.txt_course_day,"下单时间："+course.apply_date);
                }
                // Only trial orders of state 4 reach this layout, so state 2 and trial state 4 get
                // the grey label and every other state gets the red one.
                if(course.state == 2 || course.state == 4 ){//灰色
                    holder.setTextColor(R.id.txt_state, Color.parseColor("#818181"));
                }else{
                    holder.setTextColor(R.id.txt_state, Color.parseColor("#DD6B55"));
                }
                //地址
                holder.setText(R.id.txt_course_address,"上课地址："+course.area+course.address);
                break;
        }
        // These fields are common to every layout and are set after the switch. The state text is
        // written even where layout one has hidden that view, and the colour chosen above applies
        // to it.
        holder.setText(R.id.txt_course_agency,course.agency_name);
        //状态
        holder.setText(R.id.txt_state,course.state_name);
        //标签
        holder.setText(R.id.txt_tag,course.type_name);
        //图片
        holder.displayNetBigPic(mContext,course.cover_url,R.id.img_course_icon);
        //课程标题
        holder.setText(R.id.txt_course_title,course.title);
        // Only state 1 rows use layout one, so a recycled cancel button always gets a listener
        // bound to its current course. The null check at tap time makes an adapter built without a
        // callback ignore the tap.
        if(course.state == 1){
            holder.setOnClickListener(R.id.btn_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteCourseOrderClick != null) {
                        deleteCourseOrderClick.deleteClick(course);
                    }
                }
            });
        }

        // This is the same state set as the third layout: those rows open the classroom by order
        // id, and every other row opens the course detail. The listener is replaced on every bind,
        // so a recycled row never keeps the previous course's order id.
        if(course.state == 7 || course.state==8 || course.state==9){
            holder.setOnClickListener(R.id.rl_course, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtil.isFastClick()) {
                        final String orderId = course.order_id;
                        Goto.toMyClassRoom(mContext,orderId);
                    }
                }
            });
        }else{
            holder.setOnClickListener(R.id.rl_course, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtil.isFastClick()) {
                        final String orderId = course.order_id;
                        Goto.toCourseDetaily(mContext,orderId);
                    }
                }
            });
        }

    }


    public  interface DialogShow{
        public void dialogShow();
    }
    /**
     * 删除框显示
     */
    public interface DeleteCourseOrderClick {
        /**
         * Receives the whole Course whose cancel button was tapped, not its position.
         */
        public void deleteClick(Course course);
    }
}
