// Part of the server stand-in (replaces the app's server): app "ucenter", a teacher's or student's public page and the caller's collects.
package stubserver.api.find;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Call;
import stubserver.Store;
import stubserver.api.account.Accounts;

import static stubserver.api.account.Accounts.str;

public class UcenterApi {

    /** TeacherResponse{type, info: TeacherAndStudent}: type 2 a teacher by teacher id, type 1 a student by user id; collect flag 0/1 (type 5). */
    public Object getOtherHomeInfo(Call c) {
        Store s = c.store;
        boolean teacher = !"1".equals(c.str("type"));
        JSONObject t = teacher ? Finds.require(s, "teachers", "teacher_id", c.str("type_id"), "老师") : null;
        JSONObject u = teacher ? s.find("users", "user_id", t.get("user_id")) : Finds.require(s, "users", "user_id", c.str("type_id"), "用户");
        JSONObject a = teacher ? s.find("agencies", "agency_id", t.get("agency_id")) : null;
        JSONObject i = new JSONObject(true);
        i.put("realname", teacher ? str(t, "realname") : str(u, "realname"));
        i.put("nickname", str(u, "nickname"));
        i.put("user_name", u == null ? i.getString("realname") : str(u, "nickname"));
        i.put("mobile", u == null ? str(t, "mobile") : u.getString("mobile"));
        i.put("icon_src", teacher && !str(t, "photo").isEmpty() ? str(t, "photo") : str(u, "icon_src"));
        i.put("sex", Accounts.sexText(teacher ? t.get("sex") : u.get("sex")));
        JSONObject place = u == null ? new JSONObject() : u;
        i.put("province", Accounts.regionName(s, place.get("province_id")));
        i.put("city", Accounts.regionName(s, place.get("city_id")));
        i.put("city_name", i.getString("city"));
        i.put("address", str(u, "address"));
        i.put("is_v", u == null ? 0 : u.getIntValue("is_v"));
        i.put("is_bind_agency", a == null ? 0 : 1);
        i.put("agency_id", a == null ? "" : a.getString("agency_id"));
        i.put("agency_name", str(a, "agency_name"));
        i.put("agency_address", a == null ? "" : Finds.area(s, a) + str(a, "address"));
        if (teacher) {
            i.put("teach_age", str(t, "teach_age"));
            i.put("intro", str(t, "intro"));
            i.put("teach_majors", Finds.agencyMajors(s, t.get("teach_majors")));
            i.put("intro_html", Finds.page(s, "teacher-" + t.getString("teacher_id"), str(t, "realname"), str(t, "intro")));
            i.put("share_url", i.getString("intro_html"));
            i.put("is_collect", Finds.collected(c, "5", t.get("teacher_id")) ? 1 : 0);
        } else {
            i.put("is_collect", Finds.collected(c, "11", u.get("user_id")) ? 1 : 0);
        }
        JSONObject o = new JSONObject(true);
        o.put("type", teacher ? 2 : 1);
        o.put("info", i);
        return o;
    }

    /** CollectBean: the caller's collects of every type, newest first, with the target's title and cover. */
    public Object getMyCollectList(Call c) {
        Store s = c.store;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : s.all("collects", "user_id", c.uid())) {
            String[] t = Finds.target(r.getString("type"));
            JSONObject target = Finds.collectTarget(s, r.getString("type"), r.get("type_id"));
            if (t == null || target == null) continue;
            JSONObject o = new JSONObject(true);
            o.put("type", Finds.num(r.get("type")));
            o.put("type_id", Finds.num(r.get("type_id")));
            o.put("title", str(target, t[3]));
            o.put("cover_url", str(target, t[4]));
            o.put("post_time", str(r, "post_time"));
            JSONObject owner = s.find("agencies", "agency_id", target.get("agency_id"));
            if (owner == null) owner = s.find("users", "user_id", target.get("user_id"));
            o.put("user_name", owner == null ? "" : owner.containsKey("agency_name") ? str(owner, "agency_name") : str(owner, "nickname"));
            JSONObject field = new JSONObject(true);
            field.put("is_have_vedio", "2".equals(str(target, "dynamic_type")) ? 1 : 2);
            field.put("is_bind_agency", s.find("agencies", "agency_id", target.get("agency_id")) == null ? 0 : 1);
            o.put("field", field);
            rows.add(0, o);
        }
        return c.page(rows);
    }
}
