/*
 * Draws 27 index labels in equal vertical slots and maps each touch to a slot. When the touched
 * slot changes, it finds the first AbsListView among its sibling views and unwraps a
 * HeaderViewListAdapter if there is one. If the adapter is a SectionIndexer, it selects the first
 * section whose leading character ranks at or after the touched letter. onTouchEvent sets the
 * highlighted slot in touched and resets it on release, and onDraw reads it.
 */
package com.selrirex.iart.artcircle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * Letter index bar beside a list: touching a letter scrolls the sibling list (whose adapter is a
 * SectionIndexer) to the first section at or after that letter.
 */
public class QuickAlphabeticBar extends View {
    /**
     * The order of this string sets both the drawing order and the rank used to compare sections;
     * '#' ranks last, matching ContactListActivity's sort.
     */
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted letter, or -1 when no finger is down.
     */
    private int touched = -1;

    public QuickAlphabeticBar(Context context) {
        this(context, null);
    }

    public QuickAlphabeticBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickAlphabeticBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = (float) getHeight() / LETTERS.length();
        // The text size is 80% of a slot or 70% of the width, whichever is smaller, so letters fit
        // both ways; each baseline sits a fifth of a slot above the slot's bottom.
        paint.setTextSize(Math.min(slot * 0.8f, getWidth() * 0.7f));
        for (int i = 0; i < LETTERS.length(); i++) {
            paint.setColor(i == touched ? Color.rgb(0xFB, 0x9F, 0x16) : Color.GRAY);
            canvas.drawText(LETTERS.substring(i, i + 1), getWidth() / 2f, slot * (i + 1) - slot * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touched = -1;
        } else if (getHeight() > 0) {
            // Touch y is scaled to a slot and clamped, so dragging above or below the bar selects
            // A or #. Example: height 540 gives 20 px slots, and y 45 maps to index 2, which is C.
            int index = Math.max(0, Math.min(LETTERS.length() - 1, (int) (event.getY() * LETTERS.length() / getHeight())));
            // Scrolling only when the slot changes avoids repeated setSelection calls while the
            // finger moves within one letter.
            if (index != touched) {
                touched = index;
                scrollListTo(LETTERS.charAt(index));
            }
        }
        invalidate();
        // Consuming every event keeps the move events coming after the initial down.
        return true;
    }

    private void scrollListTo(char letter) {
        AbsListView list = findList();
        if (list == null) {
            return;
        }
        Adapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (!(adapter instanceof SectionIndexer)) {
            return;
        }
        SectionIndexer indexer = (SectionIndexer) adapter;
        Object[] sections = indexer.getSections();
        int target = LETTERS.indexOf(letter);
        for (int i = 0; i < sections.length; i++) {
            String name = String.valueOf(sections[i]);
            // Lowercase section names are upper-cased first; a name whose first character is not
            // in LETTERS ranks -1 and is never chosen.
            int rank = name.isEmpty() ? -1 : LETTERS.indexOf(Character.toUpperCase(name.charAt(0)));
            // Touching a letter with no contacts jumps to the next letter that has some; if no
            // later section exists, nothing scrolls. This finds the nearest letter only if the
            // sections are in LETTERS order.
            if (rank >= target) {
                // Adapter positions exclude header views, so the header count is added to get a
                // list position.
                int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
                list.setSelection(indexer.getPositionForSection(i) + headers);
                return;
            }
        }
    }

    private AbsListView findList() {
        // The list must be a sibling in the same parent; the first AbsListView child found is
        // used.
        if (!(getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof AbsListView) {
                return (AbsListView) parent.getChildAt(i);
            }
        }
        return null;
    }
}
