/*
 * Splits a list of major entries into pages of at most eight, shows each page as a four-column
 * grid inside a ViewPager, and keeps a row of dots in step with the current page. setMajorlistView
 * is the entry point: it replaces the stored entries, clears the old pages and dots, rebuilds the
 * pages in getGridView and then the dots in initCirclePoint. Tapping an entry with an empty
 * major_id calls the more listener with 5, and any other entry opens a list through
 * Goto.toDistoryList with its id and name. The root view given to the constructor must contain
 * both the pager and the dot container.
 */
package com.selrirex.iart.home.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrirex.iart.R;
import com.selrirex.iart.home.adapter.MajorAdapter;
import com.selrirex.iart.home.adapter.MajorPageAdapter;
import com.selrirex.iart.home.model.HomeMajorInfo;
import com.selrirex.iart.utils.CommonUtil;
import com.selrirex.iart.utils.Goto;
import com.selrirex.iart.widget.CustomerGridView;

import java.util.ArrayList;
import java.util.List;

public class HomeMajorViewUtil {
    private ViewPager adViewPager;
    private MajorPageAdapter adapter;
    /**
     * Copy of the last list passed to setMajorlistView; the pages are cut from it.
     */
    private List<HomeMajorInfo> majorlistView;
    /**
     * One grid view per page; this same list is handed to the pager adapter, which is notified
     * after each rebuild.
     */
    private List<View> gridViewlist;
    private Context context;
    private LinearLayout pointview;
    /**
     * One dot per page, indexed like the pages.
     */
    private ImageView[] imageViews;
    private ImageView imageView;
    private HomeFragment.OnMoreClickListener mOnMoreClickLitener;

    public HomeMajorViewUtil(Context context, View rootView, HomeFragment.OnMoreClickListener onMoreClickLitener) {
        this.context = context;
        initVew(rootView);
        // The listener is read only when an entry is clicked, so assigning it after initVew still
        // takes effect.
        mOnMoreClickLitener = onMoreClickLitener;
    }

    public void initVew(View view) {
        adViewPager = (ViewPager) view.findViewById(R.id.view_pager_content);
        pointview = (LinearLayout) view.findViewById(R.id.viewGroup);
        initMajorSelect();
    }

    private void initMajorSelect() {
        majorlistView = new ArrayList<HomeMajorInfo>();
        gridViewlist = new ArrayList<View>();
        adapter = new MajorPageAdapter(gridViewlist);
        adViewPager.setAdapter(adapter);
        adViewPager.setOnPageChangeListener(new AdPageChangeListener());
    }

    /**
     * 为每一页创建一个指示点
     */
    private void initCirclePoint() {
        // Call only after getGridView has filled the pages and pointview was cleared, or the dots
        // pile up and stop matching the pages; for 3 pages this adds 3 dots with the first one
        // orange.
        imageViews = new ImageView[gridViewlist.size()];
        for (int i = 0; i < gridViewlist.size(); i++) {
            imageView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(layoutParams);
            imageViews[i] = imageView;
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.point_orange);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.point_gray);
            }
            pointview.addView(imageViews[i]);
        }
    }

    public void setMajorlistView(List<HomeMajorInfo> majorlist) {
        adViewPager.setVisibility(View.VISIBLE);
        majorlistView.clear();
        majorlistView.addAll(majorlist);
        // Old pages and dots are dropped before rebuilding, and the dots must come after the pages
        // because initCirclePoint sizes its array from gridViewlist.
        gridViewlist.clear();
        pointview.removeAllViews();
        getGridView();
        initCirclePoint();
    }

    /**
     * Hides only the pager; the dots stay, and the next setMajorlistView shows the pager again.
     */
    public void hideMajor() {
        adViewPager.setVisibility(View.GONE);
    }

    private void getGridView() {
        int IMG_COUNT = 8;
        int i = 0;
        boolean isLast = true;
        // Walks the entries eight at a time: while i + 8 is below the size, the else branch adds a
        // full page and moves i on, and otherwise the first branch adds the remainder as the last
        // page and ends the loop. With 20 entries the pages are 0-7, 8-15 and 16-19; with 16 the
        // second step has end equal to the size, so the last page holds 8-15; with no entries one
        // empty page is added.
        while (isLast) {
            final int end = i + IMG_COUNT;
            if (majorlistView.size() == 0 || end >= majorlistView.size()) {
                if ((end - majorlistView.size()) <= 8) {
                    final List<HomeMajorInfo> gridlist = new ArrayList<>();
                    for (int j = i; j < majorlistView.size(); j++) {
                        gridlist.add(majorlistView.get(j));
                    }
                    CustomerGridView gridView = new CustomerGridView(context);
                    gridView.setNumColumns(4);
                    MajorAdapter myAdapter = new MajorAdapter(context, gridlist);
                    gridView.setAdapter(myAdapter);
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,
                                                long id) {

                            // On this last page the fast-click guard covers only the entry with an
                            // empty major_id.
                            if (TextUtils.isEmpty(gridlist.get(position).major_id)) {
                                if (CommonUtil.isFastClick()) return;
                                if (mOnMoreClickLitener != null) {
                                    mOnMoreClickLitener.onMoreClick(5);
                                }
                            } else {
                                Goto.toDistoryList(context, 1, gridlist.get(position).major_id, gridlist.get(position).major);
                            }

                        }
                    });
                    i = majorlistView.size() - 1;
                    gridViewlist.add(gridView);
                    isLast = false;
                } else {
                    isLast = false;
                }
            } else {
                final List<HomeMajorInfo> gridlist = new ArrayList<>();
                for (int j = i; j < end; j++) {
                    gridlist.add(majorlistView.get(j));
                }
                i = end;
                CustomerGridView gridView = new CustomerGridView(context);
                gridView.setNumColumns(4);
                MajorAdapter myAdapter = new MajorAdapter(context, gridlist);
                gridView.setAdapter(myAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // On full pages the fast-click guard is checked before either action.
                        if (CommonUtil.isFastClick()) return;
                        if (TextUtils.isEmpty(gridlist.get(position).major_id)) {
                            if (mOnMoreClickLitener != null) {
                                mOnMoreClickLitener.onMoreClick(5);
                            }
                        } else {
                            Goto.toDistoryList(context, 1, gridlist.get(position).major_id, gridlist.get(position).major);
                        }
                    }
                });
                gridViewlist.add(gridView);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private final class AdPageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        public void onPageSelected(int position) {
            // 设置这些点默认为灰色，设置选中的点为橙色
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[position].setBackgroundResource(R.drawable.point_orange);
                if (position != i) {
                    imageViews[i].setBackgroundResource(R.drawable.point_gray);
                }
            }
        }

    }

}
