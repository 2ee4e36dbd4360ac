// Part of the server stand-in (replaces the app's server): app "ucenter", a person's public page with their posts.
package stubserver.api.people;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Call;
import stubserver.Store;
import stubserver.api.account.Accounts;
import stubserver.api.circle.Circle;

public class UcenterApi {

    /** PeoplePageBean {info: PeoplePageUserInfo, dynamic_list: page of CircleInfo}; uid, or member_id from a collect. */
    public Object getUserMainInfo(Call c) {
        String id = c.has("uid") ? c.str("uid") : c.require("member_id", "缺少用户id");
        JSONObject u = People.user(c.store, id), viewer = c.optUser();
        String uid = u.getString("user_id"), me = viewer == null ? null : viewer.getString("user_id");
        JSONObject teacher = c.store.find("teachers", "user_id", uid);
        JSONObject info = new JSONObject(true);
        info.put("user_id", uid);
        info.put("member_id", uid);
        info.put("nickname", Accounts.str(u, "nickname"));
        info.put("sex", Accounts.sexText(u.get("sex")));
        info.put("one_intro", teacher != null ? Accounts.str(teacher, "one_intro") : Accounts.str(u, "one_intro"));
        info.put("icon_src", Accounts.str(u, "icon_src"));
        info.put("province", Accounts.regionName(c.store, u.get("province_id")));
        info.put("city", Accounts.regionName(c.store, u.get("city_id")));
        info.put("is_attention", me != null && People.following(c.store, me, uid) ? 1 : 0);
        info.put("attention", String.valueOf(c.store.all("follows", "user_id", uid).size()));
        info.put("fans", String.valueOf(c.store.all("follows", "follow_user_id", uid).size()));
        info.put("is_v", u.getIntValue("is_v"));
        info.put("identity", Accounts.intOf(u.containsKey("identity") ? u.get("identity") : u.get("type")));
        info.put("is_collect", me != null && collected(c.store, me, "11", uid) ? 1 : 0);
        JSONObject o = new JSONObject(true);
        o.put("info", info);
        o.put("dynamic_list", c.page(posts(c.store, uid, "", viewer)));
        return o;
    }

    /** CircleInfo of a user's posts (of one tag when set), newest first. */
    static List<JSONObject> posts(Store s, String uid, String tagId, JSONObject viewer) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : Circle.posts(s, tagId, false)) if (uid.equals(d.getString("user_id"))) out.add(Circle.info(s, d, viewer));
        return out;
    }

    static boolean collected(Store s, String uid, String type, String typeId) {
        for (JSONObject r : s.all("collects", "user_id", uid))
            if (type.equals(r.getString("type")) && typeId.equals(r.getString("type_id"))) return true;
        return false;
    }
}
