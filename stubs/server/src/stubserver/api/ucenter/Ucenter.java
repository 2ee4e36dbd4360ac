// Part of the server stand-in (replaces the app's server): shared helpers of the user-centre calls (names, dates, orders, lessons).
package stubserver.api.ucenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.Call;
import stubserver.Store;
import stubserver.api.account.Accounts;

class Ucenter {

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /** Shown name of a user: an agency user's agency name, else nickname, else real name. */
    static String name(Store s, JSONObject u) {
        if (u == null) return "";
        JSONObject a = "3".equals(u.getString("type")) ? s.find("agencies", "user_id", u.get("user_id")) : null;
        String n = Accounts.str(a, "agency_name");
        if (n.isEmpty()) n = Accounts.str(u, "nickname");
        return n.isEmpty() ? Accounts.str(u, "realname") : n;
    }

    static boolean listed(JSONArray ids, String uid) {
        return ids != null && ids.contains(uid);
    }

    static JSONArray ids(JSONObject row, String key) {
        JSONArray a = row.getJSONArray(key);
        if (a == null) row.put(key, a = new JSONArray());
        return a;
    }

    /** Notices of a kind the user sees, newest first. */
    static List<JSONObject> notices(Store s, String uid, String kind) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : s.table("notices")) {
            String to = Accounts.str(r, "to_user_id");
            if (kind.equals(Accounts.str(r, "kind").isEmpty() ? "system" : r.getString("kind")) && (to.isEmpty() || to.equals(uid))
                    && !listed(r.getJSONArray("deleted_by"), uid)) out.add(r);
        }
        out.sort((a, b) -> Accounts.str(b, "post_time").compareTo(Accounts.str(a, "post_time")));
        return out;
    }

    static JSONObject notice(Call c, String uid) {
        JSONObject n = c.store.find("notices", "sys_notice_id", c.require("sys_notice_id", "请选择消息"));
        String to = Accounts.str(n, "to_user_id");
        if (n == null || !(to.isEmpty() || to.equals(uid)) || listed(n.getJSONArray("deleted_by"), uid)) throw Call.fail("消息不存在或已删除");
        return n;
    }

    static JSONObject noticeInfo(JSONObject n, String uid) {
        JSONObject o = new JSONObject(true);
        o.put("sys_notice_id", Accounts.intOf(n.get("sys_notice_id")));
        o.put("type", Accounts.intOf(n.get("type")));
        for (String k : new String[]{"title", "sub_content", "content", "post_time", "agency_name", "send_objects"}) o.put(k, Accounts.str(n, k));
        o.put("is_read", listed(n.getJSONArray("read_by"), uid) ? 1 : 0);
        return o;
    }

    static JSONObject classOf(Store s, Object classId) {
        return s.find("courses", "class_id", classId);
    }

    /** The course's area text: its own, or the names of its province, city and district. */
    static String area(Store s, JSONObject row) {
        String a = Accounts.str(row, "area");
        return !a.isEmpty() || row == null ? a : Accounts.regionName(s, row.get("province_id")) + Accounts.regionName(s, row.get("city_id")) + Accounts.regionName(s, row.get("district_id"));
    }

    static String stateName(JSONObject order) {
        String n = Accounts.str(order, "state_name");
        return n.isEmpty() ? stateName(order.getIntValue("state")) : n;
    }

    static String stateName(int state) {
        switch (state) {
            case 1: return "待付款";
            case 2: return "已关闭";
            case 3: return "已付款";
            case 4: return "已完成";
            case 6: return "待试听";
            default: return state >= 7 ? "学习中" : "处理中";
        }
    }

    static boolean studying(JSONObject order) {
        int st = order.getIntValue("state");
        return st == 3 || st >= 7;
    }

    /** Lesson date "yyyy-MM-dd": its fixed date, or today + day_offset. */
    static String lessonDate(JSONObject l) {
        String d = Accounts.str(l, "date");
        return d.isEmpty() ? day(l.getIntValue("day_offset")) : d;
    }

    static List<JSONObject> lessons(Store s, Object classId) {
        List<JSONObject> out = new ArrayList<>(s.all("lessons", "class_id", classId));
        out.sort((a, b) -> (lessonDate(a) + Accounts.str(a, "start_time")).compareTo(lessonDate(b) + Accounts.str(b, "start_time")));
        return out;
    }

    static int taught(Store s, Object classId) {
        int n = 0;
        for (JSONObject l : s.all("lessons", "class_id", classId)) if (lessonDate(l).compareTo(day(0)) < 0) n++;
        return n;
    }

    static String nextLesson(Store s, Object classId) {
        for (JSONObject l : lessons(s, classId))
            if (lessonDate(l).compareTo(day(0)) >= 0) return lessonDate(l) + " " + Accounts.str(l, "start_time");
        return "";
    }

    static JSONObject agencyInfo(Store s, JSONObject cls) {
        JSONObject a = cls == null ? null : s.find("agencies", "agency_id", cls.get("agency_id"));
        JSONObject o = new JSONObject(true);
        o.put("agency_id", Accounts.str(a, "agency_id"));
        o.put("id", Accounts.str(a, "agency_id"));
        o.put("name", Accounts.str(a, "agency_name"));
        o.put("agency_name", Accounts.str(a, "agency_name"));
        o.put("user_id", Accounts.str(a, "user_id"));
        o.put("hotline", Accounts.str(a, "hotline"));
        o.put("icon_src", Accounts.str(a, "agency_logo"));
        o.put("agency_logo", Accounts.str(a, "agency_logo"));
        o.put("address", Accounts.str(a, "address"));
        return o;
    }

    static String teacherName(Store s, JSONObject cls) {
        return Accounts.str(cls == null ? null : s.find("teachers", "teacher_id", cls.get("teacher_id")), "realname");
    }

    /** The caller's own order, or a failure. */
    static JSONObject myOrder(Call c) {
        JSONObject o = c.store.find("orders", "order_id", c.require("order_id", "请选择订单"));
        if (o == null || !c.uid().equals(o.getString("user_id"))) throw Call.fail("订单不存在");
        return o;
    }
}
