/*
 * Runs the app's start flow under Robolectric against the base class's server and prints what each
 * screen shows. It waits for the splash to finish, runs the guide when the splash opened it, opens
 * the main screen with the last started intent, closes any open dialogs, and then clicks through
 * every tab. texts and collect turn a view tree into the list of visible texts that is printed.
 */
package com.selrirex.iart;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selrirex.iart.ui.activity.MainActivity;
import com.selrirex.iart.ui.activity.StateUpActivity;
import com.selrirex.iart.ui.activity.UserGuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start, as the README's start command runs it: the server stand-in and the launcher
 * in Robolectric, from the splash through the guide to the main screen, printing what each shows.
 * Not a test of its own (surefire runs it only when asked for by name).
 */
public class Launch extends ServerTestCase {

    @Test
    public void run() throws Exception {
        System.out.println("Server stand-in at " + server.baseUrl());
        StateUpActivity splash = Robolectric.buildActivity(StateUpActivity.class).setup().get();
        settle();
        Button jump = (Button) splash.findViewById(R.id.btn_jump);
        System.out.println("[Splash] start image from " + server.store().obj("start_img").getString("img_src"));
        // Each pass sleeps one real second and then runs the main looper's pending work, so the
        // splash's timed steps happen until it finishes.
        while (!splash.isFinishing()) {
            Thread.sleep(1000);
            shadowOf(getMainLooper()).idle();
            System.out.println("[Splash] button: " + (jump.getVisibility() == View.VISIBLE ? jump.getText() : "(hidden)"));
        }
        // This is the intent the splash started; it decides whether the guide runs before the main
        // screen.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // When the guide does not run, the splash's intent goes straight to MainActivity.
        if (next.getComponent().getClassName().equals(UserGuideActivity.class.getName())) {
            UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class, next).setup().get();
            settle();
            View banner = guide.findViewById(R.id.sgb);
            ViewPager pager = findView(banner, ViewPager.class, null);
            System.out.println("[Guide] " + pager.getAdapter().getCount() + " pages; page 1 shows: " + texts(pager));
            findView(banner, TextView.class, "跳过").performClick();
            // The guide's own started intent replaces the splash's, so MainActivity is built from
            // whichever screen came last.
            next = shadowOf(guide).getNextStartedActivity();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        // Only dialogs still showing are printed and dismissed, so the tabs below can be clicked.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("[Main] dialog: " + texts(dialog.getWindow().getDecorView()));
                dialog.dismiss();
            }
        }
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tabs);
        // Each tab is clicked and settled before the content area is read, so the printed texts
        // belong to that tab.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((RadioButton) tabs.getChildAt(i)).performClick();
            settle();
            System.out.println("[Main] tab " + ((RadioButton) tabs.getChildAt(i)).getText() + ": "
                    + texts(main.findViewById(R.id.main_content)));
        }
    }

    /** The texts a user sees under root, in order. */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        // At most 25 texts are returned, as a view of the first entries.
        return out.size() > 25 ? out.subList(0, 25) : out;
    }

    private static void collect(View view, List<String> out) {
        // An invisible or gone view skips its whole subtree, and the rest are walked depth first,
        // so texts come in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
