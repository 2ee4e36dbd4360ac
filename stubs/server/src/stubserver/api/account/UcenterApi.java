// Part of the server stand-in (replaces the app's server): app "ucenter", own profile calls (read, edit, teacher edit).
package stubserver.api.account;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stubserver.Call;

public class UcenterApi {

    public Object getUcenterInfoThree(Call c) {
        return Accounts.profile(c.store, c.user());
    }

    public Object editUserInfoThree(Call c) {
        JSONObject u = c.user();
        if (c.p.containsKey("nickname") && !c.has("nickname")) throw Call.fail("昵称不能为空");
        for (String k : new String[]{"nickname", "realname", "birthday", "address"})
            if (c.p.containsKey(k)) u.put(k, c.str(k));
        for (String k : new String[]{"sex", "identity", "province_id", "city_id", "district_id"})
            if (c.has(k)) u.put(k, c.str(k));
        if (c.file("icon_img") != null) u.put("icon_src", c.file("icon_img"));
        c.message = "修改资料成功";
        return Accounts.profile(c.store, u);
    }

    /** Teacher profile; each id of apply_agency_list becomes a pending application to that agency. */
    public Object editUserInfo(Call c) {
        JSONObject u = c.user();
        JSONObject t = c.store.find("teachers", "user_id", u.get("user_id"));
        if (!"2".equals(u.getString("type")) || t == null) throw Call.fail("只有老师账号可以修改老师资料");
        for (String k : new String[]{"realname", "address"})
            if (c.p.containsKey(k)) u.put(k, c.str(k));
        for (String k : new String[]{"sex", "province_id", "city_id", "district_id"})
            if (c.has(k)) u.put(k, c.str(k));
        for (String k : new String[]{"realname", "sex", "teach_age", "intro", "one_intro"})
            if (c.p.containsKey(k)) t.put(k, c.str(k));
        if (c.p.containsKey("teach_majors")) {
            JSONArray ids = new JSONArray();
            for (String id : c.str("teach_majors").split(",")) if (c.store.find("majors", "major_id", id.trim()) != null) ids.add(id.trim());
            t.put("teach_majors", ids);
        }
        if (c.file("icon_img") != null) {
            u.put("icon_src", c.file("icon_img"));
            t.put("photo", c.file("icon_img"));
        }
        for (String id : c.str("apply_agency_list").split(",")) {
            if (c.store.find("agencies", "agency_id", id.trim()) == null) continue;
            boolean pending = false;
            for (JSONObject r : c.store.all("teacher_agency_requests", "teacher_id", t.get("teacher_id")))
                pending |= id.trim().equals(r.getString("agency_id")) && "pending".equals(r.getString("status"));
            if (pending) continue;
            JSONObject r = new JSONObject(true);
            r.put("teacher_id", t.getString("teacher_id"));
            r.put("agency_id", id.trim());
            r.put("direction", "apply");
            r.put("status", "pending");
            r.put("apply_time", System.currentTimeMillis() / 1000);
            c.store.insert("teacher_agency_requests", "request_id", r);
        }
        c.message = "修改资料成功";
        return null;
    }
}
