// Part of the server stand-in (replaces the app's server): app "userDynamicNew", the people side of the art circle —
// follow / unfollow, who praised a post, the circle notice lists.
package stubserver.api.people;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Call;
import stubserver.Store;
import stubserver.api.account.Accounts;
import stubserver.api.circle.Circle;

public class UserDynamicNewApi {

    public Object follow(Call c) {
        String uid = c.uid(), other = c.require("follow_user_id", "缺少关注对象");
        People.user(c.store, other);
        if (uid.equals(other)) throw Call.fail("不能关注自己");
        if (!People.following(c.store, uid, other)) {
            JSONObject f = new JSONObject(true);
            f.put("user_id", uid);
            f.put("follow_user_id", other);
            f.put("post_time", Circle.now());
            c.store.table("follows").add(f);
            Circle.notice(c.store, other, uid, 2, "", uid, 0, "关注了你");
        }
        c.message = "关注成功";
        return null;
    }

    public Object unFollow(Call c) {
        String uid = c.uid(), other = c.require("follow_user_id", "缺少关注对象");
        c.store.table("follows").removeIf(f -> uid.equals(f.getString("user_id")) && other.equals(f.getString("follow_user_id")));
        c.message = "取消关注成功";
        return null;
    }

    /** PraiseListBean: the praisers of a post, newest first. */
    public Object getPraiseUserList(Call c) {
        JSONObject d = Circle.dynamic(c.store, c.require("dynamic_id", "缺少动态id"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : Circle.praises(c.store, d.getString("dynamic_id"))) {
            JSONObject u = c.store.find("users", "user_id", p.get("user_id"));
            if (u == null) continue;
            JSONObject o = People.brief(u);
            o.put("user_id", u.getIntValue("user_id"));
            o.put("date", Accounts.str(p, "time"));
            rows.add(o);
        }
        return c.page(rows);
    }

    /** {list}: type 2 new followers, type 1 comments, replies, mentions and praises; newest first; read once listed. */
    public Object getDynamicNoticeList(Call c) {
        String uid = c.uid();
        boolean follows = "2".equals(c.str("type"));
        JSONArray list = new JSONArray();
        for (JSONObject n : c.store.all("circle_notices", "to_user_id", uid)) {
            if ((n.getIntValue("type") == 2) != follows) continue;
            list.add(0, item(c.store, n));
            n.put("is_read", 1);
        }
        JSONObject o = new JSONObject(true);
        o.put("list", list);
        return o;
    }

    /** CirclePointsInfo / NotCircleMessageInfo of a notice; right_* show the post (its first picture, else its text). */
    private static JSONObject item(Store s, JSONObject n) {
        JSONObject actor = s.find("users", "user_id", n.get("user_id"));
        JSONObject d = s.find("dynamics", "dynamic_id", n.get("dynamic_id"));
        JSONArray imgs = d == null ? null : d.getJSONArray("dynamic_imgs");
        JSONObject o = new JSONObject(true);
        o.put("sys_notice_id", Accounts.str(n, "notice_id"));
        o.put("user_name", Accounts.str(actor, "nickname"));
        o.put("icon_src", Accounts.str(actor, "icon_src"));
        o.put("content", Accounts.str(n, "content"));
        o.put("post_time", Accounts.str(n, "post_time"));
        o.put("type", n.getIntValue("type"));
        o.put("is_reply", n.getIntValue("is_reply"));
        o.put("dynamic_id", Accounts.intOf(n.get("dynamic_id")));
        o.put("main_id", Accounts.intOf(n.get("main_id")));
        o.put("is_have_vedio", d != null && !Accounts.str(d, "dynamic_vedio").isEmpty() ? 1 : 2);
        o.put("right_content", Accounts.str(d, "content"));
        o.put("right_img_src", imgs == null || imgs.isEmpty() ? "" : imgs.getString(0));
        o.put("html_url", "");
        o.put("is_read", n.getIntValue("is_read"));
        return o;
    }
}
