// Part of the server stand-in (replaces the app's server): app "find", the find tab's recommend page and teacher list.
package stubserver.api.find;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.Call;

public class FindApi {

    /** FindRecommondBean: agencies by views, nearest agencies when a point is given, ongoing courses by views, teachers. */
    public Object getHomeFind(Call c) {
        List<JSONObject> agencies = new ArrayList<>(c.store.table("agencies"));
        agencies.removeIf(a -> !"1".equals(a.getString("is_verify")));
        JSONArray popular = new JSONArray(), nearby = new JSONArray(), classes = new JSONArray(), teachers = new JSONArray();
        agencies.sort(Comparator.comparingInt(a -> -Finds.num(a.get("view_num"))));
        for (JSONObject a : agencies) popular.add(Finds.agencyBean(c, a));
        if (c.has("lng") && c.has("lat")) {
            agencies.sort(Comparator.comparingInt(a -> Finds.distance(c, a)));
            for (JSONObject a : agencies) nearby.add(Finds.agencyBean(c, a));
        }
        List<JSONObject> courses = new ArrayList<>();
        for (JSONObject k : c.store.table("courses")) if ("1".equals(k.getString("state"))) courses.add(k);
        courses.sort(Comparator.comparingInt(k -> -Finds.num(k.get("view_num"))));
        for (JSONObject k : courses.subList(0, Math.min(4, courses.size()))) classes.add(Finds.courseRow(c, k));
        for (JSONObject t : c.store.table("teachers")) if (teachers.size() < 6) teachers.add(Finds.teacherBean(c, t));
        JSONObject o = new JSONObject(true);
        o.put("agency_list", popular);
        o.put("nearby_agency_list", nearby);
        o.put("class_list", classes);
        o.put("teacher_list", teachers);
        return o;
    }

    /** TeacherResponseBean: teachers teaching the major (all without one). */
    public Object getTeacherList(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : c.store.table("teachers")) {
            JSONArray majors = t.getJSONArray("teach_majors");
            if (!c.has("major_id") || majors != null && majors.contains(c.str("major_id"))) rows.add(Finds.teacherBean(c, t));
        }
        return c.page(rows);
    }
}
