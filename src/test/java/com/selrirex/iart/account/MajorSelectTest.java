/*
 * Tests the major picker opened from the new-teacher form while logged in as seeded user 5. Saving
 * with nothing ticked shows a toast and keeps the screen open, and ticking two majors returns them
 * to the form joined with "、" in the order they were ticked.
 */
package com.selrirex.iart.account;

import android.view.View;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.usercenter.widget.AddTeacherActivity;
import com.selrirex.iart.usercenter.widget.InfoEditMajorSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.selrirex.iart.account.LoginTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose majors for a teacher's profile (the agency's new-teacher form, Goto.toAddTeacher(ctx, "")); none chosen is refused. */
public class MajorSelectTest extends ServerTestCase {

    /**
     * The label found by its text may not take clicks itself, so the code climbs parents to the
     * nearest view with a click listener and taps the row that handles the choice.
     */
    private static void check(InfoEditMajorSelectActivity majors, String name) {
        View major = findView(majors.getWindow().getDecorView(), TextView.class, name);
        while (!major.hasOnClickListeners()) major = (View) major.getParent();
        tap(major);
    }

    @Test
    public void picksTwoMajors() {
        loginAs("5");
        AddTeacherActivity teacher = Robolectric.buildActivity(AddTeacherActivity.class).setup().get();
        settle();
        tap(teacher.findViewById(R.id.txt_teacher_major));
        InfoEditMajorSelectActivity majors = Robolectric.buildActivity(InfoEditMajorSelectActivity.class,
                shadowOf(teacher).getNextStartedActivity()).setup().get();
        // Settling lets the list of majors load from the server before any label is looked up by
        // text.
        settle();
        tap(majors.findViewById(R.id.right_txt));
        assertEquals("您还没有选择任何专业", ShadowToast.getTextOfLatestToast());
        assertFalse(majors.isFinishing());

        check(majors, "素描");
        check(majors, "钢琴");
        tap(majors.findViewById(R.id.right_txt));
        assertTrue(majors.isFinishing());
        // The form shows the chosen majors in tap order, separated by "、".
        assertEquals("素描、钢琴", ((TextView) teacher.findViewById(R.id.txt_teacher_major)).getText().toString());
    }
}
