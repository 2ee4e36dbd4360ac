/*
 * Shows tagged circle posts as square cover images, using the video layout when is_video is 1 and
 * the plain picture layout for every other value. getLayoutId and getItemViewType both read
 * is_video, and convert switches on the resulting layout id to size the square and load the cover.
 */
package com.selrirex.iart.artcircle.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.selrirex.iart.R;
import com.selrirex.iart.artcircle.model.CircleSquareDynamicInfo;
import com.selrirex.iart.common.ViewHolder;
import com.selrirex.iart.common.abslistview.MultiItemCommonAdapter;
import com.selrirex.iart.common.abslistview.MultiItemTypeSupport;
import com.selrirex.iart.utils.DensityUtil;

import java.util.List;

public class CircleTagAdapter extends MultiItemCommonAdapter<CircleSquareDynamicInfo> {
    /**
     * These values double as view types and fit within the count of 3 returned by
     * getViewTypeCount.
     */
    private static int TAG_LIST = 1;
    private static int TAG_VIDEO_LIST = 2;

    private Context mContext = null;

    public CircleTagAdapter(Context context, List<CircleSquareDynamicInfo> datas) {
        super(context, datas, new MultiItemTypeSupport<CircleSquareDynamicInfo>() {
            @Override
            public int getLayoutId(int position, CircleSquareDynamicInfo iartTeaInfo) {
                int layoutId = R.layout.item_circle_tag_list;
                if (iartTeaInfo.is_video == 1) {
                    layoutId = R.layout.item_circle_tag_vedio_list;
                }
                return layoutId;
            }

            @Override
            public int getViewTypeCount() {
                return 3;
            }

            @Override
            public int getItemViewType(int position, CircleSquareDynamicInfo circleInfo) {
                int type = TAG_LIST;
                if (circleInfo.is_video == 1) {
                    type = TAG_VIDEO_LIST;
                } else {
                    type = TAG_LIST;
                }
                return type;
            }


        });
        // Kept for loading covers in convert, since the anonymous type support cannot reach
        // instance fields.
        mContext = context;
    }

    @Override
    public void convert(final ViewHolder holder, CircleSquareDynamicInfo info) {
        switch (holder.getLayoutId()) {
            case R.layout.item_circle_tag_list:
                // Each square side is a third of the screen width minus 30dp; for example, a
                // 1080px screen where dip2px(30) gives 90 yields (1080 - 90) / 3 = 330px, with
                // integer division dropping any remainder.
                int itemWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(30.0F);
                int itemHeight = itemWidth / 3;
                holder.setRelativeLayoutParams(R.id.img_circle_tag, new RelativeLayout.LayoutParams(itemHeight, itemHeight));
                holder.displayNetBigPic(mContext, info.dynamic_cover, R.id.img_circle_tag);
                break;

            case R.layout.item_circle_tag_vedio_list:
                int itemWidthVideo = DensityUtil.getScreenWidth() - DensityUtil.dip2px(30.0F);
                int itemHeightVideo = itemWidthVideo / 3;
                // In the video layout the square size goes on the rl_video container rather than
                // the image, while the cover loads into img_circle_tag_video.
                holder.setRelativeLayoutParams(R.id.rl_video, new RelativeLayout.LayoutParams(itemHeightVideo, itemHeightVideo));
                holder.displayNetBigPic(mContext, info.dynamic_cover, R.id.img_circle_tag_video);
                break;
            default:
                break;

        }
    }
}
