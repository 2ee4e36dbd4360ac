/*
 * Builds its list once in the constructor: one centered TextView per entry of a string array. The
 * width is set each time the window opens, so an anchor-width list follows the current anchor. A
 * tap closes the window first and then calls the listener with the entry's text and index. Both
 * show methods do nothing if the window is already open or the activity is finishing.
 */
package com.selrirex.iart.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A drop-down list of the entries of a string-array; a tap reports (name, position) and closes
 * it. With a third argument n the list is 1/n of the screen wide, else as wide as its anchor.
 */
public class SearchTypePopWindow extends PopupWindow {
    private final Activity activity;
    /**
     * 0 comes from the two-argument constructor and means the list is as wide as the anchor.
     */
    private final int widthParts;
    private OnSearchTypeClickListener listener;

    public interface OnSearchTypeClickListener {
        void onTypeClick(String name, int position);
    }

    public SearchTypePopWindow(Activity activity, int arrayRes) {
        this(activity, arrayRes, 0);
    }

    public SearchTypePopWindow(Activity activity, int arrayRes, int n) {
        super(activity);
        this.activity = activity;
        this.widthParts = n;
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        final String[] names = activity.getResources().getStringArray(arrayRes);
        for (int i = 0; i < names.length; i++) {
            // The anonymous listener needs a final copy of i.
            final int position = i;
            TextView item = new TextView(activity);
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(Color.parseColor("#575757"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // 10 is in dp; with density 3 this is 30 px above and below.
            item.setPadding(0, (int) (10 * density), 0, (int) (10 * density));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The window is closed before the listener runs, so the listener can open
                    // other UI right away.
                    hidePopupWindow();
                    if (listener != null) {
                        listener.onTypeClick(names[position], position);
                    }
                }
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(list);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The window gets a transparent background drawable and outside touches are allowed, so a
        // tap outside closes it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void setOnSearchTypeClickListenerr(OnSearchTypeClickListener listener) {
        this.listener = listener;
    }

    private void fitWidth(View anchor) {
        // For example, widthPixels 1080 with widthParts 3 gives 360 px.
        setWidth(widthParts > 0 ? activity.getResources().getDisplayMetrics().widthPixels / widthParts : anchor.getWidth());
    }

    /** Below the anchor, aligned to its left edge. */
    public void showPopupWindow(View anchor) {
        if (!isShowing() && !activity.isFinishing()) {
            fitWidth(anchor);
            showAsDropDown(anchor);
        }
    }

    /** Above the anchor, aligned to its left edge. */
    public void showPopupWindowTop(View anchor) {
        if (!isShowing() && !activity.isFinishing()) {
            fitWidth(anchor);
            // The content has not been laid out yet, so it is measured at the fixed width to learn
            // its height before placing it.
            getContentView().measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // y is the anchor's top minus the list height, so the list's bottom edge meets the
            // anchor's top.
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - getContentView().getMeasuredHeight());
        }
    }

    public void hidePopupWindow() {
        if (isShowing()) {
            dismiss();
        }
    }
}
