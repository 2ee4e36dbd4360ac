/*
 * Shows a grid of picked media for a post, with a trailing "add" tile and a delete icon on each
 * filled tile. The adapter holds photos in list and videos in mediaInfos, and type picks which
 * list drives the tiles. Each tile is square, with its side worked out once from the screen width
 * in the constructor. getView reuses each row's ViewHolder and the one delete listener created for
 * it. A tap on that listener reports the tile's current position and type to OnDelPic, and the
 * adapter itself removes nothing.
 */
package com.selrirex.iart.artcircle.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.model.MediaBean;
import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.utils.DensityUtil;
import com.selrirex.iart.utils.scanner.VideoUtil;

import java.util.List;

public class ImageAdapter extends BaseAdapter {

    private Context context=null;
    private List<PhotoInfo> list=null;
    private List<MediaBean> mediaInfos=null;
    private LayoutInflater inflater=null;
    /**
     * Modes 1 and 2 show photos from list, and mode 3 shows video covers from mediaInfos. The
     * current value is also sent back with each delete callback.
     */
    private int type=1;//图片

    private int width;
    private int white_px;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ImageAdapter(Context context, List<PhotoInfo> list, List<MediaBean> mediaInfos, OnDelPic onDelPic){
        this.context=context;
        this.list=list;
        this.mediaInfos=mediaInfos;
        this.onDelPic=onDelPic;
        inflater=LayoutInflater.from(context);
        width= DensityUtil.getScreenWidth();
        // Horizontal space kept free for gaps: five times sp2px(10). It is subtracted from the
        // screen width before the width is split into four columns.
        white_px= DensityUtil.sp2px(10)*5;
    }

    @Override
    public int getCount() {
        // The extra slot is the trailing add tile. The count always comes from list, even in mode
        // 3, where the add tile is placed by mediaInfos' size.
        return list.size()+1;
    }

    /**
     * No item objects or stable ids are given out. getView resolves positions directly against
     * list and mediaInfos.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == convertView) {
           viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_pic_commit,null);

            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.pic);
            viewHolder.delView = (ImageView) convertView.findViewById(R.id.del_pic);
            // The listener is created once per inflated view and reads the position from the tag
            // when clicked. It stays correct after the view is recycled for another position.
            viewHolder.delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Integer pos = (Integer) view.getTag();
                    onDelPic.click(pos,type);
                }
            });

            // Tiles are square. If the screen is 1080 px wide and sp2px(10) returns 30, white_px
            // is 150 and each side is (1080 - 150) / 4 = 232 px.
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams((width - white_px)/4, (width - white_px)/4);
            viewHolder.imageView.setLayoutParams(param);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Refreshed on every bind so the shared click listener reports this row's position.
        viewHolder.delView.setTag(position);
        // Reset because a recycled view may have been hidden earlier as a full-grid add tile.
        viewHolder.imageView.setVisibility(View.VISIBLE);

        if(type==1){
            if (position == list.size()) {
                ImageLoaderUtil.displayResImage(viewHolder.imageView, R.mipmap.release_add);
                viewHolder.delView.setVisibility(View.GONE);
                // With six photos the add tile sits at position 6 and is hidden, so mode 1 stops
                // offering more after six.
                if (position == 6) {
                    viewHolder.imageView.setVisibility(View.GONE);
                }
            } else {
                viewHolder.delView.setVisibility(View.VISIBLE);
                ImageLoaderUtil.displayImageEmptyBg(context, viewHolder.imageView, list.get(position).getPhotoPath());
            }
        }else if(type==2){
            if (position == list.size()) {
                ImageLoaderUtil.displayResImage(viewHolder.imageView, R.mipmap.release_add);
                viewHolder.delView.setVisibility(View.GONE);
                // Mode 2 hides the add tile once one photo is present.
                if (position == 1) {
                    viewHolder.imageView.setVisibility(View.GONE);
                }
            } else {
                viewHolder.delView.setVisibility(View.VISIBLE);
                ImageLoaderUtil.displayImageEmptyBg(context, viewHolder.imageView, list.get(position).getPhotoPath());
            }
        }else if(type==3){
            //视频封面
            if (position == mediaInfos.size()) {
                ImageLoaderUtil.displayResImage(viewHolder.imageView, R.mipmap.release_add);
                viewHolder.delView.setVisibility(View.GONE);
                // Mode 3 hides the add tile once one video is present.
                if (position == 1) {
                    viewHolder.imageView.setVisibility(View.GONE);
                }
            } else {
                viewHolder.delView.setVisibility(View.VISIBLE);
                String videoPath = mediaInfos.get(position).data;
                String pickname = mediaInfos.get(position).name;
                // A thumbnail is built from the file path and name at 360x300, MINI_KIND, on every
                // bind inside getView. Nothing here caches it.
                Bitmap videoThumbnail = VideoUtil.createVideoThumbnail(videoPath, 360, 300,
                        MediaStore.Images.Thumbnails.MINI_KIND,pickname);

                viewHolder.imageView.setImageBitmap(videoThumbnail);
            }
        }



        return convertView;
    }

    /**
     * Stored as the convertView tag so recycled rows skip findViewById.
     */
    public class ViewHolder{
        public ImageView imageView=null;
        public ImageView delView=null;//删除图标
    }

    private OnDelPic onDelPic=null;
    /**
     * Receives the tapped position and the adapter's current type. The implementer decides what to
     * remove and when to refresh.
     */
    public interface OnDelPic{
        public void click(int pos, int type);
    }
}
