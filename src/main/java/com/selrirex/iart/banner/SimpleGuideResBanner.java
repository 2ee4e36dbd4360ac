/*
 * Shows the same guide as SimpleGuideBanner, but each banner item is a drawable resource id loaded
 * through ImageLoaderUtil.displayResImage. The page overlay and its button come from
 * SimpleGuideBanner.wrapPage.
 */
package com.selrirex.iart.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.selrirex.iart.loader.ImageLoaderUtil;
import com.flyco.banner.widget.Banner.base.BaseIndicatorBanner;

/**
 * First-start guide with bundled image resources; "跳过" and, on the last page, "立即体验" call
 * the OnJumpClickL.
 */
public class SimpleGuideResBanner extends BaseIndicatorBanner<Integer, SimpleGuideResBanner> {

    /**
     * A separate interface from SimpleGuideBanner's, so a listener written for one does not fit
     * the other.
     */
    public interface OnJumpClickL {
        void onJumpClick();
    }

    /**
     * Null until set; taps do nothing before then.
     */
    private OnJumpClickL onJumpClickL;

    public SimpleGuideResBanner(Context context) {
        super(context);
    }

    public SimpleGuideResBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnJumpClickL(OnJumpClickL onJumpClickL) {
        this.onJumpClickL = onJumpClickL;
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // mDatas holds resource ids, boxed as Integer.
        ImageLoaderUtil.displayResImage(imageView, mDatas.get(position));
        // The last index gets the finish label and every other page shows skip; both buttons fire
        // the same listener.
        return SimpleGuideBanner.wrapPage(mContext, imageView, position == mDatas.size() - 1, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJumpClickL != null) {
                    onJumpClickL.onJumpClick();
                }
            }
        });
    }
}
