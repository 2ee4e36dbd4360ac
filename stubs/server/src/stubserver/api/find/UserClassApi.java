// Part of the server stand-in (replaces the app's server): app "userClass", the course catalogue, course page, trial booking and sign-up.
package stubserver.api.find;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.Call;
import stubserver.Store;
import stubserver.api.account.Accounts;

import static stubserver.api.account.Accounts.str;

public class UserClassApi {

    /** Order states that hold a seat: 1 unpaid, 3 paid, 4 finished, 7-9 studying. */
    static final String SEAT_STATES = ",1,3,4,7,8,9,";

    /** CourseListResponse: ongoing courses of a major and type (1 one-to-one, 2 group); sort 1 popularity, 2 distance. */
    public Object findClassList(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject k : c.store.table("courses")) {
            if (!"1".equals(k.getString("state"))) continue;
            if (c.has("class_major_id") && !c.str("class_major_id").equals(k.getString("class_major_id"))) continue;
            if (c.has("type") && !c.str("type").equals(k.getString("type"))) continue;
            rows.add(k);
        }
        if ("1".equals(c.str("sort"))) rows.sort(Comparator.comparingInt(k -> -Finds.num(k.get("view_num"))));
        if ("2".equals(c.str("sort"))) rows.sort(Comparator.comparingInt(k -> Finds.distance(c, c.store.find("agencies", "agency_id", k.get("agency_id")))));
        return rows(c, rows);
    }

    private static JSONObject rows(Call c, List<JSONObject> courses) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject k : courses) out.add(Finds.courseRow(c, k));
        return c.page(out);
    }

    /** Courses of an agency or a teacher ("0"/absent = any) in a state (1 ongoing, 2 ended; absent = any), newest first. */
    public Object classList(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject k : c.store.table("courses")) {
            if (c.has("agency_id") && !"0".equals(c.str("agency_id")) && !c.str("agency_id").equals(k.getString("agency_id"))) continue;
            if (c.has("teacher_id") && !"0".equals(c.str("teacher_id")) && !c.str("teacher_id").equals(k.getString("teacher_id"))) continue;
            if (c.has("state") && !c.str("state").equals(k.getString("state"))) continue;
            if (c.has("class_major_id") && !c.str("class_major_id").equals(k.getString("class_major_id"))) continue;
            rows.add(0, k);
        }
        return rows(c, rows);
    }

    /** The other ongoing courses of the course's agency. */
    public Object detailClassList(Call c) {
        JSONObject k = Finds.require(c.store, "courses", "class_id", c.str("class_id"), "课程");
        List<JSONObject> rows = Finds.coursesOf(c.store, "agency_id", k.get("agency_id"), true);
        rows.remove(k);
        return rows(c, rows);
    }

    static int trialsBooked(Store s, Object classId) {
        int n = 0;
        for (JSONObject o : s.all("orders", "class_id", classId)) if ("6".equals(o.getString("state"))) n++;
        return n;
    }

    static int seatsTaken(Store s, Object classId) {
        int n = 0;
        for (JSONObject o : s.all("orders", "class_id", classId)) if (SEAT_STATES.contains("," + o.getString("state") + ",")) n++;
        return n;
    }

    /** CourseDetailBean: course, agency and teacher summary, rating averages, trial seats left, viewer flags. */
    public Object detailMain(Call c) {
        Store s = c.store;
        JSONObject k = Finds.require(s, "courses", "class_id", c.str("class_id"), "课程");
        String id = k.getString("class_id");
        k.put("view_num", Finds.num(k.get("view_num")) + 1);
        JSONObject a = s.find("agencies", "agency_id", k.get("agency_id"));
        JSONObject t = s.find("teachers", "teacher_id", k.get("teacher_id"));
        JSONObject o = Finds.courseRow(c, k);
        o.remove("id");
        o.put("class_num", str(k, "class_num"));
        JSONArray photos = k.getJSONArray("photo_urls");
        if (photos == null || photos.isEmpty()) photos = new JSONArray(java.util.Collections.<Object>singletonList(str(k, "cover_url")));
        o.put("photo_urls", photos);
        for (String key : new String[]{"study_period_name", "age_period_name", "intro", "old_price"}) o.put(key, str(k, key));
        if (str(k, "study_period_name").isEmpty()) o.put("study_period_name", str(s.find("study_periods", "study_period_id", k.get("study_period_id")), "name"));
        o.put("agency_id", str(k, "agency_id"));
        o.put("mobile", str(a, "hotline"));
        o.put("user_mobile", str(a, "mobile"));
        o.put("user_name", str(a, "agency_name"));
        int left = Math.max(0, Finds.num(k.get("try_num")) - trialsBooked(s, id));
        o.put("try_num", left);
        o.put("is_try_full", Finds.num(k.get("try_num")) > 0 && left == 0 ? 1 : 0);
        o.put("is_collect", Finds.collected(c, "12", id) ? 1 : 0);
        List<JSONObject> evals = Finds.evaluations(s, "3", id);
        for (String star : new String[]{"service_star", "environment_star", "level_star", "content_star"}) o.put(star, Finds.average(evals, star));
        o.put("evaluation_num", String.valueOf(evals.size()));
        JSONObject u = c.optUser();
        boolean evaluated = false, finished = false;
        if (u != null) {
            for (JSONObject e : evals) evaluated |= u.getString("user_id").equals(e.getString("user_id"));
            for (JSONObject ord : s.all("orders", "user_id", u.get("user_id")))
                finished |= id.equals(ord.getString("class_id")) && "4".equals(ord.getString("state"));
        }
        o.put("is_evaluate", evaluated ? 1 : 0);
        o.put("is_can_evaluate", finished && !evaluated ? 1 : 0);
        JSONObject ti = new JSONObject(true);
        if (t != null) {
            JSONObject tb = Finds.teacherBean(c, t);
            ti.put("teacher_id", tb.get("teacher_id"));
            ti.put("teacher_name", tb.get("realname"));
            ti.put("face", tb.get("photo"));
            ti.put("teach_age", tb.get("teach_age"));
            ti.put("intro", tb.get("intro"));
            ti.put("major_list", tb.get("teach_majors"));
        }
        o.put("teacher_info", ti);
        o.put("share_url", Finds.page(s, "course-" + id, str(k, "title"), str(k, "intro")));
        return o;
    }

    /** SignDetailBean: course, trial price, lesson packages and the student data of the caller's last sign-up (or profile). */
    public Object signDetail(Call c) {
        Store s = c.store;
        JSONObject k = Finds.require(s, "courses", "class_id", c.str("class_id"), "课程");
        JSONObject o = new JSONObject(true);
        o.put("class_id", Finds.num(k.get("class_id")));
        o.put("class_title", str(k, "title"));
        o.put("class_type_name", str(k, "type_name"));
        o.put("class_time", str(k, "class_time").replaceAll("\\D", ""));
        o.put("teach_time", str(k, "teach_time"));
        o.put("address", str(k, "address"));
        o.put("area", Finds.area(s, k));
        o.put("user_num", str(k, "user_num"));
        o.put("reserve_class_num", "1");
        o.put("reserve_price", "0");
        o.put("reserve_old_price", String.valueOf(Finds.num(k.get("price")) / Math.max(1, Finds.num(k.get("class_num")))));
        o.put("package_list", Finds.packages(s, k.get("class_id")));
        JSONObject u = c.optUser(), from = u;
        if (u != null) for (JSONObject ord : s.all("orders", "user_id", u.get("user_id"))) from = ord;
        JSONObject si = new JSONObject(true);
        if (from != null) {
            for (String key : new String[]{"realname", "mobile", "birthday", "address", "province_id", "city_id", "district_id"}) si.put(key, str(from, key));
            si.put("sex_name", Accounts.sexText(from.get("sex")));
            si.put("area", Finds.area(s, from));
        }
        o.put("student_info", si);
        return o;
    }

    private static JSONObject order(Call c, JSONObject u, JSONObject k) {
        JSONObject o = new JSONObject(true);
        o.put("user_id", u.getString("user_id"));
        o.put("class_id", k.getString("class_id"));
        o.put("title", str(k, "title"));
        o.put("realname", c.require("realname", "请填写学员姓名"));
        String mobile = c.has("mobile") ? c.str("mobile") : u.getString("mobile");
        if (!mobile.matches("1\\d{10}")) throw Call.fail("手机号格式不正确");
        o.put("mobile", mobile);
        for (String key : new String[]{"sex", "birthday", "province_id", "city_id", "district_id", "address"}) o.put(key, c.str(key));
        o.put("apply_date", Finds.now());
        o.put("is_evaluate", 0);
        return o;
    }

    private static JSONObject ongoing(Call c) {
        JSONObject k = Finds.require(c.store, "courses", "class_id", c.str("class_id"), "课程");
        if (!"1".equals(k.getString("state"))) throw Call.fail("该课程已结课，无法报名");
        return k;
    }

    /** Books a trial lesson: an order with is_try 1, state 6, while trial seats are left and the caller has none booked. */
    public Object reserve(Call c) {
        JSONObject u = c.user(), k = ongoing(c);
        if (Finds.num(k.get("try_num")) - trialsBooked(c.store, k.get("class_id")) <= 0) throw Call.fail("该课程的试听名额已满");
        for (JSONObject ord : c.store.all("orders", "user_id", u.get("user_id")))
            if (k.getString("class_id").equals(ord.getString("class_id")) && "6".equals(ord.getString("state"))) throw Call.fail("您已预约过该课程的试听");
        JSONObject o = order(c, u, k);
        o.put("is_try", 1);
        o.put("state", "6");
        o.put("state_name", "已预约试听");
        o.put("price", "0");
        o.put("class_num", "1");
        o.put("reserve_date", Finds.now());
        o.put("note", "请按预约时间到" + str(k, "address") + "试听");
        c.store.insert("orders", "order_id", o);
        o.put("apply_no", "T" + System.currentTimeMillis() + o.getString("order_id"));
        c.message = "预约成功";
        return null;
    }

    /** Signs up for a lesson package: an unpaid order (state 1) with a new out_trade_no, while seats are left. */
    public Object sign(Call c) {
        JSONObject u = c.user(), k = ongoing(c);
        JSONObject pack = c.store.find("course_packages", "package_id", c.str("package_id"));
        if (pack == null || !k.getString("class_id").equals(pack.getString("class_id"))) throw Call.fail("您还没有选择课时数");
        if (seatsTaken(c.store, k.get("class_id")) >= Finds.num(k.get("user_num"))) throw Call.fail("该课程报名人数已满");
        for (JSONObject ord : c.store.all("orders", "user_id", u.get("user_id")))
            if (k.getString("class_id").equals(ord.getString("class_id")) && "1".equals(ord.getString("state")))
                throw Call.fail("您已报名该课程，请到我的课程完成支付");
        JSONObject o = order(c, u, k);
        o.put("package_id", pack.getString("package_id"));
        o.put("is_try", 0);
        o.put("state", "1");
        o.put("state_name", "待付款");
        o.put("price", pack.getString("price"));
        o.put("old_price", pack.getString("old_price"));
        o.put("class_num", pack.getString("class_num"));
        o.put("paid", false);
        c.store.insert("orders", "order_id", o);
        o.put("apply_no", "C" + System.currentTimeMillis() + o.getString("order_id"));
        o.put("out_trade_no", o.getString("apply_no"));
        JSONObject a = c.store.find("agencies", "agency_id", k.get("agency_id"));
        JSONObject r = new JSONObject(true);
        r.put("class_apply_id", o.getString("order_id"));
        r.put("out_trade_no", o.getString("out_trade_no"));
        r.put("class_title", str(k, "title"));
        r.put("price", o.getString("price"));
        r.put("hotline", str(a, "hotline"));
        c.message = "报名成功，请尽快完成支付";
        return r;
    }
}
