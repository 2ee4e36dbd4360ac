// Part of the server stand-in (replaces the app's server): agencies, teachers, courses, schools, collects and ratings as the find calls show them.
package stubserver.api.find;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import stubserver.Call;
import stubserver.Store;
import stubserver.api.account.Accounts;

import static stubserver.api.account.Accounts.str;

public class Finds {

    /** Collect type -> {table, id key, title key, cover key} of its target. */
    static final String[][] COLLECT_TARGETS = {
            {"1", "campaigns", "activity_id", "title", "cover_src"}, {"10", "campaigns", "activity_id", "title", "cover_src"},
            {"2", "dynamics", "dynamic_id", "content", "dynamic_vedio_cover"}, {"9", "dynamics", "dynamic_id", "content", "cover"},
            {"3", "ceo_courses", "ceo_id", "title", "cover_src"}, {"7", "today_history", "today_history_id", "title", "cover_src"},
            {"4", "agencies", "agency_id", "agency_name", "agency_logo"}, {"8", "agencies", "agency_id", "agency_name", "agency_logo"},
            {"5", "teachers", "teacher_id", "realname", "photo"}, {"13", "teachers", "teacher_id", "realname", "photo"},
            {"6", "schools", "school_id", "school_name", "school_logo"}, {"11", "users", "user_id", "nickname", "icon_src"},
            {"12", "courses", "class_id", "title", "cover_url"}};

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String[] target(String type) {
        for (String[] t : COLLECT_TARGETS) if (t[0].equals(type)) return t;
        return null;
    }

    static JSONObject collectTarget(Store s, String type, Object typeId) {
        String[] t = target(type);
        return t == null ? null : s.find(t[1], t[2], typeId);
    }

    static boolean collected(Call c, String type, Object typeId) {
        JSONObject u = c.optUser();
        if (u == null) return false;
        for (JSONObject r : c.store.all("collects", "user_id", u.get("user_id")))
            if (type.equals(r.getString("type")) && String.valueOf(typeId).equals(r.getString("type_id"))) return true;
        return false;
    }

    /** GroupHours rows {package_id:int, class_num, price, old_price} of a course. */
    static JSONArray packages(Store s, Object classId) {
        JSONArray out = new JSONArray();
        for (JSONObject p : s.all("course_packages", "class_id", classId)) {
            JSONObject g = new JSONObject(true);
            g.put("package_id", num(p.get("package_id")));
            for (String k : new String[]{"class_num", "price", "old_price"}) g.put(k, str(p, k));
            out.add(g);
        }
        return out;
    }

    static int num(Object v) {
        return Accounts.intOf(v);
    }

    /** AgencyMajor rows {major_id:int, major} of major ids. */
    static JSONArray agencyMajors(Store s, Object ids) {
        JSONArray out = new JSONArray();
        for (Object m : Accounts.majors(s, ids)) {
            JSONObject mi = (JSONObject) m, o = new JSONObject(true);
            o.put("major_id", num(mi.get("major_id")));
            o.put("major", mi.getString("major_name"));
            o.put("major_name", mi.getString("major_name"));
            out.add(o);
        }
        return out;
    }

    static String majorNames(Store s, Object ids) {
        StringBuilder b = new StringBuilder();
        for (Object m : Accounts.majors(s, ids)) b.append(b.length() == 0 ? "" : " ").append(((JSONObject) m).getString("major_name"));
        return b.toString();
    }

    static List<JSONObject> teachersOf(Store s, Object agencyId) {
        return s.all("teachers", "agency_id", agencyId);
    }

    static List<JSONObject> coursesOf(Store s, String key, Object id, boolean ongoingOnly) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject k : s.all("courses", key, id)) if (!ongoingOnly || "1".equals(str(k, "state"))) out.add(k);
        return out;
    }

    /** Whole metres between the row's lat/lng and the asked point, or 0 without one. */
    static int distance(Call c, JSONObject row) {
        if (!c.has("lng") || !c.has("lat") || row == null || row.get("lat") == null) return 0;
        try {
            double lat1 = Math.toRadians(Double.parseDouble(c.str("lat"))), lat2 = Math.toRadians(row.getDoubleValue("lat"));
            double dLng = Math.toRadians(row.getDoubleValue("lng") - Double.parseDouble(c.str("lng")));
            double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String area(Store s, JSONObject row) {
        return Accounts.regionName(s, row.get("province_id")) + Accounts.regionName(s, row.get("city_id")) + Accounts.regionName(s, row.get("district_id"));
    }

    static JSONObject agencyBean(Call c, JSONObject a) {
        JSONObject o = new JSONObject(true);
        o.put("id", a.getString("agency_id"));
        o.put("agency_id", a.getString("agency_id"));
        o.put("name", str(a, "agency_name"));
        o.put("agency_name", str(a, "agency_name"));
        o.put("user_id", str(a, "user_id"));
        o.put("agency_logo", str(a, "agency_logo"));
        o.put("icon_src", str(a, "agency_logo"));
        o.put("intro", str(a, "intro"));
        o.put("hotline", str(a, "hotline"));
        o.put("contact", str(a, "contact"));
        o.put("address", str(a, "address"));
        o.put("admin_address", area(c.store, a));
        o.put("distance", distance(c, a));
        o.put("is_verify", num(a.get("is_verify")));
        o.put("teacher_count", teachersOf(c.store, a.get("agency_id")).size());
        o.put("view_num", num(a.get("view_num")));
        o.put("praise_num", num(a.get("praise_num")));
        o.put("is_collect", collected(c, "4", a.get("agency_id")) ? 1 : 0);
        o.put("agency_major_list", agencyMajors(c.store, a.get("majors")));
        return o;
    }

    /** TeacherBean / find AgencyTeacherBean / AgencyTeacherInfo keys of one teacher record. */
    static JSONObject teacherBean(Call c, JSONObject t) {
        Store s = c.store;
        JSONObject u = s.find("users", "user_id", t.get("user_id"));
        JSONObject a = s.find("agencies", "agency_id", t.get("agency_id"));
        String photo = str(t, "photo").isEmpty() ? str(u, "icon_src") : str(t, "photo");
        JSONObject o = new JSONObject(true);
        o.put("teacher_id", num(t.get("teacher_id")));
        o.put("realname", str(t, "realname"));
        o.put("teacher_name", str(t, "realname"));
        o.put("icon_src", photo);
        o.put("photo", photo);
        o.put("photo_url", photo);
        o.put("background_img", "/files/photo.png");
        o.put("sex", num(t.get("sex")));
        o.put("mobile", u == null ? str(t, "mobile") : u.getString("mobile"));
        o.put("intro", str(t, "intro"));
        o.put("one_intro", str(t, "one_intro"));
        o.put("teach_age", str(t, "teach_age"));
        o.put("teach_majors", agencyMajors(s, t.get("teach_majors")));
        o.put("teach_major_list", agencyMajors(s, t.get("teach_majors")));
        o.put("major_names", majorNames(s, t.get("teach_majors")));
        o.put("agency_id", a == null ? "" : a.getString("agency_id"));
        o.put("agency_name", str(a, "agency_name"));
        o.put("agency_logo", str(a, "agency_logo"));
        o.put("is_bind_agency", a == null ? 0 : 1);
        o.put("view_num", str(t, "view_num").isEmpty() ? "0" : str(t, "view_num"));
        o.put("praise_num", str(t, "praise_num").isEmpty() ? "0" : str(t, "praise_num"));
        o.put("add_time", str(t, "add_time"));
        return o;
    }

    /** Course / ClassBean / CourseInfo keys of one course (id and class_id both the class id). */
    static JSONObject courseRow(Call c, JSONObject k) {
        Store s = c.store;
        JSONObject a = s.find("agencies", "agency_id", k.get("agency_id"));
        JSONObject t = s.find("teachers", "teacher_id", k.get("teacher_id"));
        JSONObject o = new JSONObject(true);
        o.put("id", num(k.get("class_id")));
        o.put("class_id", num(k.get("class_id")));
        o.put("title", str(k, "title"));
        o.put("cover_url", str(k, "cover_url"));
        o.put("cover_src", str(k, "cover_url"));
        o.put("price", str(k, "price"));
        o.put("type", num(k.get("type")));
        o.put("type_name", str(k, "type_name"));
        o.put("teach_time", str(k, "teach_time"));
        o.put("class_time", str(k, "class_time"));
        o.put("class_num", num(k.get("class_num")));
        o.put("user_num", str(k, "user_num"));
        o.put("try_num", str(k, "try_num"));
        o.put("state", num(k.get("state")));
        o.put("agency_name", str(a, "agency_name"));
        o.put("agency_user_id", num(a == null ? null : a.get("user_id")));
        o.put("teacher_name", str(t, "realname"));
        o.put("teach_name", str(t, "realname"));
        o.put("area", area(s, k));
        o.put("address", str(k, "address"));
        int d = distance(c, a);
        o.put("distance", d == 0 ? "" : d >= 1000 ? String.format("%.1fkm", d / 1000.0) : d + "m");
        o.put("post_time", str(k, "post_time"));
        return o;
    }

    static List<JSONObject> evaluations(Store s, String type, Object typeId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : s.table("evaluations")) {
            boolean course = "3".equals(type) || "4".equals(type);
            boolean sameType = course ? "3".equals(e.getString("type")) || "4".equals(e.getString("type")) : type.equals(e.getString("type"));
            if (sameType && String.valueOf(typeId).equals(e.getString("type_id"))) out.add(e);
        }
        Collections.reverse(out);
        return out;
    }

    /** Average of one star column over the rated evaluations, one decimal. */
    static float average(List<JSONObject> rows, String key) {
        float sum = 0;
        int n = 0;
        for (JSONObject e : rows) {
            if (e.get(key) == null) continue;
            sum += e.getFloatValue(key);
            n++;
        }
        return n == 0 ? 0 : Math.round(sum * 10 / n) / 10f;
    }

    static JSONObject evaluateBean(Store s, JSONObject e) {
        JSONObject u = s.find("users", "user_id", e.get("user_id"));
        JSONObject o = new JSONObject(true);
        o.put("evaluate_id", num(e.get("evaluate_id")));
        o.put("user_name", str(u, "nickname"));
        o.put("icon_src", str(u, "icon_src"));
        o.put("content", str(e, "content"));
        o.put("post_time", str(e, "post_time"));
        o.put("state", num(e.get("state")));
        return o;
    }

    static JSONArray photos(Store s, String type, Object typeId, int max) {
        JSONArray out = new JSONArray();
        for (JSONObject p : s.table("photos"))
            if (type.equals(p.getString("type")) && String.valueOf(typeId).equals(p.getString("type_id")) && out.size() < max) out.add(p);
        return out;
    }

    static JSONObject require(Store s, String table, String key, String id, String what) {
        JSONObject row = id.isEmpty() ? null : s.find(table, key, id);
        if (row == null) throw Call.fail(what + "不存在");
        return row;
    }

    static String page(Store s, String name, String title, String body) {
        if (s.find("pages", "name", name) == null) {
            JSONObject p = new JSONObject(true);
            p.put("name", name);
            p.put("title", title);
            s.table("pages").add(p);
        }
        JSONObject p = s.find("pages", "name", name);
        p.put("title", title);
        p.put("body", "<p>" + body.replace("&", "&amp;").replace("<", "&lt;") + "</p>");
        return "/pages/" + name;
    }
}
