// Part of the server stand-in (replaces the app's server): app "other", the newest app version for the settings screens.
package stubserver.api.ucenter;

import com.alibaba.fastjson.JSONObject;

import stubserver.Call;

public class OtherApi {

    /** VersionInfo of the newest release; the app compares it with its own version. */
    public Object getUpdateVersion(Call c) {
        JSONObject v = c.store.obj("app_version");
        if (v.getString("version") == null) throw Call.fail("暂无版本信息");
        JSONObject o = new JSONObject(true);
        o.put("version", v.getString("version"));
        o.put("is_update", 1);
        o.put("is_force", v.getIntValue("is_force"));
        o.put("intro", v.getString("intro"));
        o.put("down_url", v.getString("down_url"));
        o.put("time_interval", v.getIntValue("time_interval"));
        return o;
    }
}
