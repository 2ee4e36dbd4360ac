// Part of the server stand-in (replaces the app's server): users, tokens, SMS codes and profile shapes, shared by the handlers.
package stubserver.api.account;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.UUID;

import stubserver.Call;
import stubserver.Store;

public class Accounts {

    static final long SMS_TTL = 10 * 60 * 1000L;

    public static JSONObject userByMobile(Store s, String mobile) {
        return s.find("users", "mobile", mobile);
    }

    public static String issueToken(Store s, JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JSONObject t = new JSONObject(true);
        t.put("token", token);
        t.put("user_id", u.getString("user_id"));
        s.table("tokens").add(t);
        return token;
    }

    /** UserBean of the login/register replies, with a fresh token. */
    public static JSONObject login(Call c, JSONObject u) {
        if (c.has("push_alias")) u.put("push_alias", c.str("push_alias"));
        if (c.has("app_version")) u.put("app_version", c.str("app_version"));
        JSONObject b = new JSONObject(true);
        b.put("user_id", u.getString("user_id"));
        b.put("token", issueToken(c.store, u));
        b.put("type", u.getString("type"));
        b.put("realname", str(u, "realname"));
        b.put("nickname", str(u, "nickname"));
        b.put("icon_src", str(u, "icon_src"));
        b.put("mobile", u.getString("mobile"));
        JSONObject agency = agencyOf(c.store, u);
        b.put("agency_id", agency == null ? "" : agency.getString("agency_id"));
        b.put("agency_name", agency == null ? "" : str(agency, "agency_name"));
        b.put("teacher_id", str(u, "teacher_id"));
        b.put("is_bind", 1);
        return b;
    }

    /** A type 3 user's own agency, or the agency a type 2 user's teacher record is bound to. */
    public static JSONObject agencyOf(Store s, JSONObject u) {
        if ("3".equals(u.getString("type"))) return s.find("agencies", "user_id", u.get("user_id"));
        JSONObject t = s.find("teachers", "user_id", u.get("user_id"));
        return t == null ? null : s.find("agencies", "agency_id", t.get("agency_id"));
    }

    public static String newSmsCode(Store s, String mobile, String type) {
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        JSONObject row = new JSONObject(true);
        row.put("mobile", mobile);
        row.put("type", type);
        row.put("code", code);
        row.put("expires", System.currentTimeMillis() + SMS_TTL);
        s.table("sms_codes").add(row);
        System.out.println("SMS " + mobile + " " + type + " " + code);
        return code;
    }

    /** Checks and uses up the latest code of (mobile, type). */
    public static void checkSmsCode(Store s, String mobile, String type, String code) {
        List<JSONObject> rows = s.table("sms_codes");
        for (int i = rows.size() - 1; i >= 0; i--) {
            JSONObject r = rows.get(i);
            if (!mobile.equals(r.getString("mobile")) || !type.equals(r.getString("type"))) continue;
            if (!r.getString("code").equals(code)) break;
            rows.remove(i);
            if (r.getLongValue("expires") < System.currentTimeMillis()) throw Call.fail("验证码已过期，请重新获取");
            return;
        }
        throw Call.fail("验证码错误");
    }

    public static JSONObject binding(Store s, String thirdType, String uuid) {
        for (JSONObject b : s.table("third_bindings"))
            if (thirdType.equals(b.getString("third_type")) && uuid.equals(b.getString("uuid"))) return b;
        return null;
    }

    public static JSONObject bindingOfUser(Store s, Object userId, String thirdType) {
        for (JSONObject b : s.all("third_bindings", "user_id", userId))
            if (thirdType.equals(b.getString("third_type"))) return b;
        return null;
    }

    public static JSONObject newUser(Store s, String mobile, String password, String type) {
        JSONObject u = new JSONObject(true);
        u.put("mobile", mobile);
        u.put("password", password);
        u.put("type", type);
        u.put("nickname", "用户" + mobile.substring(mobile.length() - 4));
        u.put("identity", type);
        s.insert("users", "user_id", u);
        if ("2".equals(type)) {
            JSONObject t = new JSONObject(true);
            t.put("user_id", u.getString("user_id"));
            t.put("agency_id", "0");
            t.put("teach_majors", new JSONArray());
            u.put("teacher_id", s.insert("teachers", "teacher_id", t).getString("teacher_id"));
        } else if ("3".equals(type)) {
            JSONObject a = new JSONObject(true);
            a.put("user_id", u.getString("user_id"));
            a.put("agency_name", "");
            a.put("is_verify", "0");
            a.put("verify_states", 0);
            a.put("majors", new JSONArray());
            u.put("agency_id", s.insert("agencies", "agency_id", a).getString("agency_id"));
        }
        return u;
    }

    public static String str(JSONObject o, String key) {
        String v = o == null ? null : o.getString(key);
        return v == null ? "" : v;
    }

    public static String sexText(Object sex) {
        return "1".equals(String.valueOf(sex)) ? "男" : "2".equals(String.valueOf(sex)) ? "女" : "保密";
    }

    public static String regionName(Store s, Object id) {
        return str(s.find("regions", "region_id", id), "name");
    }

    public static int intOf(Object v) {
        try {
            return Integer.parseInt(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** MajorInfo rows for a list (or comma text) of major ids. */
    public static JSONArray majors(Store s, Object ids) {
        JSONArray out = new JSONArray();
        Iterable<?> list = ids instanceof List ? (List<?>) ids : ids == null ? new JSONArray()
                : java.util.Arrays.asList(String.valueOf(ids).split(","));
        for (Object id : list) {
            JSONObject m = s.find("majors", "major_id", String.valueOf(id).trim());
            if (m != null) out.add(majorInfo(s, m));
        }
        return out;
    }

    public static JSONObject majorInfo(Store s, JSONObject m) {
        JSONObject o = new JSONObject(true);
        o.put("major_id", m.getString("major_id"));
        o.put("major_name", m.getString("major_name"));
        o.put("major", m.getString("major_name"));
        o.put("icon_src", str(m, "icon_src"));
        o.put("tag_name", str(s.find("major_tags", "tag_id", m.get("tag_id")), "tag_name"));
        return o;
    }

    /** Unread notices: rows of "notices" with to_user_id empty (everyone) or the user, not in read_by / deleted_by. */
    static int unreadNotices(Store s, String uid) {
        int n = 0;
        for (JSONObject r : s.table("notices")) {
            String to = str(r, "to_user_id");
            JSONArray read = r.getJSONArray("read_by"), deleted = r.getJSONArray("deleted_by");
            if ((to.isEmpty() || to.equals(uid)) && (read == null || !read.contains(uid)) && (deleted == null || !deleted.contains(uid))) n++;
        }
        return n;
    }

    /** ucenter/getUcenterInfoThree shape: UserInfoEditCommer, plus TeacherEditBean / AgenceEditBean fields by user type. */
    public static JSONObject profile(Store s, JSONObject u) {
        String uid = u.getString("user_id"), type = u.getString("type");
        JSONObject info = new JSONObject(true);
        info.put("member_id", uid);
        info.put("mobile", u.getString("mobile"));
        info.put("icon_src", str(u, "icon_src"));
        info.put("nickname", str(u, "nickname"));
        info.put("realname", str(u, "realname"));
        info.put("sex", sexText(u.get("sex")));
        info.put("birthday", str(u, "birthday"));
        info.put("identity", intOf(u.containsKey("identity") ? u.get("identity") : type));
        info.put("address", str(u, "address"));
        region(s, u, info);
        int applies = 0;
        if ("2".equals(type)) {
            JSONObject t = s.find("teachers", "user_id", uid);
            JSONObject a = t == null ? null : s.find("agencies", "agency_id", t.get("agency_id"));
            info.put("teacher_id", intOf(str(t, "teacher_id")));
            info.put("teach_majors", majors(s, t == null ? null : t.get("teach_majors")));
            info.put("agency_id", intOf(str(a, "agency_id")));
            info.put("agency_name", str(a, "agency_name"));
            info.put("teach_age", str(t, "teach_age"));
            info.put("one_intro", str(t, "one_intro"));
            info.put("intro", str(t, "intro"));
            JSONArray applied = new JSONArray();
            for (JSONObject r : s.all("teacher_agency_requests", "teacher_id", str(t, "teacher_id"))) {
                if (!"pending".equals(r.getString("status"))) continue;
                if ("invite".equals(r.getString("direction"))) applies++;
                JSONObject ag = s.find("agencies", "agency_id", r.get("agency_id"));
                if (ag == null || !"apply".equals(r.getString("direction"))) continue;
                JSONObject b = new JSONObject(true);
                b.put("agency_id", ag.getString("agency_id"));
                b.put("id", ag.getString("agency_id"));
                b.put("agency_name", str(ag, "agency_name"));
                b.put("name", str(ag, "agency_name"));
                applied.add(b);
            }
            info.put("apply_agency_list", applied);
        } else if ("3".equals(type)) {
            JSONObject a = s.find("agencies", "user_id", uid);
            for (String k : new String[]{"agency_id", "agency_name", "short_name", "type_name", "contact", "hotline", "intro", "card_photo", "card_num", "is_verify"})
                info.put(k, str(a, k));
            info.put("verify_states", a == null ? 0 : a.getIntValue("verify_states"));
            info.put("agency_major_list", majors(s, a == null ? null : a.get("majors")));
            for (JSONObject r : s.all("teacher_agency_requests", "agency_id", str(a, "agency_id")))
                if ("pending".equals(r.getString("status")) && "apply".equals(r.getString("direction"))) applies++;
        }
        JSONObject o = new JSONObject(true);
        o.put("type", intOf(type));
        o.put("is_perfected", str(u, "nickname").isEmpty() || str(u, "realname").isEmpty() || intOf(u.get("province_id")) == 0 ? 0 : 1);
        o.put("notice_tip_num", unreadNotices(s, uid));
        o.put("agency_apply_num", applies);
        o.put("grade_tip_num", 0);
        o.put("activity_tip_num", 0);
        o.put("consult_tip_num", 0);
        o.put("info", info);
        return o;
    }

    static void region(Store s, JSONObject from, JSONObject info) {
        String p = regionName(s, from.get("province_id")), c = regionName(s, from.get("city_id")), d = regionName(s, from.get("district_id"));
        info.put("province", p);
        info.put("city", c);
        info.put("district", d);
        info.put("province_id", intOf(from.get("province_id")));
        info.put("city_id", intOf(from.get("city_id")));
        info.put("district_id", intOf(from.get("district_id")));
        info.put("admin_address", p + c + d);
    }
}
