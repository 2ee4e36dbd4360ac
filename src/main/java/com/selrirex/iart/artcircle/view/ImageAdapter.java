/*
 * Feeds a grid of picked photos followed by one extra add-picture slot, each cell a square sized
 * to fit four across the screen. Views are recycled through a holder. Each delete icon carries its
 * current position as its tag, so the OnDelPic callback learns which photo was tapped. type limits
 * the slots: with type 1 the add slot hides at six photos, and with type 2 it hides at one.
 */
package com.selrirex.iart.artcircle.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selrirex.iart.R;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.utils.DensityUtil;

import java.util.List;

public class ImageAdapter extends BaseAdapter {

    private Context context = null;

    private List<PhotoInfo> list = null;
    private LayoutInflater inflater = null;

    private int width;
    private int white_px;
    private int type = 1;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Receives the position of the photo whose delete icon was tapped; the adapter itself never
     * changes the list.
     */
    public interface OnDelPic {
        public void click(int position);
    }

    private OnDelPic onDelPic = null;

    public ImageAdapter(Context context, List<PhotoInfo> list, OnDelPic onDelPic) {
        this.context = context;
        this.list = list;
        this.onDelPic = onDelPic;

        inflater = LayoutInflater.from(context);
        width = DensityUtil.getScreenWidth();
        // Total horizontal gap: five gaps of 10sp, converted to pixels.
        white_px = DensityUtil.sp2px(10) * 5;
    }


    @Override
    public int getCount() {
        // One cell beyond the photos holds the add slot.
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_pic_commit, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.pic);
            holder.delView = (ImageView) convertView.findViewById(R.id.del_pic);
            holder.delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Integer pos = (Integer) view.getTag();
                    onDelPic.click(pos);
                }
            });

            // Cell side = (screen width - gaps) / 4; for example, a width of 1080 and gaps of 30
            // px each give white_px 150 and cells of 232 px after integer division.
            RelativeLayout.LayoutParams param = new RelativeLayout
                    .LayoutParams((width - white_px) / 4, (width - white_px) / 4);
            holder.imageView.setLayoutParams(param);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        // Set on every bind, since a recycled view may now sit at a different position.
        holder.delView.setTag(position);
        // Reset here because the add slot may have hidden this recycled image view.
        holder.imageView.setVisibility(View.VISIBLE);
        if (type == 1) {
            if (position == list.size()) {
                ImageLoaderUtil.displayResImage(holder.imageView,R.mipmap.ls_pic);
                holder.delView.setVisibility(View.GONE);
                // With six photos the add slot sits at position 6 and is hidden, which caps type 1
                // at six.
                if (position == 6) {
                    holder.imageView.setVisibility(View.GONE);
                }
            } else {
                holder.delView.setVisibility(View.VISIBLE);
                ImageLoaderUtil.displayImageEmptyBg(context, holder.imageView, list.get(position).getPhotoPath());
            }
        } else if (type == 2) {
            if (position == list.size()) {
                ImageLoaderUtil.displayResImage(holder.imageView,R.mipmap.ls_pic);
                holder.delView.setVisibility(View.GONE);
                // Type 2 hides the add slot as soon as one photo is present.
                if (position == 1) {
                    holder.imageView.setVisibility(View.GONE);
                }
            } else {
                holder.delView.setVisibility(View.VISIBLE);
                ImageLoaderUtil.displayImageEmptyBg(context, holder.imageView, list.get(position).getPhotoPath());
            }
        }
        return convertView;
    }

    public class ViewHolder {
        public ImageView imageView = null;
        public ImageView delView = null;
    }
}
