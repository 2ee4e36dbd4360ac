// Part of the server stand-in (replaces the app's server): app "ucenter", the app configuration read at start and in settings.
package stubserver.api.start;

import com.alibaba.fastjson.JSONObject;

import stubserver.Call;

public class UcenterApi {

    /** AppInfo{about_url, help_url, hotline, protocol_url, secret_url}. */
    public Object getConfList(Call c) {
        JSONObject cfg = c.store.obj("config");
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"about_url", "help_url", "hotline", "protocol_url", "secret_url"}) o.put(k, cfg.getString(k));
        return o;
    }
}
