package com.selrirex.iart.find;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.selrirex.iart.R;
import com.selrirex.iart.ServerTestCase;
import com.selrirex.iart.find.view.AgencyActivity;
import com.selrirex.iart.find.view.TeacherActivity_715;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F9: an agency teacher's page from the agency page, collected as type 13. */
public class AgencyTeacherTest extends ServerTestCase {

    @Test
    public void showsAndCollectsTheAgencyTeacher() {
        AgencyActivity agency = AgencyDetailTest.openAgency();
        ((ListView) agency.findViewById(R.id.lv_teacher)).performItemClick(null, 1, 0);
        Intent intent = shadowOf(agency).getNextStartedActivity();
        assertEquals(TeacherActivity_715.class.getName(), intent.getComponent().getClassName());
        loginAs("2");
        TeacherActivity_715 teacher = Robolectric.buildActivity(TeacherActivity_715.class, intent).setup().get();
        settle();
        assertEquals("刘书远", ((TextView) teacher.findViewById(R.id.agency_teacher_name_tv)).getText().toString());
        assertEquals("授课专业：软笔书法", ((TextView) teacher.findViewById(R.id.agency_teacher_sc_tv)).getText().toString());
        teacher.findViewById(R.id.teacher_collect_img).performClick();
        settle();
        assertTrue(teacher.findViewById(R.id.teacher_collect_img).isSelected());
        assertEquals("13", server.store().find("collects", "user_id", "2").getString("type"));
    }
}
