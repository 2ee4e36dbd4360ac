// Part of the server stand-in (replaces the app's server): app "other", home cities, ads by slot, search history.
package stubserver.api.home;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import stubserver.Call;
import stubserver.Store;
import stubserver.api.account.Accounts;

public class OtherApi {

    /** [HomeCityInfo{city_id, city_name, province_id, lng, lat}] */
    public Object getMainCityList(Call c) {
        JSONArray out = new JSONArray();
        for (JSONObject m : c.store.table("main_cities")) {
            JSONObject city = c.store.find("regions", "region_id", m.get("city_id"));
            if (city == null) continue;
            JSONObject o = new JSONObject(true);
            o.put("city_id", city.getString("region_id"));
            o.put("city_name", city.getString("name"));
            o.put("province_id", city.getString("parent_id"));
            o.put("lng", m.getString("lng"));
            o.put("lat", m.getString("lat"));
            out.add(o);
        }
        return out;
    }

    /** [ADInfo] of the slot "type". */
    public Object getAdList(Call c) {
        return ads(c.store, c.require("type", "缺少广告位"), c.str("city_id"), c.optUser() == null);
    }

    public Object getAdListTwo(Call c) {
        return getAdList(c);
    }

    /** Ads of a slot, in seed order; an ad with a city_id only in that city; is_need_login only for a caller not logged in. */
    static JSONArray ads(Store s, String type, String cityId, boolean anonymous) {
        JSONArray out = new JSONArray();
        for (JSONObject a : s.all("ads", "type", type)) {
            if (a.containsKey("city_id") && !a.getString("city_id").equals(cityId)) continue;
            JSONObject o = new JSONObject(true);
            o.put("ad_id", Accounts.intOf(a.get("ad_id")));
            o.put("title", Listing.str(a, "title"));
            o.put("img", Listing.str(a, "img"));
            o.put("url", Listing.str(a, "url"));
            o.put("sub_type", Accounts.intOf(a.get("sub_type")));
            o.put("type_id", Accounts.intOf(a.get("type_id")));
            o.put("is_need_login", anonymous ? Accounts.intOf(a.get("is_need_login")) : 0);
            out.add(o);
        }
        return out;
    }

    /** SearchKeyInfo{default_keys: hot words of the type (and city), search_keys: the caller's latest ten}. */
    public Object getSearchRecords(Call c) {
        String type = c.str("type");
        JSONArray hot = new JSONArray(), mine = new JSONArray();
        for (JSONObject h : c.store.all("search_hot", "type", type))
            if (!h.containsKey("city_id") || h.getString("city_id").equals(c.str("city_id"))) hot.add(h.getString("keyword"));
        JSONObject u = c.optUser();
        if (u != null) {
            List<JSONObject> rows = c.store.all("search_history", "user_id", u.get("user_id"));
            for (int i = rows.size() - 1; i >= 0 && mine.size() < 10; i--)
                if (type.equals(rows.get(i).getString("type"))) mine.add(rows.get(i).getString("keyword"));
        }
        JSONObject o = new JSONObject(true);
        o.put("default_keys", hot);
        o.put("search_keys", mine);
        return o;
    }

    public Object clearSearchRecord(Call c) {
        JSONObject u = c.optUser();
        String type = c.str("type");
        if (u != null) c.store.table("search_history").removeIf(r -> u.getString("user_id").equals(r.getString("user_id")) && type.equals(r.getString("type")));
        c.message = "搜索记录已清空";
        return null;
    }
}
