/*
 * Builds each guide page from the image URL of one ImageInfo in the banner's data and passes it to
 * wrapPage, which overlays a single text button. Both the skip button and the final button call
 * the same OnJumpClickL. wrapPage is shared with SimpleGuideResBanner, so both guides look alike.
 */
package com.selrirex.iart.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrirex.iart.loader.ImageLoaderUtil;
import com.selrirex.iart.model.info.ImageInfo;
import com.flyco.banner.widget.Banner.base.BaseIndicatorBanner;

/**
 * First-start guide with pages from the server; "跳过" and, on the last page, "立即体验" call
 * the OnJumpClickL.
 */
public class SimpleGuideBanner extends BaseIndicatorBanner<ImageInfo, SimpleGuideBanner> {

    /**
     * Called by both buttons, so the receiver cannot tell skip from finish.
     */
    public interface OnJumpClickL {
        void onJumpClick();
    }

    /**
     * May stay null; taps are ignored until setOnJumpClickL is called.
     */
    private OnJumpClickL onJumpClickL;

    public SimpleGuideBanner(Context context) {
        super(context);
    }

    public SimpleGuideBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnJumpClickL(OnJumpClickL onJumpClickL) {
        this.onJumpClickL = onJumpClickL;
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderUtil.displayImageBigEmptyBg(mContext, imageView, mDatas.get(position).getImgSrc());
        // Only the page at index size minus one counts as last; with a single page, only the
        // finish button is shown.
        return wrapPage(mContext, imageView, position == mDatas.size() - 1, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onJumpClickL != null) {
                    onJumpClickL.onJumpClick();
                }
            }
        });
    }

    /** The page image with "跳过" at the top right, or "立即体验" at the bottom on the last page. */
    static View wrapPage(Context context, ImageView imageView, boolean last, OnClickListener jump) {
        FrameLayout page = new FrameLayout(context);
        // The image fills the page, and the button is added after it so it draws on top.
        page.addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView button = new TextView(context);
        // 12 dp in pixels, the unit for the padding and margins below.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad * 2, pad, pad * 2, pad);
        button.setTextColor(Color.WHITE);
        // Black at alpha 0x66, about 40% opaque, so the image shows through.
        button.setBackgroundColor(0x66000000);
        button.setText(last ? "立即体验" : "跳过");
        button.setOnClickListener(jump);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                last ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : Gravity.TOP | Gravity.RIGHT);
        // Only the margins on the gravity sides take effect: the top-right button sits 36 dp below
        // the top and 12 dp from the right edge, and the last-page button sits 60 dp above the
        // bottom.
        lp.setMargins(pad, pad * 3, pad, pad * 5);
        page.addView(button, lp);
        return page;
    }
}
