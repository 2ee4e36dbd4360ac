/*
 * Checks, while signed in as user 1, that user 3's page shows their header, follow and fan counts
 * and only their own posts, and that collecting it changes the button. The test then reaches the
 * same page again from the user centre's collection list. PeopleTestCase supplies the helpers used
 * for sign-in, navigation, clicks and row lookup.
 */
package com.selrirex.iart.people;

import android.content.Intent;
import android.view.View;

import com.selrirex.iart.R;
import com.selrirex.iart.find.view.PeoplePageActivity;
import com.selrirex.iart.usercenter.widget.MyCollectListActivity;
import com.selrirex.iart.usercenter.widget.UserCenterActivity;
import com.selrirex.iart.utils.Goto;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Another person's page shows their profile, counts and posts; collected, it is listed under my collections and opens again. */
public class PersonalPageTest extends PeopleTestCase {

    @Test
    public void aPersonsPageShowsTheirProfileAndPosts() {
        loginAs("1");
        // The false flag is passed as is; the test then expects the people page to be the next
        // activity started.
        Goto.toPeopleDetail(host(), "3", false);
        PeoplePageActivity page = next(PeoplePageActivity.class);
        assertTrue(texts(page.findViewById(R.id.action_bar)).contains("Ta的主页"));
        assertEquals("张老师", text(page, R.id.people_header_name));
        assertEquals("1", text(page, R.id.tv_attention_num));
        assertEquals("1", text(page, R.id.tv_fans_num));
        View list = page.findViewById(R.id.listview);
        assertTrue(row(list, "今天课上孩子们的国画小品，颜色很大胆。") > 0);
        // The list must hold this user's post and not the other one, so posts are filtered by
        // person and not shown from a shared feed.
        assertFalse(rows(list).toString().contains("周末在画室练习的静物素描"));

        click(page, R.id.people_header_collect);
        assertEquals("已收藏", text(page, R.id.people_header_collect));
        // The user centre is opened with a fresh explicit intent, not by navigating, so the
        // collected state must come from what the collect click stored.
        UserCenterActivity centre = open(UserCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class));
        click(centre, R.id.tv_my_collect);
        View collects = next(MyCollectListActivity.class).findViewById(R.id.listview);
        // The collection row is found by the person's name, so the collect list must show people
        // by name.
        tapRow(collects, row(collects, "张老师"));
        PeoplePageActivity again = next(PeoplePageActivity.class);
        assertEquals("张老师", text(again, R.id.people_header_name));
        // The button still reads as collected on a newly started page, so the state is reloaded
        // and not kept only in the first activity.
        assertEquals("已收藏", text(again, R.id.people_header_collect));
    }
}
