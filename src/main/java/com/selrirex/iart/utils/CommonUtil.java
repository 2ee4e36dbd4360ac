/*
 * Static UI and app helpers: underlining a TextView, reading the app's version name, hiding or
 * showing the soft keyboard, filling a TagView from TagInfo items, and a one-second click
 * throttle. The throttle keeps its last accepted time in a static field shared by every caller in
 * the process, so a tap accepted in one screen blocks taps in any other screen for the next
 * second.
 */
package com.selrirex.iart.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.model.info.TagInfo;
import com.selrirex.iart.widget.tagview.Tag;
import com.selrirex.iart.widget.tagview.TagView;

import java.util.List;

public class CommonUtil {
    /**
     * 下划线
     */
    public static void setFlags(TextView textView) {
        // setFlags replaces the paint's whole flag set with the underline flag alone, so the next
        // line turns anti-aliasing back on.
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);
    }

    /**
     * 获取版本号
     */
    public static String getVersion(Context context) {
        // Callers get "0" when the package lookup throws.
        String version = "0";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static void hideSoftInput(InputMethodManager mInputMethodManager, View view) {
        mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    public static void showSoftInput(InputMethodManager mInputMethodManager, View view) {
        mInputMethodManager.showSoftInput(view, 0);
    }

    public static void setTags(Context context, List<TagInfo> tags, TagView tagview) {
        // Removes existing tags from the last index down, so each removal leaves the indices still
        // to be removed unchanged.
        for (int i = tagview.getTags().size() - 1; i >= 0; i--) {
            tagview.remove(i);
        }
        if (tags.size() != 0) {
            for (int i = 0; i < tags.size(); i++) {
                // Each tag shows the item's toString text and cannot be deleted by the user.
                Tag tag = new Tag(tags.get(i).toString());
                tag.tagTextColor = Color.parseColor("#666666");
                tag.background = context.getResources().getDrawable(R.drawable.border_tagbg_white);
                tag.radius = 10f;
                tag.tagTextSize = 10f;
                tag.isDeletable = false;
                tagview.addTag(tag);
            }
        }
    }

    private static long lastClickTime;

    /**
     * Returns true for a tap within 1000 ms of the last accepted one, and only accepted taps move
     * lastClickTime; taps at 0, 600 and 1100 ms give false, true, false, since 1100 - 0 is not
     * below 1000. Synchronized keeps the read and update together across threads.
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
