package com.selrirex.iart.circle;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.artcircle.view.FragmentArtCircleHome;
import com.selrirex.iart.ui.activity.MainActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Opens the art-circle tab of the main screen and reads what the circle screens show. */
public abstract class CircleTestCase extends ServerTestCase {

    protected MainActivity main;

    /** A fresh process: no recent tap remembered by the double-tap guard (CommonUtil.isFastClick). */
    @org.junit.Before
    public void forgetLastTap() {
        try {
            java.lang.reflect.Field last = com.selrirex.iart.utils.CommonUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a view as a user would, not within a second of the previous tap (which the app ignores). */
    protected void tap(View v) {
        forgetLastTap();
        v.performClick();
        settle();
    }

    protected void tapItem(android.widget.AdapterView<?> list, int position) {
        forgetLastTap();
        list.performItemClick(null, position, 0);
        settle();
    }

    protected View openCircle() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        findView(main.getWindow().getDecorView(), RadioButton.class, "艺术圈").performClick();
        settle();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentArtCircleHome) return f.getView();
        }
        throw new AssertionError("no art-circle tab");
    }

    protected <T extends android.support.v4.app.Fragment> T findFragment(Class<T> type) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f == null || f.getChildFragmentManager().getFragments() == null) continue;
            for (android.support.v4.app.Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return type.cast(c);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The feed ("动态") of the circle tab. */
    protected com.selrirex.iart.common.xlistview.XListView openFeed() {
        View tab = openCircle();
        findView(tab, RadioButton.class, "动态").performClick();
        settle();
        return (com.selrirex.iart.common.xlistview.XListView) tab.findViewById(com.selrirex.iart.R.id.art_circle_list_view);
    }

    /** The posts a circle list holds, in order. */
    protected static List<com.selrirex.iart.model.info.CircleInfo> posts(android.widget.AbsListView list) {
        return itemsOf(list, com.selrirex.iart.model.info.CircleInfo.class);
    }

    /** The items of the type a list holds, in order. */
    protected static <T> List<T> itemsOf(android.widget.AbsListView list, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (type.isInstance(item)) out.add(type.cast(item));
        }
        return out;
    }

    /** Row view of the post at index i (headers skipped). */
    protected static View postRow(android.widget.ListView list, int i) {
        return row(list, i + list.getHeaderViewsCount());
    }

    protected <T extends Activity> T next(Class<T> type) {
        return next(main, type);
    }

    /** Starts the screen the activity from last started, expecting the type. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) throw new AssertionError("started " + intent.getComponent());
        T a = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return a;
    }

    /** Row i of a list as its adapter draws it (list headers counted). */
    protected static View row(android.widget.AbsListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** Texts of each adapter row of the list. */
    protected static List<List<String>> rows(android.widget.AbsListView list) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(texts(row(list, i)));
        return out;
    }

    /** Runs the main looper until the condition holds (work on plain threads, e.g. picture compression). */
    protected static void waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Taps the item of the latest dialog (action sheet) showing the text. */
    protected static void tapInDialog(String text) {
        findView(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, text).performClick();
        settle();
    }

    /** Opens the detail of the feed's post at index i. */
    protected com.selrirex.iart.artcircle.view.ArtCircleDetailActivity openPost(android.widget.ListView feed, int i) {
        postRow(feed, i).findViewById(com.selrirex.iart.R.id.rl_circle).performClick();
        return next(com.selrirex.iart.artcircle.view.ArtCircleDetailActivity.class);
    }

    /** The list (R.id.listview) of a screen's visible pager page. */
    protected static android.widget.ListView pageList(Activity screen) {
        android.support.v4.view.ViewPager pager = findView(screen.getWindow().getDecorView(), android.support.v4.view.ViewPager.class, null);
        return (android.widget.ListView) pager.findViewById(com.selrirex.iart.R.id.listview);
    }

    /** Confirms the latest alert dialog. */
    protected static void confirm() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Texts of the visible TextViews under root, depth first. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
