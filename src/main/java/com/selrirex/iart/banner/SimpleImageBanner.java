/*
 * Shows a sliding banner where each page is one ImageView built in onCreateItemView from the item
 * at that position, cropped to fill its bounds and loaded from the item's imgUrl. The width and
 * height set beforehand become that view's layout params, and the base class supplies the context
 * and the data list.
 */
package com.selrirex.iart.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.bean.BannerItem;
import com.flyco.banner.widget.Banner.base.BaseIndicatorBanner;

/**
 * Ad banner: one network image per BannerItem, sized by setItemWidth/setItemHeight (px).
 */
public class SimpleImageBanner extends BaseIndicatorBanner<BannerItem, SimpleImageBanner> {
    /**
     * Both default to MATCH_PARENT, and a new size only applies to item views created after the
     * setter is called.
     */
    private int itemWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int itemHeight = ViewGroup.LayoutParams.MATCH_PARENT;

    public SimpleImageBanner(Context context) {
        super(context);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, itemHeight));
        ImageLoaderUtil.displayImageBigEmptyBg(mContext, imageView, mDatas.get(position).imgUrl);
        return imageView;
    }
}
