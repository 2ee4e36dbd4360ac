// Part of the server stand-in (replaces the app's server): app "agency", the find side — agency list, agency page, its teachers.
package stubserver.api.find;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Call;
import stubserver.Store;
import stubserver.api.account.Accounts;

import static stubserver.api.account.Accounts.str;

public class AgencyApi {

    /** AgencyResponse{agency_list: L<AgencyBean>}: verified agencies of a major or major category; sort 1 popularity, 2 distance. */
    public Object agencyIndex(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : c.store.table("agencies")) {
            if (!"1".equals(a.getString("is_verify"))) continue;
            JSONArray majors = a.getJSONArray("majors");
            if (c.has("major_id") && (majors == null || !majors.contains(c.str("major_id")))) continue;
            if (c.has("major_cate_id") && !c.has("major_id") && !inCate(c.store, majors, c.str("major_cate_id"))) continue;
            rows.add(a);
        }
        if ("1".equals(c.str("sort"))) rows.sort(Comparator.comparingInt(a -> -Finds.num(a.get("view_num"))));
        if ("2".equals(c.str("sort"))) rows.sort(Comparator.comparingInt(a -> Finds.distance(c, a)));
        List<JSONObject> beans = new ArrayList<>();
        for (JSONObject a : rows) beans.add(Finds.agencyBean(c, a));
        JSONObject o = new JSONObject(true);
        o.put("agency_list", c.page(beans));
        return o;
    }

    private static boolean inCate(Store s, JSONArray majors, String cate) {
        if (majors != null) for (Object id : majors) if (cate.equals(str(s.find("majors", "major_id", id), "major_cate_id"))) return true;
        return false;
    }

    /** AgencyHeadInfo: the agency with counts, a few courses, teachers and photos, and the viewer's collect flag (1 yes, 2 no). */
    public Object agencyDetailNew(Call c) {
        Store s = c.store;
        JSONObject a = Finds.require(s, "agencies", "agency_id", c.str("agency_id"), "机构");
        String id = a.getString("agency_id");
        a.put("view_num", Finds.num(a.get("view_num")) + 1);
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"agency_id", "user_id", "agency_name", "agency_logo", "type_name", "contact", "hotline", "address", "intro", "age_period_title"})
            o.put(k, str(a, k));
        o.put("address", Finds.area(s, a) + str(a, "address"));
        o.put("background_img", str(a, "background_img").isEmpty() ? "/files/photo.png" : str(a, "background_img"));
        o.put("lat", a.getFloatValue("lat"));
        o.put("lng", a.getFloatValue("lng"));
        o.put("is_verify", Finds.num(a.get("is_verify")));
        o.put("card_verify_name", "1".equals(a.getString("is_verify")) ? "已认证" : "未认证");
        o.put("is_collect", Finds.collected(c, "4", id) ? 1 : 2);
        o.put("share_url", Finds.page(s, "agency-" + id, str(a, "agency_name"), str(a, "intro")));
        o.put("intro_html", o.getString("share_url"));
        List<JSONObject> courses = Finds.coursesOf(s, "agency_id", id, true), teachers = Finds.teachersOf(s, id);
        o.put("agency_class_num", String.valueOf(courses.size()));
        o.put("agency_teacher_num", String.valueOf(teachers.size()));
        o.put("agency_evaluation_num", String.valueOf(Finds.evaluations(s, "1", id).size()));
        JSONArray classList = new JSONArray(), teacherList = new JSONArray(), schools = new JSONArray();
        for (JSONObject k : courses) if (classList.size() < 3) classList.add(Finds.courseRow(c, k));
        for (JSONObject t : teachers) if (teacherList.size() < 3) teacherList.add(Finds.teacherBean(c, t));
        o.put("class_list", classList);
        o.put("teaher_list", teacherList);
        o.put("albums_list", Finds.photos(s, "1", id, 9));
        JSONArray majors = Finds.agencyMajors(s, a.get("majors"));
        o.put("agency_major_list", majors);
        o.put("major_list", majors);
        Map<String, JSONObject> cates = new LinkedHashMap<>();
        for (Object m : a.getJSONArray("majors") == null ? new JSONArray() : a.getJSONArray("majors")) {
            JSONObject major = s.find("majors", "major_id", m);
            if (major == null) continue;
            JSONObject cate = cates.computeIfAbsent(major.getString("major_cate_id"), k -> {
                JSONObject mc = new JSONObject(true);
                mc.put("name", str(s.find("major_cates", "major_cate_id", k), "major_cate_name"));
                mc.put("major", new JSONArray());
                return mc;
            });
            JSONObject item = new JSONObject(true);
            item.put("major_id", major.getString("major_id"));
            item.put("name", major.getString("major_name"));
            cate.getJSONArray("major").add(item);
        }
        o.put("major_cate_list", new JSONArray(new ArrayList<>(cates.values())));
        for (JSONObject sc : s.all("schools", "agency_id", id)) {
            JSONObject g = new JSONObject(true);
            g.put("school_id", sc.getString("school_id"));
            g.put("school_name", str(sc, "school_name"));
            g.put("agency_id", id);
            schools.add(g);
        }
        o.put("school_list", schools);
        return o;
    }

    /** AgencyTeacherResponse: the agency's teachers (agency page tab). */
    public Object agencyTeacherList(Call c) {
        return agencyTeacherListNew(c);
    }

    /** L<AgencyTeacherInfo>: the agency's teachers, own records and bound registered teachers alike. */
    public Object agencyTeacherListNew(Call c) {
        Finds.require(c.store, "agencies", "agency_id", c.str("agency_id"), "机构");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : Finds.teachersOf(c.store, c.str("agency_id"))) rows.add(Finds.teacherBean(c, t));
        return c.page(rows);
    }

    /** One agency teacher: find AgencyTeacherBean (is_collect 1 yes / 2 no, collect type 13) and AgencyTeacherInfo keys. */
    public Object getAgencyTeacherDetailNew(Call c) {
        JSONObject t = Finds.require(c.store, "teachers", "teacher_id", c.str("teacher_id"), "老师");
        t.put("view_num", String.valueOf(Finds.num(t.get("view_num")) + 1));
        JSONObject o = Finds.teacherBean(c, t);
        o.put("teacher_id", t.getString("teacher_id"));
        o.put("is_collect", Finds.collected(c, "13", t.get("teacher_id")) ? 1 : 2);
        o.put("share_url", Finds.page(c.store, "teacher-" + t.getString("teacher_id"), str(t, "realname"), str(t, "intro")));
        o.put("agency_major_list", Accounts.majors(c.store, c.store.find("agencies", "agency_id", t.get("agency_id")) == null ? null
                : c.store.find("agencies", "agency_id", t.get("agency_id")).get("majors")));
        return o;
    }

    /** AgencyActivityInfo: one campaign an agency published; its view count grows. */
    public Object getDetailActivity(Call c) {
        JSONObject a = Finds.require(c.store, "campaigns", "activity_id", c.str("activity_id"), "活动");
        a.put("view_num", Finds.num(a.get("view_num")) + 1);
        JSONObject o = new JSONObject(true);
        o.put("activity_id", Finds.num(a.get("activity_id")));
        for (String k : new String[]{"title", "cover_src", "post_time", "content"}) o.put(k, str(a, k));
        o.put("view_num", a.getIntValue("view_num"));
        return o;
    }
}
