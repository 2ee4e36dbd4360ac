/*
 * Seeds the fake server store with extra fans or relies on its existing follows. It opens the
 * user-centre lists through their buttons or the Goto routes and checks counts, paging and the
 * effect of an unfollow made on another screen. Counts leave out the XListView's header and footer
 * rows, which its adapter includes.
 */
package com.selrirex.iart.people;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.find.view.PeoplePageActivity;
import com.selrirex.iart.usercenter.widget.AttentionListActivity;
import com.selrirex.iart.usercenter.widget.FansListActivity;
import com.selrirex.iart.usercenter.widget.UserCenterActivity;
import com.selrirex.iart.utils.Goto;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** My fans list pages by 20 and says when there are no more; an unfollow lowers my followings. */
public class FollowListsTest extends PeopleTestCase {

    @Test
    public void fansListPages() {
        // Adds 23 users who each follow user 1. With the 2 fans already in the store that makes
        // 25, as the header text expects.
        for (int i = 0; i < 23; i++) {
            JSONObject u = new JSONObject();
            // Mobiles run from 13900001000 to 13900001022, so every inserted user has a different
            // number.
            u.put("mobile", "1390000" + (1000 + i));
            u.put("type", "1");
            u.put("nickname", "粉丝" + i);
            JSONObject f = new JSONObject();
            // insert returns the stored row, and its user_id becomes the follower.
            f.put("user_id", server.store().insert("users", "user_id", u).getString("user_id"));
            f.put("follow_user_id", "1");
            server.store().table("follows").add(f);
        }
        loginAs("1");
        UserCenterActivity centre = open(UserCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class));
        click(centre, R.id.tv_my_fs);
        FansListActivity fans = next(FansListActivity.class);
        assertEquals("共有25个粉丝", text(fans, R.id.txt_class_num));
        XListView list = (XListView) fans.findViewById(R.id.listview);
        // The first page holds 20 rows; one load-more adds the remaining 5, 25 in all.
        assertEquals(20, count(list));
        fans.onLoadMore();
        settle();
        assertEquals(25, count(list));
        // The existing fan 乐乐妈妈 must sit at the second-to-last adapter position.
        assertEquals(row(list, "乐乐妈妈"), list.getAdapter().getCount() - 2);
        fans.onLoadMore();
        // With all 25 already loaded, a further load only shows the no-more toast.
        assertEquals("已经没有更多信息了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unfollowingFromAPersonsPageLowersMyFollowings() {
        loginAs("2");
        // User 2 starts with two followings, and the later count shows user 3 is one of them.
        Goto.toMyAttentionActivity(host(), "2", true);
        AttentionListActivity followings = next(AttentionListActivity.class);
        assertEquals("共关注了2个人", text(followings, R.id.txt_class_num));
        Goto.toPeopleDetail(host(), "3", false);
        click(next(PeoplePageActivity.class), R.id.people_header_attention);
        // The followings screen was not reopened, so the new count shows it picked up the unfollow
        // made on the person page.
        assertEquals("共关注了1个人", text(followings, R.id.txt_class_num));
        assertEquals(1, count((XListView) followings.findViewById(R.id.listview)));
    }

    /**
     * Counts data rows only. For example, 22 adapter rows with one header and one footer give 20.
     */
    private static int count(XListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
