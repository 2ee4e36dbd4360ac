// Part of the server stand-in (replaces the app's server): app "home", the home page of a city.
package stubserver.api.home;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Call;
import stubserver.Store;
import stubserver.api.account.Accounts;

public class HomeApi {

    /** HomeBean: banners, pop-up ad, campaigns, newest agencies, hot courses and hot majors of the city, unread badge. */
    public Object getHomeIndexThree(Call c) {
        Store s = c.store;
        String city = c.require("city_id", "请选择城市");
        JSONObject o = new JSONObject(true);
        o.put("ad_list", OtherApi.ads(s, "home", city, c.optUser() == null));
        JSONArray layer = OtherApi.ads(s, "home_layer", city, c.optUser() == null);
        o.put("layer_list", layer.isEmpty() ? null : layer.get(0));
        JSONArray campaigns = new JSONArray();
        List<JSONObject> rows = s.all("campaigns", "city_id", city);
        for (int i = rows.size() - 1; i >= 0 && campaigns.size() < 3; i--) {
            JSONObject a = rows.get(i);
            JSONObject info = new JSONObject(true);
            info.put("type", Accounts.intOf(a.get("type")));
            info.put("type_id", Accounts.intOf(a.get("activity_id")));
            info.put("title", Listing.str(a, "title"));
            info.put("cover_src", Listing.str(a, "cover_src"));
            int max = Accounts.intOf(a.get("max_num")), state = Accounts.intOf(a.get("activity_state"));
            info.put("activity_state", state == 2 && max > 0 && Accounts.intOf(a.get("member_num")) >= max ? 3 : state);
            campaigns.add(info);
        }
        o.put("activity_list", campaigns);
        JSONArray agencies = new JSONArray();
        rows = s.all("agencies", "city_id", city);
        for (int i = rows.size() - 1; i >= 0 && agencies.size() < 4; i--) {
            JSONObject a = rows.get(i);
            if (Listing.str(a, "agency_name").isEmpty()) continue;
            JSONObject info = new JSONObject(true);
            info.put("agency_id", Accounts.intOf(a.get("agency_id")));
            info.put("agency_name", a.getString("agency_name"));
            info.put("agency_logo", Listing.str(a, "agency_logo"));
            info.put("admin_address", Listing.regionText(s, a));
            agencies.add(info);
        }
        o.put("agency_rec_list", agencies);
        List<JSONObject> courses = new ArrayList<>();
        for (JSONObject r : Listing.openCourses(s)) if (city.equals(Listing.str(r, "city_id"))) courses.add(r);
        courses.sort((a, b) -> Accounts.intOf(b.get("user_num")) - Accounts.intOf(a.get("user_num")));
        JSONArray hot = new JSONArray();
        for (JSONObject r : courses.subList(0, Math.min(5, courses.size()))) {
            JSONObject info = new JSONObject(true);
            info.put("class_id", r.getString("class_id"));
            info.put("title", Listing.str(r, "title"));
            info.put("cover_src", Listing.str(r, "cover_url"));
            info.put("price", Listing.str(r, "price"));
            info.put("agency_name", Listing.str(Listing.agency(s, Listing.str(r, "agency_id")), "agency_name"));
            hot.add(info);
        }
        o.put("class_list", hot);
        o.put("major_list", majors(s, city, courses));
        o.put("school_list", new JSONArray());
        JSONObject u = c.optUser();
        o.put("is_have_msg", u != null && unread(s, u.getString("user_id")) ? 1 : 0);
        o.put("iart_test_switch", 0);
        o.put("grade_switch", 0);
        return o;
    }

    /** The majors most taught in the city (courses, then agencies), topped up from the layout's list, then the "more" entry. */
    private static JSONArray majors(Store s, String city, List<JSONObject> courses) {
        JSONObject layout = s.obj("home_layout");
        Map<String, Integer> count = new LinkedHashMap<>();
        for (JSONObject r : courses) count.merge(Listing.str(r, "class_major_id"), 1, Integer::sum);
        for (JSONObject a : s.all("agencies", "city_id", city)) {
            JSONArray ids = a.getJSONArray("majors");
            if (ids != null) for (Object id : ids) count.merge(String.valueOf(id), 1, Integer::sum);
        }
        List<String> ids = new ArrayList<>(count.keySet());
        ids.sort((a, b) -> count.get(b) - count.get(a));
        JSONArray defaults = layout.getJSONArray("major_ids");
        if (defaults != null) for (Object id : defaults) if (!ids.contains(String.valueOf(id))) ids.add(String.valueOf(id));
        JSONArray out = new JSONArray();
        for (String id : ids) {
            JSONObject m = s.find("majors", "major_id", id);
            if (m == null || out.size() >= layout.getIntValue("major_count")) continue;
            JSONObject info = new JSONObject(true);
            info.put("major_id", id);
            info.put("major", m.getString("major_name"));
            info.put("icon_src", Listing.str(m, "icon_src"));
            out.add(info);
        }
        JSONObject more = new JSONObject(true);
        more.put("major_id", "");
        more.put("major", layout.getString("more_name"));
        more.put("icon_src", layout.getString("more_icon"));
        out.add(more);
        return out;
    }

    /** A notice to everyone or to the user that the user has neither read nor deleted. */
    private static boolean unread(Store s, String uid) {
        for (JSONObject r : s.table("notices")) {
            String to = Listing.str(r, "to_user_id");
            JSONArray read = r.getJSONArray("read_by"), deleted = r.getJSONArray("deleted_by");
            if ((to.isEmpty() || to.equals(uid)) && (read == null || !read.contains(uid)) && (deleted == null || !deleted.contains(uid))) return true;
        }
        return false;
    }
}
