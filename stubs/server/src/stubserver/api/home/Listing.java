// Part of the server stand-in (replaces the app's server): rows of agencies, courses and artists as the home page and the search lists show them.
package stubserver.api.home;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import stubserver.Call;
import stubserver.Store;
import stubserver.api.account.Accounts;

class Listing {

    static String str(JSONObject o, String key) {
        return Accounts.str(o, key);
    }

    static double num(Object v) {
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    static boolean inPlace(Call c, JSONObject row) {
        return (!c.has("city_id") || c.str("city_id").equals(str(row, "city_id")))
                && (!c.has("district_id") || c.str("district_id").equals(str(row, "district_id")));
    }

    static boolean contains(String text, String wd) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(wd.toLowerCase(Locale.ROOT));
    }

    static boolean majorMatches(Store s, Object ids, String wd) {
        for (Object m : Accounts.majors(s, ids)) {
            JSONObject major = s.find("majors", "major_id", ((JSONObject) m).get("major_id"));
            if (contains(major.getString("major_name"), wd) || contains(str(s.find("major_cates", "major_cate_id", major.get("major_cate_id")), "major_cate_name"), wd)) return true;
        }
        return false;
    }

    /** Kilometres from the caller's lng/lat to the row's, or -1 when either is unknown. */
    static double km(Call c, JSONObject row) {
        if (!c.has("lat") || !c.has("lng") || !row.containsKey("lat") || !row.containsKey("lng")) return -1;
        double la1 = Math.toRadians(num(c.str("lat"))), la2 = Math.toRadians(num(row.get("lat")));
        double dLa = la2 - la1, dLo = Math.toRadians(num(row.get("lng")) - num(c.str("lng")));
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** "0" (hidden by the app) when unknown, else "850m" or "12.3km". */
    static String distance(double km) {
        if (km < 0) return "0";
        return km < 1 ? Math.round(km * 1000) + "m" : String.format(Locale.ROOT, "%.1fkm", km);
    }

    /**
     * Orders rows by the "sort" parameter, e.g. "p=1&v=2&d=0": keys first to last, 1 ascending, 2 descending,
     * 0 not sorted; p price, v popularity (view_num), d distance (unknown last).
     */
    static void sort(Call c, List<JSONObject> rows) {
        Comparator<JSONObject> order = null;
        for (String part : c.str("sort").split("&")) {
            String[] kv = part.split("=");
            if (kv.length != 2 || !(kv[1].equals("1") || kv[1].equals("2"))) continue;
            Function<JSONObject, Double> key = kv[0].equals("p") ? r -> num(r.get("price"))
                    : kv[0].equals("v") ? r -> num(r.get("view_num"))
                    : kv[0].equals("d") ? r -> {
                        double d = km(c, r);
                        return d < 0 ? Double.MAX_VALUE : d;
                    } : null;
            if (key == null) continue;
            Comparator<JSONObject> next = Comparator.comparing(key);
            if (kv[1].equals("2")) next = next.reversed();
            order = order == null ? next : order.thenComparing(next);
        }
        if (order != null) rows.sort(order);
    }

    static JSONObject agency(Store s, String id) {
        return s.find("agencies", "agency_id", id);
    }

    static String regionText(Store s, JSONObject row) {
        return Accounts.regionName(s, row.get("city_id")) + Accounts.regionName(s, row.get("district_id"));
    }

    /** find CourseInfo / model.info CourseInfo row. */
    static JSONObject course(Call c, JSONObject r) {
        JSONObject o = new JSONObject(true);
        o.put("class_id", str(r, "class_id"));
        o.put("title", str(r, "title"));
        o.put("cover_url", str(r, "cover_url"));
        o.put("type_name", str(r, "type_name"));
        o.put("teach_time", str(r, "teach_time"));
        o.put("distance", distance(km(c, r)));
        o.put("agency_name", str(agency(c.store, str(r, "agency_id")), "agency_name"));
        o.put("price", str(r, "price"));
        return o;
    }

    static List<JSONObject> openCourses(Store s) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : s.table("courses")) if (Accounts.intOf(r.get("state")) != 2) out.add(r);
        return out;
    }

    /** SearchAgencyInfo row, with the agency's open courses. */
    static JSONObject searchAgency(Call c, JSONObject a) {
        JSONObject o = new JSONObject(true);
        String id = a.getString("agency_id");
        o.put("agency_id", id);
        o.put("agency_name", str(a, "agency_name"));
        o.put("distance", distance(km(c, a)));
        o.put("agency_logo", str(a, "agency_logo"));
        int teachers = 0;
        for (JSONObject t : c.store.all("teachers", "agency_id", id)) teachers++;
        o.put("teacher_num", String.valueOf(teachers));
        o.put("major_list", Accounts.majors(c.store, a.get("majors")));
        JSONArray classes = new JSONArray();
        for (JSONObject r : openCourses(c.store)) if (id.equals(str(r, "agency_id"))) classes.add(course(c, r));
        o.put("class_list", classes);
        return o;
    }

    /** Artist row; its home page is a stand-in web page kept up to date with the teacher's name and intro. */
    static JSONObject artist(Store s, JSONObject t) {
        String id = t.getString("teacher_id");
        JSONObject u = s.find("users", "user_id", t.get("user_id"));
        JSONObject page = s.find("pages", "name", "teacher-" + id);
        if (page == null) {
            page = new JSONObject(true);
            page.put("name", "teacher-" + id);
            s.table("pages").add(page);
        }
        page.put("title", str(t, "realname"));
        page.put("body", "<p>" + str(t, "one_intro") + "</p><p>" + str(t, "intro") + "</p>");
        JSONObject o = new JSONObject(true);
        o.put("teacher_id", Accounts.intOf(id));
        o.put("realname", str(t, "realname"));
        String photo = str(t, "photo");
        o.put("icon_src", photo.isEmpty() ? str(u, "icon_src") : photo);
        o.put("intro", str(t, "one_intro").isEmpty() ? str(t, "intro") : str(t, "one_intro"));
        JSONArray majors = new JSONArray();
        for (Object m : Accounts.majors(s, t.get("teach_majors"))) {
            JSONObject mi = new JSONObject(true);
            mi.put("major_id", Accounts.intOf(((JSONObject) m).get("major_id")));
            mi.put("major", ((JSONObject) m).getString("major_name"));
            majors.add(mi);
        }
        o.put("teach_majors", majors);
        o.put("tag_list", new JSONArray());
        o.put("home_url", "/pages/teacher-" + id);
        o.put("share_url", "/pages/teacher-" + id);
        o.put("is_collect", 0);
        return o;
    }

    /** Keeps wd as the caller's latest search of the type (once per keyword); anonymous callers keep none. */
    static void remember(Call c, String type) {
        JSONObject u = c.optUser();
        if (u == null || !c.has("wd")) return;
        String uid = u.getString("user_id"), wd = c.str("wd");
        c.store.table("search_history").removeIf(r -> uid.equals(r.getString("user_id"))
                && type.equals(r.getString("type")) && wd.equals(r.getString("keyword")));
        JSONObject r = new JSONObject(true);
        r.put("user_id", uid);
        r.put("type", type);
        r.put("keyword", wd);
        r.put("time", System.currentTimeMillis());
        c.store.table("search_history").add(r);
    }
}
