package com.selrirex.iart.people;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Follows the app from screen to screen and reads what the people screens show. */
public abstract class PeopleTestCase extends ServerTestCase {

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return a;
    }

    /** The main screen on its art-circle tab. */
    protected static MainActivity openCircle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        findView(main.getWindow().getDecorView(), RadioButton.class, "艺术圈").performClick();
        settle();
        return main;
    }

    /** A screen to start the app's routes (Goto) from, as the screens of other areas do. */
    protected static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The screen the app started last, which must be of the type, opened. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Taps the view of the id (the app ignores taps less than a second apart). */
    protected static void click(Activity a, int id) {
        aSecondLater();
        a.findViewById(id).performClick();
        settle();
    }

    /** Texts of each adapter row of the list (headers counted). */
    protected static List<List<String>> rows(View view) {
        AbsListView list = (AbsListView) view;
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(texts(list.getAdapter().getView(i, null, list)));
        return out;
    }

    /** Position (headers counted) of the first row of the list showing the text, or -1. */
    protected static int row(View list, String text) {
        List<List<String>> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).contains(text)) return i;
        return -1;
    }

    /** Taps row i of the list (the app ignores taps less than a second apart). */
    protected static void tapRow(View list, int i) {
        aSecondLater();
        ((AbsListView) list).performItemClick(null, i, i);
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

    /** The texts shown by the view of the id, joined. */
    protected static String text(Activity a, int id) {
        return String.join(" ", texts(a.findViewById(id)));
    }
}
