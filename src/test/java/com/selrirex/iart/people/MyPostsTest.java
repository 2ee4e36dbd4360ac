/*
 * Opens 我的主页 from the user centre as user 1. It checks that the person page this starts shows the
 * own-page title, hides the follow and collect bar, and lists user 1's posts with no row naming
 * 张老师.
 */
package com.selrirex.iart.people;

import android.content.Intent;
import android.view.View;

import com.selrirex.iart.R;
import com.selrirex.iart.find.view.PeoplePageActivity;
import com.selrirex.iart.usercenter.widget.UserCenterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** "我的主页" of the user centre lists my own posts, without the follow and collect buttons. */
public class MyPostsTest extends PeopleTestCase {

    @Test
    public void myPageListsMyPosts() {
        loginAs("1");
        UserCenterActivity centre = open(UserCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class));
        click(centre, R.id.btv_main_zy);
        PeoplePageActivity mine = next(PeoplePageActivity.class);
        assertTrue(texts(mine.findViewById(R.id.action_bar)).contains("我的主页"));
        // The bar must be GONE, which the texts helper also treats as not shown.
        assertEquals(View.GONE, mine.findViewById(R.id.ll_collect_attention).getVisibility());
        View list = mine.findViewById(R.id.listview);
        assertTrue(row(list, "周末在画室练习的静物素描，请老师们指点。") > 0);
        assertTrue(row(list, "每日一练：线条练习第6天。") > 0);
        assertFalse(rows(list).toString().contains("张老师"));
    }
}
