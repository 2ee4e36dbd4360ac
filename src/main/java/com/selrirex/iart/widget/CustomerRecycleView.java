package com.selrirex.iart.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView placed inside a scrolling page: it leaves the scrolling to the page.
 */
public class CustomerRecycleView extends RecyclerView {

    public CustomerRecycleView(Context context) {
        this(context, null);
    }

    public CustomerRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}
