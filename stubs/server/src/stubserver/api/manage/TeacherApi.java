// Part of the server stand-in (replaces the app's server): app "teacher", the teacher's side of binding — agencies' invitations.
package stubserver.api.manage;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Call;
import stubserver.Store;

import static stubserver.api.account.Accounts.str;

public class TeacherApi {

    /** L<AgencyTeacherInfo>: pending invitations of agencies to the caller, newest first. */
    public Object agencyApplyList(Call c) {
        Store s = c.store;
        JSONObject t = Manage.myTeacher(c);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : s.all("teacher_agency_requests", "teacher_id", t.get("teacher_id"))) {
            JSONObject a = s.find("agencies", "agency_id", r.get("agency_id"));
            if (a == null || !"invite".equals(r.getString("direction")) || !"pending".equals(r.getString("status"))) continue;
            JSONObject o = new JSONObject(true);
            o.put("teacher_id", t.getString("teacher_id"));
            o.put("agency_id", a.getString("agency_id"));
            o.put("agency_name", str(a, "agency_name"));
            o.put("agency_logo", str(a, "agency_logo"));
            o.put("agency_major_list", Manage.majors(s, a.get("majors")));
            o.put("apply_time", r.getLongValue("apply_time"));
            rows.add(0, o);
        }
        return c.page(rows);
    }

    public Object teacherAgreeApply(Call c) {
        JSONObject t = Manage.myTeacher(c), r = invitation(c, t);
        Manage.bind(c.store, t, c.store.find("agencies", "agency_id", r.get("agency_id")));
        return null;
    }

    public Object teacherRefuseAgency(Call c) {
        invitation(c, Manage.myTeacher(c)).put("status", "refused");
        return null;
    }

    private static JSONObject invitation(Call c, JSONObject t) {
        JSONObject r = Manage.pending(c.store, t.get("teacher_id"), c.str("agency_id"), "invite");
        if (r == null || c.store.find("agencies", "agency_id", r.get("agency_id")) == null) throw Call.fail("该邀请不存在或已处理");
        return r;
    }
}
