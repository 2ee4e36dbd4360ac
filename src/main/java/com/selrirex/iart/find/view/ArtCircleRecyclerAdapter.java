/*
 * Adapter for a feed of CircleInfo posts that uses one layout for picture posts and another for
 * video posts. The MultiItemTypeSupport passed to the superclass maps each item's dynamic_type to
 * a view type, and each view type to a layout. convert then switches on the holder's layout id and
 * fills that layout's own view ids. Both layouts show the poster's icon, name, city, time,
 * content, tags, view count and comment count; only the media part differs.
 */
package com.selrirex.iart.find.view;

import android.content.Context;

import com.selrirex.iart.AysApplication;
import com.selrirex.iart.R;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.recyclerview.MultiItemCommonAdapter;
import com.selrirex.iart.common.recyclerview.MultiItemTypeSupport;
import com.selrirex.iart.model.info.CircleInfo;

import java.util.List;

public class ArtCircleRecyclerAdapter extends MultiItemCommonAdapter<CircleInfo> {
    /**
     * View type codes; any dynamic_type other than 1 or 2 falls back to the picture type, and any
     * unknown view type falls back to the picture layout.
     */
    private static int PIC_ITEM = 1;
    private static int VIDEO_ITEM = 2;
    /**
     * Kept for setTagView; the superclass receives the same context.
     */
    private Context mContext = null;

    public ArtCircleRecyclerAdapter(Context context, List<CircleInfo> data) {
        super(context, data, new MultiItemTypeSupport<CircleInfo>() {

            @Override
            public int getLayoutId(int itemType) {
                if(itemType == PIC_ITEM) {
                    return R.layout.item_circle_pic;
                } else if(itemType == VIDEO_ITEM) {
                    return R.layout.item_circle_vedio;
                }
                return R.layout.item_circle_pic;
            }

            // For example, dynamic_type 2 gives VIDEO_ITEM and then item_circle_vedio, while
            // dynamic_type 5 gives PIC_ITEM and then item_circle_pic.
            @Override
            public int getItemViewType(int position, CircleInfo msg) {
                if (msg.getDynamic_type() == 1) {
                    return PIC_ITEM;

                } else if (msg.getDynamic_type() == 2) {
                    return VIDEO_ITEM;
                }
                return PIC_ITEM;
            }
        });
        this.mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, CircleInfo circleInfo) {
        // The branch is picked by layout id, not by view type, so only the two layouts returned by
        // getLayoutId reach a case.
        switch (holder.getLayoutId()) {
            case R.layout.item_circle_pic:
                holder.displayNetRoundPic(AysApplication.getInstance(),circleInfo.getIcon_src(),R.id.art_circle_header_img);
                holder.setText(R.id.art_circle_header_name, circleInfo.getUser_name());
                holder.setText(R.id.art_circle_header_place, circleInfo.getCity_name());
                holder.setText(R.id.art_circle_header_time, circleInfo.getPost_time());
                holder.setText(R.id.art_circle_header_content, circleInfo.getContent());
                // A post with an empty image list hides the nine-grid; getDynamic_imgs must return
                // a list, even an empty one, for this check to run.
                if(circleInfo.getDynamic_imgs().size() > 0) {
                    holder.setNineGrid(AysApplication.getInstance(), circleInfo, R.id.art_circle_header_ninegrid);
                } else {
                    holder.setVisible(R.id.art_circle_header_ninegrid,false);
                }
                holder.setTagView(mContext,circleInfo,R.id.art_circle_header_tag);
                holder.setText(R.id.art_circle_header_look_num, circleInfo.getView_num());
                holder.setText(R.id.art_circle_header_comment_num, circleInfo.getComment_count());
                break;
            // Video posts fill their own view ids and use setVideo in place of the nine-grid.
            case R.layout.item_circle_vedio:
                holder.displayNetRoundPic(AysApplication.getInstance(),circleInfo.getIcon_src(),R.id.art_circle_header_video_img);
                holder.setText(R.id.art_circle_header_video_name, circleInfo.getUser_name());
                holder.setText(R.id.art_circle_header_video_place, circleInfo.getCity_name());
                holder.setText(R.id.art_circle_header_video_time, circleInfo.getPost_time());
                holder.setText(R.id.art_circle_header_video_content, circleInfo.getContent());
                holder.setVideo(AysApplication.getInstance(),circleInfo,R.id.art_circle_header_video_video);
                holder.setTagView(mContext,circleInfo,R.id.art_circle_header_video_tag);
                holder.setText(R.id.art_circle_header_look_video_num, circleInfo.getView_num());
                holder.setText(R.id.art_circle_header_comment_video_num, circleInfo.getComment_count());
                break;
        }
    }

}
