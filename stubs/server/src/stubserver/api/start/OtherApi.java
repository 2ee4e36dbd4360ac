// Part of the server stand-in (replaces the app's server): app "other", start screens — start image, guide pages, version check.
package stubserver.api.start;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stubserver.Call;

public class OtherApi {

    /** ImageInfo{img_src, html_url}, or no data when none is configured. */
    public Object getStartImg(Call c) {
        JSONObject img = c.store.obj("start_img");
        return img.isEmpty() ? null : img;
    }

    /** [ImageInfo] of the guide pages of the asked type. */
    public Object getGuideViewList(Call c) {
        JSONArray out = new JSONArray();
        for (JSONObject g : c.store.table("guide_images"))
            if (!g.containsKey("type") || g.getString("type").equals(c.str("type"))) out.add(g);
        return out;
    }

    /** VersionInfo: is_update 1 only when the seeded version is newer than cur_version. */
    public Object getVersionInfo(Call c) {
        JSONObject v = c.store.obj("app_version");
        boolean newer = compare(v.getString("version"), c.str("cur_version")) > 0;
        JSONObject o = new JSONObject(true);
        o.put("version", v.getString("version"));
        o.put("is_update", newer ? 1 : 0);
        o.put("is_force", newer ? v.getIntValue("is_force") : 0);
        o.put("intro", newer ? v.getString("intro") : "");
        o.put("down_url", newer ? v.getString("down_url") : "");
        o.put("time_interval", v.getIntValue("time_interval"));
        c.message = newer ? "发现新版本" : "已是最新版本";
        return o;
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String s) {
        String digits = s.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
