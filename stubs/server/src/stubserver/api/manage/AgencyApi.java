// Part of the server stand-in (replaces the app's server): app "agency", the agency's side of management — agency pick lists and types, its own teachers, applications and invitations.
package stubserver.api.manage;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Call;
import stubserver.Store;
import stubserver.api.account.Accounts;

import static stubserver.api.account.Accounts.str;

public class AgencyApi {

    /** L<AgencyBean>: every agency with a name, for a teacher to apply to. */
    public Object agencyList(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : c.store.table("agencies")) if (!str(a, "agency_name").isEmpty()) rows.add(Manage.agencyBean(c.store, a));
        return c.page(rows);
    }

    /** [AgencyBean] whose full or short name holds the text; null (not found) when none. */
    public Object searchAgency(Call c) {
        String name = c.require("name", "请输入机构名称");
        JSONArray rows = new JSONArray();
        for (JSONObject a : c.store.table("agencies"))
            if (!str(a, "agency_name").isEmpty() && (str(a, "agency_name").contains(name) || str(a, "short_name").contains(name)))
                rows.add(Manage.agencyBean(c.store, a));
        return rows.isEmpty() ? null : rows;
    }

    /** [AgencyTypeBean{type_id, name, tip, card:[{card_id, name}]}]. */
    public Object agencyType(Call c) {
        return c.store.table("agency_types");
    }

    /** Creates (no teacher_id) or updates a teacher record of the caller's agency. */
    public Object addAgencyTeacherNew(Call c) {
        Store s = c.store;
        JSONObject a = Manage.myAgency(c);
        JSONObject t;
        if (c.has("teacher_id")) {
            t = s.find("teachers", "teacher_id", c.str("teacher_id"));
            if (t == null || !a.getString("agency_id").equals(t.getString("agency_id"))) throw Call.fail("该老师不是本机构的老师");
        } else {
            t = new JSONObject(true);
            t.put("agency_id", a.getString("agency_id"));
            String mobile = c.str("mobile");
            if (!mobile.isEmpty() && !mobile.matches("1\\d{10}")) throw Call.fail("请输入正确的手机号");
            for (JSONObject o : s.all("teachers", "agency_id", a.get("agency_id")))
                if (!mobile.isEmpty() && mobile.equals(teacherMobile(s, o))) throw Call.fail("该手机号的老师已在本机构");
            if (c.file("photo") == null) throw Call.fail("请选择头像");
            t.put("mobile", mobile);
            t.put("add_time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        }
        t.put("realname", c.require("realname", "请输入姓名"));
        JSONArray majors = new JSONArray();
        for (String id : c.str("major_id").split(",")) if (s.find("majors", "major_id", id.trim()) != null) majors.add(id.trim());
        if (majors.isEmpty()) throw Call.fail("请选择专业");
        t.put("teach_majors", majors);
        t.put("sex", "1".equals(c.str("sex")) ? "1" : "2");
        t.put("teach_age", c.require("teach_age", "请输入教龄"));
        t.put("intro", c.require("intro", "请输入老师介绍"));
        t.put("one_intro", c.str("one_intro"));
        if (c.file("photo") != null) t.put("photo", c.file("photo"));
        if (t.get("teacher_id") == null) s.insert("teachers", "teacher_id", t);
        c.message = c.has("teacher_id") ? "修改成功" : "添加成功";
        return null;
    }

    /** Takes a teacher off the caller's agency: a registered teacher is unbound, the agency's own record deleted. */
    public Object delAgencyTeacherNew(Call c) {
        JSONObject a = Manage.myAgency(c);
        JSONObject t = c.store.find("teachers", "teacher_id", c.str("teacher_id"));
        if (t == null || !a.getString("agency_id").equals(t.getString("agency_id"))) throw Call.fail("该老师不是本机构的老师");
        if (t.get("user_id") != null) t.put("agency_id", "0");
        else c.store.remove("teachers", "teacher_id", t.get("teacher_id"));
        c.message = "删除成功";
        return null;
    }

    /** L<AgencyTeacherInfo>: pending applications of teachers to the caller's agency, newest first. */
    public Object teacherApplyList(Call c) {
        Store s = c.store;
        JSONObject a = Manage.myAgency(c);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : s.all("teacher_agency_requests", "agency_id", a.get("agency_id"))) {
            JSONObject t = s.find("teachers", "teacher_id", r.get("teacher_id"));
            if (t == null || !"apply".equals(r.getString("direction")) || !"pending".equals(r.getString("status"))) continue;
            JSONObject u = s.find("users", "user_id", t.get("user_id"));
            JSONObject o = new JSONObject(true);
            o.put("teacher_id", t.getString("teacher_id"));
            o.put("agency_id", a.getString("agency_id"));
            o.put("teacher_name", str(t, "realname").isEmpty() ? str(u, "realname") : str(t, "realname"));
            o.put("teacher_photo_url", str(t, "photo").isEmpty() ? str(u, "icon_src") : str(t, "photo"));
            o.put("teacher_teach_age", str(t, "teach_age"));
            o.put("teach_major_list", Manage.majors(s, t.get("teach_majors")));
            o.put("apply_time", r.getLongValue("apply_time"));
            rows.add(0, o);
        }
        return c.page(rows);
    }

    /** Invites the registered teacher of the mobile (name must match) to the caller's agency. */
    public Object agencyApplyTeacher(Call c) {
        Store s = c.store;
        JSONObject a = Manage.myAgency(c);
        String mobile = c.require("mobile", "请输入老师手机号"), name = c.require("name", "请输入老师姓名");
        JSONObject u = Accounts.userByMobile(s, mobile);
        JSONObject t = u == null || !"2".equals(u.getString("type")) ? null : s.find("teachers", "user_id", u.get("user_id"));
        if (t == null) throw Call.fail("该手机号还没有注册老师账号");
        if (!name.equals(str(u, "realname")) && !name.equals(str(t, "realname"))) throw Call.fail("老师姓名与手机号不符");
        if (a.getString("agency_id").equals(t.getString("agency_id"))) throw Call.fail("该老师已是本机构的老师");
        if (Manage.pending(s, t.get("teacher_id"), a.get("agency_id"), "invite") != null) throw Call.fail("已邀请过该老师，请等待老师回复");
        JSONObject r = new JSONObject(true);
        r.put("teacher_id", t.getString("teacher_id"));
        r.put("agency_id", a.getString("agency_id"));
        r.put("direction", "invite");
        r.put("status", "pending");
        r.put("apply_time", Manage.now());
        s.insert("teacher_agency_requests", "request_id", r);
        c.message = "邀请已发送";
        return null;
    }

    public Object agencyAgreeApply(Call c) {
        JSONObject a = Manage.myAgency(c), r = application(c, a);
        Manage.bind(c.store, c.store.find("teachers", "teacher_id", r.get("teacher_id")), a);
        return null;
    }

    public Object agencyRefuseTeacher(Call c) {
        application(c, Manage.myAgency(c)).put("status", "refused");
        return null;
    }

    private static JSONObject application(Call c, JSONObject a) {
        JSONObject r = Manage.pending(c.store, c.str("teacher_id"), a.get("agency_id"), "apply");
        if (r == null) throw Call.fail("该申请不存在或已处理");
        return r;
    }

    private static String teacherMobile(Store s, JSONObject t) {
        JSONObject u = s.find("users", "user_id", t.get("user_id"));
        return u == null ? str(t, "mobile") : u.getString("mobile");
    }
}
