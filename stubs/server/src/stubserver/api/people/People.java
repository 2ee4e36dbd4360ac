// Part of the server stand-in (replaces the app's server): follows between users and the user shapes of the people lists.
package stubserver.api.people;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Call;
import stubserver.Store;
import stubserver.api.account.Accounts;

public class People {

    /** Follow rows {user_id (follower), follow_user_id, post_time}, newest first, of the follower or of the followed. */
    static List<JSONObject> follows(Store s, String key, String uid) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : s.all("follows", key, uid)) out.add(0, f);
        return out;
    }

    /** Users uid follows (followers = false) or who follow uid (followers = true), newest first. */
    static List<JSONObject> users(Store s, String uid, boolean followers) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : follows(s, followers ? "follow_user_id" : "user_id", uid)) {
            JSONObject u = s.find("users", "user_id", f.get(followers ? "user_id" : "follow_user_id"));
            if (u != null) out.add(u);
        }
        return out;
    }

    static boolean following(Store s, String uid, Object other) {
        for (JSONObject f : s.all("follows", "user_id", uid)) if (String.valueOf(other).equals(f.getString("follow_user_id"))) return true;
        return false;
    }

    static JSONObject user(Store s, String id) {
        JSONObject u = s.find("users", "user_id", id);
        if (u == null) throw Call.fail("该用户不存在");
        return u;
    }

    /** {user_id, user_name, icon_src} as the notice and @-lists read a user. */
    static JSONObject brief(JSONObject u) {
        JSONObject o = new JSONObject(true);
        o.put("user_id", u.getString("user_id"));
        o.put("user_name", Accounts.str(u, "nickname"));
        o.put("icon_src", Accounts.str(u, "icon_src"));
        return o;
    }
}
