/*
 * Lists timetable entries as a timeline, one row per TimeTablesInfo, grouping consecutive entries
 * that share a start_date. getView reuses row views through a ViewHolder stored as the row's tag.
 * It shows the date header only on the first row of each group, and shows the connecting line only
 * when the next row shares the date. Each row also fills the class type, title, cover image,
 * teacher and remaining lessons, and, for class_type 1, the student name.
 */
package com.selrirex.iart.timetables.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.timetables.model.TimeTablesInfo;

import java.util.List;

public class TimeTablesAdapter extends BaseAdapter {
    private Context context = null;
    private List<TimeTablesInfo> list = null;
    private LayoutInflater inflater = null;

    public TimeTablesAdapter(Context context, List<TimeTablesInfo> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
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
            // Inflating without a parent applies no layout params from the list; the holder is
            // created once per new row and then reused through the tag.
            convertView = inflater.inflate(R.layout.item_time_line, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TimeTablesInfo info = list.get(position);

        // Both branches set all three visibilities because a recycled row may carry either state.
        // With dates A, A, B, row 1 hides the header while rows 0 and 2 show it; a null date
        // always shows the header.
        if (info.start_date != null && position != 0 && info.start_date.equals(list.get(position - 1).start_date)) {
            //如果start_date和上一个相等，就隐藏布局
            holder.imgPoint.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);
            holder.linePoint.setVisibility(View.GONE);

        } else {
            holder.linePoint.setVisibility(View.VISIBLE);
            holder.imgPoint.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(info.start_date);
        }

        // With dates A, A, B, only row 0 shows the line, since only its next row shares its date;
        // the last row never shows it.
        if (info.start_date != null && position != list.size() - 1 && info.start_date.equals(list.get(position + 1).start_date)) {
            //如果start_date和后一个相等就，就显示颜色
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }

        //班课
        holder.tv_timetable_banke .setText(info.class_type_name);

        //标题
        holder.tvTitle.setText(info.name);

        //课程封面
        ImageLoaderUtil.displayImageEmptyBg(context,holder.imgIcon, list.get(position).cover_url);

        //学生姓名
        if (list.get(position).class_type == 1){
        // Shown only for class_type 1; the else branch hides it again on recycled rows.
        holder.tvStudentName.setVisibility(View.VISIBLE);
            holder.tvStudentName.setText("学生姓名：" + info.student_name);
        } else {
            holder.tvStudentName.setVisibility(View.GONE);
        }

        //老师姓名
        holder.tvTeacherNamename.setText("授课老师：" + info.teacher_name);

        //剩余课数
        holder.tvClassNum.setText("剩余课数：" + info.rest_class_num);

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.img_point)
        ImageView imgPoint;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.img_icon)
        ImageView imgIcon;
        @Bind(R.id.line)
        View line;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_teacher_namename)
        TextView tvTeacherNamename;
        @Bind(R.id.tv_student_name)
        TextView tvStudentName;
        @Bind(R.id.tv_timetable_banke)//课程标签
        TextView tv_timetable_banke;
        @Bind(R.id.tv_class_num)
        TextView tvClassNum;
        @Bind(R.id.line_point)
        ImageView linePoint;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
