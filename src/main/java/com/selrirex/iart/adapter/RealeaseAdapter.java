/*
 * Feeds a grid of upload attachments from a list of maps. Each map needs an item_type string and,
 * for pictures, a path. getView inflates a new view for each known type instead of reusing
 * convertView, decoding picture files from disk and showing icon tiles for the add actions. Delete
 * taps on a picture carry its position as a tag and go to the caller's Callback, which decides
 * what to remove.
 */
package com.selrirex.iart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.iart.R;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Attachment grid keyed by each map's item_type. 0 is a picked image, 1 a video with a blank view, 3
 * the add-image tile and 4 the add-video tile.
 */
public class RealeaseAdapter extends BaseAdapter implements View.OnClickListener {
    private Context con;
    private LayoutInflater mInflater;
    private List<Map<String, Object>> list;
    private Callback mCallback;
    /**
     * Matched with equals against the map value, so item_type must be stored as these strings; an
     * Integer 0, for instance, matches nothing.
     */
    private final String ITEM_PIC = "0";
    private final String ITEM_VEDIO = "1";

    private final String ITEM_REALEASE_PIC = "3";
    private final String ITEM_REALEADE_VEDIO = "4";

    public RealeaseAdapter(Context con, List<Map<String, Object>> list, Callback mCallback) {
        this.con = con;
        this.list = list;
        this.mInflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mCallback = mCallback;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, or null past the end, not the map at that
        // position.
        return position >= getCount() ? null : position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Map map = list.get(position);

        // The map must hold a non-null item_type, because equals is called on the value it
        // returns.
        if (map.get("item_type").equals(ITEM_PIC)) {//判断是否为追加的图片
            convertView = mInflater
                    .inflate(R.layout.item_pic_commit, null);
            ImageView mImgView = (ImageView) convertView.findViewById(R.id.pic);
            ImageView delView = (ImageView) convertView.findViewById(R.id.del_pic);
            File imageFile = new File(map.get("path").toString());
            // A missing file leaves the image view empty instead of failing; decodeFile loads the
            // bitmap at full size.
            if (imageFile.exists()) {
                Bitmap bm = BitmapFactory.decodeFile(map.get("path").toString());
                mImgView.setImageBitmap(bm);
            }
            // The tag carries the list index so the Callback can tell which attachment to delete.
            delView.setTag(position);
            delView.setOnClickListener(this);
        } else if (map.get("item_type").equals(ITEM_VEDIO)) {
            // 视频项使用空白视图
            convertView = new View(con);
        } else {
            if (map.get("item_type").equals(ITEM_REALEASE_PIC)) {
                convertView = mInflater.inflate(R.layout.layout_realease_img_item, null);
                ImageView img_path = (ImageView) convertView.findViewById(R.id.image);
                TextView txt_context = (TextView) convertView.findViewById(R.id.text);
                img_path.setImageResource(R.drawable.yq_img);
                txt_context.setText("上传图片");
            } else if (map.get("item_type").equals(ITEM_REALEADE_VEDIO)) {
                convertView = mInflater.inflate(R.layout.layout_realease_img_item, null);
                ImageView img_path = (ImageView) convertView.findViewById(R.id.image);
                TextView txt_context = (TextView) convertView.findViewById(R.id.text);
                img_path.setImageResource(R.drawable.yq_movie);
                txt_context.setText("上传视频");
            }

        }
        // For any unknown type, convertView is returned exactly as passed in, which may
        // be null.
        return convertView;
    }
    @Override
    public void onClick(View v) {
        // The only views given this listener are the delete icons, and mCallback must be non-null
        // when one is tapped.
        mCallback.click(v);
    }
    public interface Callback {
        void click(View v);
    }
}
