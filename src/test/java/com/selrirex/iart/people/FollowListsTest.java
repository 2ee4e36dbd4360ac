package com.selrirex.iart.people;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selrirex.iart.R;
import com.selrirex.iart.common.xlistview.XListView;
import com.selrirex.iart.usercenter.widget.FansListActivity;
import com.selrirex.iart.usercenter.widget.UserCenterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** C15: my fans list pages by 20 and says when there are no more. */
public class FollowListsTest extends PeopleTestCase {

    @Test
    public void fansListPages() {
        for (int i = 0; i < 23; i++) {
            JSONObject u = new JSONObject();
            u.put("mobile", "1390000" + (1000 + i));
            u.put("type", "1");
            u.put("nickname", "粉丝" + i);
            JSONObject f = new JSONObject();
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
        assertEquals(20, count(list));
        fans.onLoadMore();
        settle();
        assertEquals(25, count(list));
        assertEquals(row(list, "乐乐妈妈"), list.getAdapter().getCount() - 2);
        fans.onLoadMore();
        assertEquals("已经没有更多信息了", ShadowToast.getTextOfLatestToast());
    }

    private static int count(XListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
