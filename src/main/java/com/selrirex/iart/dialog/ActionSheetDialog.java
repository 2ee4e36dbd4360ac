/*
 * Builds the whole sheet in code instead of from a layout: builder() creates the dialog, the item
 * column and the cancel button, and every other method works on what it made. builder() must
 * therefore run first, because setCancelable, setCanceledOnTouchOutside, addSheetItem and show all
 * use the dialog or sheetItems fields, which stay null until then. Each added item reports its
 * number to its own listener and then closes the dialog.
 */
package com.selrirex.iart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrirex.iart.R;

/**
 * A bottom sheet of choices with a cancel button; items are numbered from 1 in the order added.
 */
public class ActionSheetDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout sheetItems;
    /**
     * Number of items added so far; it also gives the newest item its number.
     */
    private int itemCount;

    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Call this before any other method. It returns this so that calls can be chained, as in
     * builder().addSheetItem(...).show().
     */
    public ActionSheetDialog builder() {
        int gap = dp(8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(gap, gap, gap, gap);
        sheetItems = new LinearLayout(context);
        sheetItems.setOrientation(LinearLayout.VERTICAL);
        sheetItems.setBackgroundDrawable(rounded());
        root.addView(sheetItems);
        TextView cancel = item("取消", "#037BFF");
        cancel.setBackgroundDrawable(rounded());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is only assigned further down in this method, but a click can only come
                // after show(), so the field is set by then.
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = gap;
        root.addView(cancel, lp);
        // Stretching the root to the full screen width keeps the sheet from shrinking to the width
        // of its widest text.
        root.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        attributes.y = 0;
        // Together with x = 0 and the bottom gravity, this pins the window edge to edge along the
        // bottom of the screen.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // Pre-increment, so the first item gets 1, the second 2, and so on.
        final int which = ++itemCount;
        // A divider goes in only before the second and later items, so there is never one above
        // the first item.
        if (which > 1) {
            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#E6E6E6"));
            sheetItems.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // A null color falls back to Blue.
        TextView item = item(text, (color == null ? SheetItemColor.Blue : color).getColor());
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener runs before the dismiss, and a null listener only closes the
                    // dialog.
                    listener.onClick(which);
                }
                dialog.dismiss();
            }
        });
        sheetItems.addView(item);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private TextView item(String text, String color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor(color));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, dp(14), 0, dp(14));
        return tv;
    }

    private GradientDrawable rounded() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        return bg;
    }

    private int dp(int dp) {
        // Converts dp to pixels and truncates the result: for example, dp(8) at density 2.0 gives
        // 16 and at density 1.5 gives 12.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
