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

    protected <T extends Activity> T next(Class<T> type) {
        android.content.Intent intent = shadowOf(main).getNextStartedActivity();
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
