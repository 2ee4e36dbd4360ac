/*
 * Grid adapter that shows video cover images in square cells. A cell's side is a third of the
 * screen width minus a fixed gutter. Views are reused through a ViewHolder kept in the view tag,
 * so inflation and sizing happen only for new views. getItem returns null and getItemId returns 0
 * for every position. The delete icon in the shared layout is hidden on each bind.
 */
package com.selrirex.iart.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selrirex.iart.R;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.usercenter.model.VedioInfo;
import com.selrirex.iart.usercenter.present.AlbumPresent;
import com.selrirex.iart.utils.DensityUtil;

import java.util.List;

public class VedioAdapter extends BaseAdapter {

    private Context context = null;
    private List<VedioInfo> list = null;// 数据源
    private LayoutInflater inflater = null;// 动态创建布局
    /**
     * Screen width in pixels, read once in the constructor, so a later rotation does not change
     * cell size.
     */
    private int width;
    /**
     * Total horizontal gutter: four gaps of 5sp converted to pixels.
     */
    private int white_px;
    private AlbumPresent present;

    public VedioAdapter(Context context, List<VedioInfo> list){
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        width = DensityUtil.getScreenWidth();
        white_px = DensityUtil.sp2px(5f)*4;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null){
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_ablum_commit, null);
            holder.imageView = (ImageView) view.findViewById(R.id.pic);
            holder.delView = (ImageView) view.findViewById(R.id.del_pic);
            // For example, with width 1080 and 5sp = 15px, white_px is 60 and each cell is (1080 −
            // 60) / 3 = 340px square. Integer division drops any remainder.
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams((width - white_px)/3,(width - white_px)/3);
            holder.imageView.setLayoutParams(param);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        // Hidden on every bind, including reused views, so this adapter only displays covers.
        holder.delView.setVisibility(View.GONE);
        // Shows cover_src with an empty background while loading; video_src is not used here.
        ImageLoaderUtil.displayImageEmptyBg(context, holder.imageView, list.get(i).cover_src);
        return view;
    }

    public class ViewHolder{
        public ImageView imageView = null;
        public ImageView delView = null;
    }

}
