/*
 * As user 1, follows and then unfollows user 3 from that person's page, checking the button label
 * and toast at each step. It also checks that the two lists now name each side, and that the
 * follows table is cleared afterwards. A second test taps follow while logged out. Each list
 * screen is started from the open person page and read with the shared rows helper.
 */
package com.selrirex.iart.people;

import com.selrirex.iart.R;
import com.selrirex.iart.find.view.PeoplePageActivity;
import com.selrirex.iart.ui.activity.LoginActivity;
import com.selrirex.iart.usercenter.widget.AttentionListActivity;
import com.selrirex.iart.usercenter.widget.FansListActivity;
import com.selrirex.iart.utils.Goto;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A user follows another from that person's page; the fans and followings lists show it; unfollow undoes it; logged out, it asks to log in. */
public class FollowTest extends PeopleTestCase {

    @Test
    public void followFromThePersonsPageThenUnfollow() {
        loginAs("1");
        Goto.toPeopleDetail(host(), "3", false);
        PeoplePageActivity page = next(PeoplePageActivity.class);
        assertEquals("关注", text(page, R.id.people_header_attention));

        click(page, R.id.people_header_attention);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", text(page, R.id.people_header_attention));

        // User 3's fans must include user 1's nickname, 小明同学, and user 1's followings must include
        // user 3's, 张老师.
        Goto.toMyFansListActivity(page, "3", false);
        FansListActivity fans = next(FansListActivity.class);
        assertTrue(rows(fans.findViewById(R.id.listview)).toString().contains("小明同学"));
        Goto.toMyAttentionActivity(page, "1", true);
        AttentionListActivity followings = next(AttentionListActivity.class);
        assertTrue(rows(followings.findViewById(R.id.listview)).toString().contains("张老师"));

        // A second tap on the same button unfollows, after which no row from user 1 to user 3 may
        // remain.
        click(page, R.id.people_header_attention);
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("关注", text(page, R.id.people_header_attention));
        assertTrue(server.store().all("follows", "user_id", "1").stream().noneMatch(f -> "3".equals(f.getString("follow_user_id"))));
    }

    @Test
    public void followingNeedsLogin() {
        // No loginAs here, so the tap must start LoginActivity, and user 3 keeps the single
        // follower the store already had.
        Goto.toPeopleDetail(host(), "3", false);
        PeoplePageActivity page = next(PeoplePageActivity.class);
        click(page, R.id.people_header_attention);
        next(LoginActivity.class);
        assertTrue(server.store().all("follows", "follow_user_id", "3").size() == 1);
    }
}
