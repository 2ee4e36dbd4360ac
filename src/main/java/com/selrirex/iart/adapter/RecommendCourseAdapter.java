/*
 * Shows a list of CourseInfo entries as RecyclerView rows inflated from item_recommend_kc. The
 * list is supplied through setList after construction, and getItemCount treats a null list as zero
 * rows. onBindViewHolder fills the cover image, tag, title, agency and price from the entry at the
 * position. A row click first opens that course's detail screen and then notifies the optional
 * listener.
 */
package com.selrirex.iart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selrirex.iart.R;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.info.CourseInfo;
import com.selrirex.iart.utils.Goto;

import java.util.List;

public class RecommendCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private List<CourseInfo> list;
    private OnItemClickListener mOnItemClickLitener;

    public void setOnItemClickLitener(com.selrirex.iart.adapter.RecommendCourseAdapter.OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Only replaces the reference; nothing here notifies the RecyclerView, so the caller must
     * request a refresh for new data to appear.
     */
    public void setList(List<CourseInfo> list) {
        this.list = list;
    }

    public RecommendCourseAdapter(Context context) {
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false applies the row's layout params without adding it
        // to the parent, which RecyclerView does itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_kc, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The casts hold because onCreateViewHolder creates only ViewHolder; txtCourseState and
        // txtKm are bound but keep whatever the layout sets.
        ImageLoaderUtil.displayRoundImage(context, list.get(position).cover_url, ((ViewHolder) holder).imgCourse);
        ((ViewHolder) holder).txtTag.setText(list.get(position).type_name);
        ((ViewHolder) holder).txtCourseTitle.setText(list.get(position).title);
        ((ViewHolder) holder).txtAgence.setText(list.get(position).agency_name);
        ((ViewHolder) holder).txtYuan.setText("￥" + list.get(position).price);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens even with no listener set; a listener then receives the
                // clicked view and the position captured when the row was bound.
                Goto.toCourseDetail(context, list.get(position).class_id);
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_course)
        ImageView imgCourse;
        @Bind(R.id.txt_course_state)
        TextView txtCourseState;
        @Bind(R.id.txt_tag)
        TextView txtTag;
        @Bind(R.id.txt_km)
        TextView txtKm;
        @Bind(R.id.txt_course_title)
        TextView txtCourseTitle;
        @Bind(R.id.txt_agence)
        TextView txtAgence;
        @Bind(R.id.txt_yuan)
        TextView txtYuan;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row click callback, run after the course detail screen has been opened.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
