// Part of the server stand-in (replaces the app's server): app "dynamicRecommend", art circle — the square.
package stubserver.api.circle;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stubserver.Call;
import stubserver.api.account.Accounts;

public class DynamicRecommendApi {

    /** CircleSquareBean: header topics (top) and, per square topic, its latest posts that have a picture or video. */
    public Object getDynamicRecommend(Call c) {
        JSONArray top = new JSONArray(), list = new JSONArray();
        for (JSONObject t : c.store.table("dynamic_tags")) {
            if (t.getIntValue("top") == 1) {
                JSONObject o = new JSONObject(true);
                o.put("tag_id", t.getString("tag_id"));
                o.put("tag_name", t.getString("tag_name"));
                o.put("cover", t.getString("cover"));
                top.add(o);
            }
            if (t.getIntValue("square") != 1) continue;
            JSONArray data = new JSONArray();
            for (JSONObject d : Circle.posts(c.store, t.getString("tag_id"), false)) {
                boolean video = !Accounts.str(d, "dynamic_vedio").isEmpty();
                JSONArray imgs = d.getJSONArray("dynamic_imgs");
                if (data.size() == 6 || !video && imgs.isEmpty()) continue;
                JSONObject o = new JSONObject(true);
                o.put("dynamic_id", d.getString("dynamic_id"));
                o.put("dynamic_cover", video ? Accounts.str(d, "dynamic_vedio_cover") : imgs.getString(0));
                o.put("is_video", video ? 1 : 0);
                data.add(o);
            }
            JSONObject s = new JSONObject(true);
            s.put("tag_id", t.getString("tag_id"));
            s.put("tag", t.getString("tag_name"));
            s.put("is_hot", Accounts.str(t, "is_hot"));
            s.put("data", data);
            list.add(s);
        }
        JSONObject o = new JSONObject(true);
        o.put("toplist", top);
        o.put("list", list);
        return o;
    }
}
