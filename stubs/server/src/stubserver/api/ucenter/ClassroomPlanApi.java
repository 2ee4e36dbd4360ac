// Part of the server stand-in (replaces the app's server): app "classroomPlan", the caller's timetable by day and month.
package stubserver.api.ucenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import stubserver.Call;
import stubserver.Store;
import stubserver.api.account.Accounts;

public class ClassroomPlanApi {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** Lessons of the caller's classes: a student's paid orders, a teacher's or an agency's own classes. */
    private static List<JSONObject> myLessons(Call c) {
        JSONObject u = c.user();
        Store s = c.store;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject cls : s.table("courses")) {
            boolean mine;
            if ("2".equals(u.getString("type"))) mine = cls.getString("teacher_id") != null && cls.getString("teacher_id").equals(Accounts.str(s.find("teachers", "user_id", u.get("user_id")), "teacher_id"));
            else if ("3".equals(u.getString("type"))) mine = Accounts.str(Accounts.agencyOf(s, u), "agency_id").equals(cls.getString("agency_id"));
            else {
                mine = false;
                for (JSONObject o : s.all("orders", "class_id", cls.get("class_id")))
                    mine |= u.getString("user_id").equals(o.getString("user_id")) && Ucenter.studying(o);
            }
            if (mine) out.addAll(Ucenter.lessons(s, cls.get("class_id")));
        }
        return out;
    }

    private static String date(Call c, String key, String pattern) {
        String d = c.str(key);
        if (d.isEmpty()) return null;
        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
            f.setLenient(false);
            return f.format(f.parse(d));
        } catch (ParseException e) {
            throw Call.fail("日期格式不正确");
        }
    }

    /** TimeTablesInfo rows of the lessons on "date" (yyyy-MM-dd). */
    public Object getTodayPlan(Call c) {
        String d = date(c, "date", "yyyy-MM-dd");
        if (d == null) d = Ucenter.day(0);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject l : myLessons(c)) {
            if (!d.equals(Ucenter.lessonDate(l))) continue;
            JSONObject cls = Ucenter.classOf(c.store, l.get("class_id"));
            JSONObject o = new JSONObject(true);
            o.put("start_date", d + " " + Accounts.str(l, "start_time"));
            o.put("name", Accounts.str(cls, "title"));
            int taught = Ucenter.taught(c.store, l.get("class_id"));
            JSONObject bought = cls; // a student's lessons are those of the order, as my courses and my classroom count them
            List<String> students = new ArrayList<>();
            for (JSONObject r : c.store.all("orders", "class_id", l.get("class_id"))) {
                if (!Ucenter.studying(r)) continue;
                students.add(Accounts.str(r, "realname"));
                if (c.uid().equals(r.getString("user_id"))) bought = r;
            }
            o.put("rest_class_num", String.valueOf(Math.max(0, bought.getIntValue("class_num") - taught)));
            o.put("student_name", String.join("、", students));
            o.put("teacher_name", Ucenter.teacherName(c.store, cls));
            o.put("cover_url", Accounts.str(cls, "cover_url"));
            o.put("class_type", Accounts.intOf(cls.get("type")));
            o.put("class_type_name", Accounts.str(cls, "type_name"));
            rows.add(o);
        }
        return c.page(rows);
    }

    /** Seven days per page from "date" (default today), each with whether the caller has a lesson. */
    public Object getRecentDayList(Call c) {
        String from = date(c, "date", "yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            if (from != null) cal.setTime(f.parse(from));
        } catch (ParseException ignored) {
        }
        int page = Math.max(1, c.num("page", 1));
        cal.add(Calendar.DAY_OF_MONTH, (page - 1) * 7);
        List<String> days = new ArrayList<>();
        for (JSONObject l : myLessons(c)) days.add(Ucenter.lessonDate(l));
        JSONArray list = new JSONArray();
        for (int i = 0; i < 7; i++, cal.add(Calendar.DAY_OF_MONTH, 1)) {
            JSONObject o = new JSONObject(true);
            String d = f.format(cal.getTime());
            o.put("date", d);
            o.put("week_day", WEEK[cal.get(Calendar.DAY_OF_WEEK) - 1]);
            o.put("have_class", days.contains(d) ? 1 : 0);
            list.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("count", list.size());
        o.put("page", page);
        o.put("perpage", 7);
        o.put("list", list);
        return o;
    }

    /** Dates (yyyy-MM-dd) of "month" (yyyy-MM) on which the caller has lessons. */
    public Object getMonthDayList(Call c) {
        String m = date(c, "month", "yyyy-MM");
        if (m == null) throw Call.fail("请选择月份");
        JSONArray out = new JSONArray();
        for (JSONObject l : myLessons(c)) {
            String d = Ucenter.lessonDate(l);
            if (d.startsWith(m + "-") && !out.contains(d)) out.add(d);
        }
        out.sort(null);
        return out;
    }
}
