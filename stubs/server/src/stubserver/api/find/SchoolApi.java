// Part of the server stand-in (replaces the app's server): app "school", schools and their tags.
package stubserver.api.find;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Call;

import static stubserver.api.account.Accounts.str;

public class SchoolApi {

    static JSONObject school(Call c, JSONObject s) {
        JSONObject o = new JSONObject(true);
        o.put("school_id", Finds.num(s.get("school_id")));
        o.put("id", s.getString("school_id"));
        o.put("school_name", str(s, "school_name"));
        o.put("school_logo", str(s, "school_logo"));
        o.put("school_intro", str(s, "intro"));
        o.put("intro", str(s, "intro"));
        o.put("school_address", str(s, "address"));
        o.put("address", str(s, "address"));
        return o;
    }

    /** SchoolResponseBean{school_list: L<School>, school_tags_list: [SchoolTag]}: schools of the tag (all without one). */
    public Object schoolIndex(Call c) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject s : c.store.table("schools")) {
            JSONArray tags = s.getJSONArray("tags");
            if (!c.has("tag_id") || tags != null && tags.contains(c.str("tag_id"))) rows.add(school(c, s));
        }
        JSONArray tags = new JSONArray();
        for (JSONObject t : c.store.table("school_tags")) {
            JSONObject o = new JSONObject(true);
            o.put("tag_id", Finds.num(t.get("tag_id")));
            o.put("tag_name", str(t, "tag_name"));
            o.put("tag_img", str(t, "tag_img"));
            tags.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("school_list", c.page(rows));
        o.put("school_tags_list", tags);
        return o;
    }

    /** School with its intro page, share page and the viewer's collect flag (type 6). */
    public Object schoolDetail(Call c) {
        JSONObject s = Finds.require(c.store, "schools", "school_id", c.str("school_id"), "学校");
        JSONObject o = school(c, s);
        o.put("intro_html", Finds.page(c.store, "school-" + s.getString("school_id"), str(s, "school_name"), str(s, "intro")));
        o.put("share_url", o.getString("intro_html"));
        o.put("is_collect", Finds.collected(c, "6", s.get("school_id")) ? "1" : "0");
        return o;
    }
}
