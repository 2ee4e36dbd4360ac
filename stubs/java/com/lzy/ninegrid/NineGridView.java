// Stand-in for the NineGridView library (lzy): up to nine pictures in a grid (one large, four as 2x2, else three per row).
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Uses a fixed 3dp gap and ignores attrs, whereas the library reads grid spacing, single-image
 * size and the maximum picture count from XML attributes.
 */
public class NineGridView extends ViewGroup {
    private static ImageLoader mImageLoader;
    private final int mGap;
    private int mColumns;
    private int mCell;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setAdapter(final NineGridViewAdapter adapter) {
        removeAllViews();
        final List<ImageInfo> infos = adapter == null ? null : adapter.getImageInfo();
        if (infos == null) {
            return;
        }
        int count = Math.min(9, infos.size());
        for (int i = 0; i < count; i++) {
            ImageView imageView = adapter.generateImageView(getContext());
            final int index = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onImageItemClick(getContext(), NineGridView.this, index, infos);
                }
            });
            addView(imageView);
            ImageInfo info = infos.get(i);
            String url = info.getThumbnailUrl() != null ? info.getThumbnailUrl() : info.getBigImageUrl();
            if (mImageLoader != null) {
                mImageLoader.onDisplayImage(getContext(), imageView, url);
            } else {
                Glide.with(getContext()).load(url).into(imageView);
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels : MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = 0;
        if (count > 0) {
            int inner = width - getPaddingLeft() - getPaddingRight();
            mColumns = count == 1 ? 1 : count == 4 ? 2 : 3;
            // A single picture is always a square two thirds of the inner width, with none of the
            // single-image aspect-ratio handling the library offers.
            mCell = count == 1 ? inner * 2 / 3 : (inner - 2 * mGap) / 3;
            int rows = (count + mColumns - 1) / mColumns;
            height = rows * mCell + (rows - 1) * mGap + getPaddingTop() + getPaddingBottom();
            int spec = MeasureSpec.makeMeasureSpec(mCell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % mColumns) * (mCell + mGap);
            int top = getPaddingTop() + (i / mColumns) * (mCell + mGap);
            getChildAt(i).layout(left, top, left + mCell, top + mCell);
        }
    }

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);
    }
}
