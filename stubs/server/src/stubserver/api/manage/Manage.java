// Part of the server stand-in (replaces the app's server): the caller's own agency or teacher record, and the rows the management screens read.
package stubserver.api.manage;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stubserver.Call;
import stubserver.Store;
import stubserver.api.account.Accounts;

import static stubserver.api.account.Accounts.str;

class Manage {

    /** The caller's agency; a type 3 login only. */
    static JSONObject myAgency(Call c) {
        JSONObject u = c.user();
        JSONObject a = "3".equals(u.getString("type")) ? c.store.find("agencies", "user_id", u.get("user_id")) : null;
        if (a == null) throw Call.fail("只有机构账号可以进行此操作");
        return a;
    }

    /** The caller's teacher record; a type 2 login only. */
    static JSONObject myTeacher(Call c) {
        JSONObject u = c.user();
        JSONObject t = "2".equals(u.getString("type")) ? c.store.find("teachers", "user_id", u.get("user_id")) : null;
        if (t == null) throw Call.fail("只有老师账号可以进行此操作");
        return t;
    }

    static boolean isAgency(Call c) {
        return !"2".equals(c.user().getString("type"));
    }

    /** The caller's agency (type 3) or teacher record (type 2). */
    static JSONObject owner(Call c) {
        return isAgency(c) ? myAgency(c) : myTeacher(c);
    }

    /** A course the caller may manage: its agency's, or a teacher's own. */
    static JSONObject myCourse(Call c, String id) {
        JSONObject k = id.isEmpty() ? null : c.store.find("courses", "class_id", id);
        if (k == null) throw Call.fail("课程不存在");
        JSONObject o = owner(c);
        String key = isAgency(c) ? "agency_id" : "teacher_id";
        if (!o.getString(key).equals(String.valueOf(k.get(key)))) throw Call.fail("只能管理自己的课程");
        return k;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** MajorInfo rows {major_id, major, major_name} of major ids. */
    static JSONArray majors(Store s, Object ids) {
        JSONArray out = Accounts.majors(s, ids);
        for (Object m : out) ((JSONObject) m).put("major", ((JSONObject) m).getString("major_name"));
        return out;
    }

    /** AgencyBean keys of an agency (both name/id pairs). */
    static JSONObject agencyBean(Store s, JSONObject a) {
        JSONObject o = new JSONObject(true);
        o.put("id", a.getString("agency_id"));
        o.put("agency_id", a.getString("agency_id"));
        o.put("name", str(a, "agency_name"));
        o.put("agency_name", str(a, "agency_name"));
        o.put("agency_logo", str(a, "agency_logo"));
        o.put("address", Accounts.regionName(s, a.get("city_id")) + str(a, "address"));
        o.put("is_verify", Accounts.intOf(a.get("is_verify")));
        o.put("agency_major_list", majors(s, a.get("majors")));
        return o;
    }

    /** Pending request rows of (teacher, agency) in one direction. */
    static JSONObject pending(Store s, Object teacherId, Object agencyId, String direction) {
        for (JSONObject r : s.all("teacher_agency_requests", "teacher_id", teacherId))
            if (String.valueOf(agencyId).equals(r.getString("agency_id")) && direction.equals(r.getString("direction"))
                    && "pending".equals(r.getString("status"))) return r;
        return null;
    }

    /** Binds the teacher to the agency and closes their pending requests with it. */
    static void bind(Store s, JSONObject t, JSONObject a) {
        t.put("agency_id", a.getString("agency_id"));
        for (JSONObject r : s.all("teacher_agency_requests", "teacher_id", t.get("teacher_id")))
            if (a.getString("agency_id").equals(r.getString("agency_id")) && "pending".equals(r.getString("status")))
                r.put("status", "accepted");
    }
}
