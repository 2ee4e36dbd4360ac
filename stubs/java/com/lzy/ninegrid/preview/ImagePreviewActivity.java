// Stand-in for the NineGridView library (lzy): full-screen pager over the big images of a grid.
package com.lzy.ninegrid.preview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages plain ImageViews with no pinch zoom and no enter or exit animation from the tapped
 * thumbnail, unlike the library's preview, which uses zoomable views and animates from the grid; a
 * tap on any page just finishes.
 */
public class ImagePreviewActivity extends Activity {
    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";

    private List<ImageInfo> imageInfo;
    private TextView tvPager;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        imageInfo = (List<ImageInfo>) getIntent().getSerializableExtra(IMAGE_INFO);
        if (imageInfo == null) {
            imageInfo = new ArrayList<>();
        }
        int current = getIntent().getIntExtra(CURRENT_ITEM, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvPager = new TextView(this);
        tvPager.setTextColor(Color.WHITE);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        tvPager.setPadding(pad, pad, pad, pad);
        root.addView(tvPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageInfo.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImagePreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(ImagePreviewActivity.this).load(imageInfo.get(position).getBigImageUrl()).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        current = Math.max(0, Math.min(current, imageInfo.size() - 1));
        viewPager.setCurrentItem(current);
        showIndex(current);
    }

    private void showIndex(int position) {
        tvPager.setText(imageInfo.isEmpty() ? "" : (position + 1) + "/" + imageInfo.size());
    }
}
