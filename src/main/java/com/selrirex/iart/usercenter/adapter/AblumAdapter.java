/*
 * Grid adapter that shows a list of Photo items as square thumbnails, each with a delete icon that
 * is visible only in edit mode. The cell size is computed once in the constructor from the screen
 * width. A tap on a delete icon reports its row through OnDelPic, reading the position from a tag
 * that getView refreshes on every bind. The list reference is kept as passed, so changes to it
 * appear only after the owner refreshes the adapter.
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
import com.selrirex.iart.find.model.Photo;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.usercenter.present.AlbumPresent;
import com.selrirex.iart.utils.DensityUtil;

import java.util.List;

/**
 * @说明: TODO(相册)
 */
public class AblumAdapter extends BaseAdapter {
    private Context context = null;
    private List<Photo> list = null;
    private LayoutInflater inflater = null;
    private boolean isEdit = false;
    private AlbumPresent present;
    private OnDelPic onDelPic = null;
    private int width, white_px;

    public AblumAdapter(Context context, List<Photo> list, AlbumPresent present,
                        OnDelPic onDelPic) {
        this.context = context;
        this.onDelPic = onDelPic;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        width = DensityUtil.getScreenWidth();
        // Four 5sp gaps are reserved across the width. For example, if sp2px(5.0F) gave 15 on a
        // 1080px screen, each cell would be (1080 - 60) / 3 = 340px square.
        white_px = DensityUtil.sp2px(5.0F) * 4;
        this.present = present;
    }

    /**
     * Takes effect only as rows are next drawn by getView, so the owner must refresh the adapter
     * to show or hide icons on rows already on screen.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public int getCount() {
        int size = 0;
        if (list != null)
            size = list.size();
        return size;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_ablum_commit, null);
            holder.imageView = (ImageView) view.findViewById(R.id.pic);
            holder.delView = (ImageView) view.findViewById(R.id.del_pic);
            // The cast to RelativeLayout.LayoutParams requires the pic view's parent in
            // item_ablum_commit to be a RelativeLayout.
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams((width - white_px) / 3, (width - white_px) / 3);
            holder.imageView.setLayoutParams(param);
            holder.delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is created once per inflated view and reused across positions,
                    // so it reads the position from the tag instead of capturing i.
                    Integer pos = (Integer) v.getTag();
                    onDelPic.click(pos.intValue());
                }
            });
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Re-tagged on every bind, whether the view is new or recycled, so the shared click
        // listener sees the current position.
        holder.delView.setTag(Integer.valueOf(i));
        if (isEdit)
            holder.delView.setVisibility(View.VISIBLE);
        else
            holder.delView.setVisibility(View.GONE);
        ImageLoaderUtil.displayImageEmptyBg(context, holder.imageView, list.get(i).photo_src);
        return view;
    }

    public class ViewHolder {
        public ImageView imageView = null;
        public ImageView delView = null;
    }

    /**
     * 删除图片回调类
     */
    public interface OnDelPic {
        void click(int position);
    }
}
