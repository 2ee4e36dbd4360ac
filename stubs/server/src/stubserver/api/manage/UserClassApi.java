// Part of the server stand-in (replaces the app's server): app "userClass", courses as their agency or teacher manages them — periods, edit, end and re-open, orders on them.
package stubserver.api.manage;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.Call;
import stubserver.Store;
import stubserver.api.account.Accounts;

import static stubserver.api.account.Accounts.str;

public class UserClassApi {

    static final String[] COURSE_TYPES = {"一对一", "班课"};

    /** [PharseInfo{study_period_id, name}]. */
    public Object getPeriodList(Call c) {
        return c.store.table("study_periods");
    }

    /** do=editInfo: {info: the caller's course as AgencyCourseInfo}; else creates (no id) or updates the caller's course. */
    public Object editClass(Call c) {
        if ("editInfo".equals(c.doo)) {
            JSONObject o = new JSONObject(true);
            o.put("info", courseInfo(c.store, Manage.myCourse(c, c.str("id"))));
            return o;
        }
        Store s = c.store;
        JSONObject k = c.has("id") ? Manage.myCourse(c, c.str("id")) : newCourse(c);
        int type = Accounts.intOf(c.str("type"));
        if (type != 1 && type != 2) throw Call.fail("请选择课程类型");
        k.put("title", c.require("title", "请输入课程名称"));
        JSONObject major = s.find("majors", "major_id", c.str("class_major_id"));
        if (major == null) throw Call.fail("请选择课程专业");
        if (s.find("study_periods", "study_period_id", c.str("study_period")) == null) throw Call.fail("请选择课程阶段");
        String price = "1".equals(c.str("teacher_out")) ? c.str("teacher_price") : c.str("student_price");
        if (!price.matches("\\d+(\\.\\d{1,2})?")) throw Call.fail("请输入正确的课程价格");
        if (Accounts.intOf(c.str("class_num")) <= 0) throw Call.fail("请输入课时数");
        if (c.has("teacher_id")) {
            JSONObject t = s.find("teachers", "teacher_id", c.str("teacher_id"));
            if (t == null || !String.valueOf(t.get("agency_id")).equals(String.valueOf(k.get("agency_id")))) throw Call.fail("请选择本机构的老师");
            k.put("teacher_id", t.getString("teacher_id"));
        }
        k.put("type", String.valueOf(type));
        k.put("type_name", COURSE_TYPES[type - 1]);
        k.put("class_major_id", major.getString("major_id"));
        k.put("study_period_id", c.str("study_period"));
        k.put("study_period_name", str(s.find("study_periods", "study_period_id", c.str("study_period")), "name"));
        k.put("user_num", type == 1 ? 1 : Math.max(1, Accounts.intOf(c.str("user_num"))));
        k.put("class_num", Accounts.intOf(c.str("class_num")));
        k.put("try_num", Accounts.intOf(c.str("try_num")));
        for (String key : new String[]{"class_time", "teach_time", "intro", "student_out", "teacher_out", "province_id", "city_id", "district_id"})
            k.put(key, c.str(key));
        k.put("price", price);
        k.put("old_price", price);
        if ("1".equals(c.str("teacher_out"))) k.put("note", c.str("note"));
        else k.put("address", c.str("address"));
        if (c.file("cover") != null) k.put("cover_url", c.file("cover"));
        if (k.get("class_id") == null) {
            s.insert("courses", "class_id", k);
            JSONObject p = new JSONObject(true);
            p.put("class_id", k.getString("class_id"));
            p.put("class_num", String.valueOf(k.get("class_num")));
            p.put("price", price);
            p.put("old_price", price);
            s.insert("course_packages", "package_id", p);
        }
        c.message = "保存成功";
        return null;
    }

    private static JSONObject newCourse(Call c) {
        JSONObject o = Manage.owner(c), k = new JSONObject(true);
        boolean agency = Manage.isAgency(c);
        k.put("agency_id", agency ? o.getString("agency_id") : str(o, "agency_id"));
        k.put("teacher_id", agency ? "" : o.getString("teacher_id"));
        k.put("cover_url", "/files/course.png");
        k.put("state", 1);
        k.put("view_num", 0);
        k.put("created", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        JSONObject a = c.store.find("agencies", "agency_id", k.get("agency_id"));
        if (a != null && a.get("lat") != null) {
            k.put("lat", a.get("lat"));
            k.put("lng", a.get("lng"));
        }
        return k;
    }

    private static JSONObject courseInfo(Store s, JSONObject k) {
        JSONObject o = new JSONObject(true);
        o.put("id", k.getString("class_id"));
        for (String key : new String[]{"title", "intro", "cover_url", "class_num", "price", "teach_time", "type", "teacher_id", "class_major_id",
                "class_time", "address", "note", "try_num", "province_id", "city_id", "district_id", "user_num"})
            o.put(key, str(k, key));
        o.put("teacher_name", str(s.find("teachers", "teacher_id", k.get("teacher_id")), "realname"));
        o.put("major_name", str(s.find("majors", "major_id", k.get("class_major_id")), "major_name"));
        o.put("study_period", str(k, "study_period_id").isEmpty() ? "1" : str(k, "study_period_id"));
        o.put("try_num", str(k, "try_num").isEmpty() ? "0" : str(k, "try_num"));
        o.put("student_out", "1".equals(str(k, "teacher_out")) ? "2" : "1");
        o.put("teacher_out", "1".equals(str(k, "teacher_out")) ? "1" : "2");
        o.put("area", Accounts.regionName(s, k.get("province_id")) + Accounts.regionName(s, k.get("city_id")) + Accounts.regionName(s, k.get("district_id")));
        return o;
    }

    /** Ends the caller's ongoing course. */
    public Object setClassState(Call c) {
        JSONObject k = Manage.myCourse(c, c.str("id"));
        if (!"2".equals(c.str("state"))) throw Call.fail("不支持的课程状态");
        if (Accounts.intOf(k.get("state")) == 2) throw Call.fail("该课程已结课");
        k.put("state", 2);
        c.message = "已结课";
        return null;
    }

    /** Re-opens the caller's ended course. */
    public Object activate(Call c) {
        JSONObject k = Manage.myCourse(c, c.str("id"));
        if (Accounts.intOf(k.get("state")) == 1) throw Call.fail("该课程正在进行中");
        k.put("state", 1);
        c.message = "课程已重新开课";
        return null;
    }

    /** L<Course>: orders on the caller's courses (agency or teacher; counterpart the student), or a student's own; newest first. */
    public Object orderList(Call c) {
        Store s = c.store;
        JSONObject u = c.user();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : s.table("orders")) {
            JSONObject k = s.find("courses", "class_id", r.get("class_id"));
            if (k == null || !mine(c, u, r, k) || Accounts.intOf(r.get("state")) == 2) continue;
            boolean student = "1".equals(u.getString("type"));
            JSONObject a = s.find("agencies", "agency_id", k.get("agency_id"));
            JSONObject other = student ? s.find("users", "user_id", a == null ? null : a.get("user_id")) : s.find("users", "user_id", r.get("user_id"));
            JSONObject o = new JSONObject(true);
            o.put("order_id", r.getString("order_id"));
            o.put("id", Accounts.intOf(k.get("class_id")));
            o.put("class_id", Accounts.intOf(k.get("class_id")));
            o.put("title", str(k, "title"));
            o.put("type", Accounts.intOf(k.get("type")));
            o.put("type_name", str(k, "type_name"));
            o.put("teach_type_name", "1".equals(str(k, "teacher_out")) ? "老师上门" : "学生上门");
            o.put("user_num", str(k, "user_num"));
            o.put("is_try", Accounts.intOf(r.get("is_try")));
            o.put("agency_name", str(a, "agency_name"));
            o.put("realname", str(r, "realname"));
            o.put("post_time", str(r, "apply_date"));
            o.put("price", str(r, "price"));
            o.put("class_num", Accounts.intOf(r.get("class_num")));
            o.put("address", str(k, "address"));
            o.put("user_id", str(other, "user_id"));
            o.put("user_mobile", student ? str(a, "hotline") : str(r, "mobile"));
            rows.add(0, o);
        }
        return c.page(rows);
    }

    /** usercenter CourseOrderInfo of an order on the caller's course (or the caller's own). */
    public Object orderDetail(Call c) {
        Store s = c.store;
        JSONObject r = s.find("orders", "order_id", c.str("order_id"));
        JSONObject k = r == null ? null : s.find("courses", "class_id", r.get("class_id"));
        if (k == null || !mine(c, c.user(), r, k)) throw Call.fail("订单不存在");
        JSONObject o = new JSONObject(true);
        o.put("order_id", Accounts.intOf(r.get("order_id")));
        o.put("class_id", k.getString("class_id"));
        for (String key : new String[]{"title", "type_name", "teach_time", "class_time", "user_num"}) o.put(key, str(k, key));
        o.put("type", Accounts.intOf(k.get("type")));
        o.put("teach_type_name", "1".equals(str(k, "teacher_out")) ? "老师上门" : "学生上门");
        for (String key : new String[]{"price", "realname", "mobile", "address", "class_num", "is_try"}) o.put(key, str(r, key));
        o.put("area", Accounts.regionName(s, r.get("province_id")) + Accounts.regionName(s, r.get("city_id")) + Accounts.regionName(s, r.get("district_id")));
        return o;
    }

    private static boolean mine(Call c, JSONObject u, JSONObject order, JSONObject k) {
        String type = u.getString("type");
        if ("1".equals(type)) return u.getString("user_id").equals(order.getString("user_id"));
        JSONObject o = Manage.owner(c);
        return "3".equals(type) ? o.getString("agency_id").equals(String.valueOf(k.get("agency_id")))
                : o.getString("teacher_id").equals(String.valueOf(k.get("teacher_id")));
    }
}
