// Part of the server stand-in (replaces the app's server): app "dynamicTag", art circle — the topic catalogue.
package stubserver.api.circle;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.Call;

public class DynamicTagApi {

    /** SelectTagBean {list:[{cate_name, data:[{tag_id, tag_name}]}]}: topics grouped by category. */
    public Object getDynamicTagList(Call c) {
        Map<String, JSONArray> cates = new LinkedHashMap<>();
        for (JSONObject t : c.store.table("dynamic_tags")) {
            JSONObject o = new JSONObject(true);
            o.put("tag_id", t.getString("tag_id"));
            o.put("tag_name", t.getString("tag_name"));
            cates.computeIfAbsent(t.getString("cate_name"), k -> new JSONArray()).add(o);
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, JSONArray> e : cates.entrySet()) {
            JSONObject o = new JSONObject(true);
            o.put("cate_name", e.getKey());
            o.put("data", e.getValue());
            list.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("list", list);
        return o;
    }
}
