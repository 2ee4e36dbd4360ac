// Part of the server stand-in (replaces the app's server): app "userTag", art circle — famous teachers by tag.
package stubserver.api.circle;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stubserver.Call;
import stubserver.api.account.Accounts;

public class UserTagApi {

    /** SelectTeacherListBean: a page of teacher tags, each {tag_name, member_list:[TeacherInfo]}. */
    public Object getUserTagList(Call c) {
        JSONObject page = c.page(c.store.table("user_tags"));
        JSONArray list = new JSONArray();
        for (Object row : page.getJSONArray("list")) {
            JSONObject tag = (JSONObject) row, o = new JSONObject(true);
            JSONArray members = new JSONArray();
            for (Object id : tag.getJSONArray("teacher_ids")) {
                JSONObject t = c.store.find("teachers", "teacher_id", id);
                if (t == null) continue;
                JSONObject m = new JSONObject(true);
                m.put("teacher_id", t.getIntValue("teacher_id"));
                m.put("teacher_name", Accounts.str(t, "realname"));
                m.put("face", Accounts.str(t, "photo"));
                m.put("teach_age", Accounts.str(t, "teach_age"));
                m.put("intro", Accounts.str(t, "one_intro"));
                JSONArray majors = new JSONArray();
                for (Object mj : Accounts.majors(c.store, t.get("teach_majors"))) {
                    JSONObject a = new JSONObject(true);
                    a.put("major_id", ((JSONObject) mj).getIntValue("major_id"));
                    a.put("major", ((JSONObject) mj).getString("major"));
                    majors.add(a);
                }
                m.put("major_list", majors);
                members.add(m);
            }
            o.put("tag_name", tag.getString("tag_name"));
            o.put("member_list", members);
            list.add(o);
        }
        page.put("list", list);
        return page;
    }
}
