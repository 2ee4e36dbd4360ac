// Part of the server stand-in (replaces the app's server): one API call as a handler sees it.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

public class Call {

    public static final String LOGGED_OUT = "300001";

    public final String app, act, doo;
    /** Request parameters (APIDATA JSON plus plain form/query fields). */
    public final JSONObject p;
    /** Uploaded file parts: part name -> "/files/<stored name>". */
    public final Map<String, String> files;
    public final Store store;
    /** "http://host:port/" as the client addressed us. */
    public final String base;
    /** Message sent with a successful answer; handlers may change it. */
    public String message = "操作成功";

    public Call(JSONObject p, Map<String, String> files, Store store, String base) {
        this.p = p;
        this.files = files;
        this.store = store;
        this.base = base;
        app = str("app");
        act = str("act");
        doo = str("do");
    }

    public String str(String key) {
        String v = p.getString(key);
        return v == null ? "" : v.trim();
    }

    public boolean has(String key) {
        return !str(key).isEmpty();
    }

    public int num(String key, int def) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Required login: the user_id/token pair must match, else the app's logged-out code. */
    public JSONObject user() {
        JSONObject u = optUser();
        if (u == null) throw new ApiException(LOGGED_OUT, "登录已失效，请重新登录");
        return u;
    }

    /** Optional login: the matching user, or null when absent or not matching (no user_id: token alone). */
    public JSONObject optUser() {
        String token = str("token");
        if (token.isEmpty()) return null;
        JSONObject t = store.find("tokens", "token", token);
        if (t == null) return null;
        String uid = t.getString("user_id");
        return !has("user_id") || uid.equals(str("user_id")) ? store.find("users", "user_id", uid) : null;
    }

    public String uid() {
        return user().getString("user_id");
    }

    public static ApiException fail(String message) {
        return new ApiException("400", message);
    }

    public String require(String key, String message) {
        if (!has(key)) throw fail(message);
        return str(key);
    }

    /** Stored path of an uploaded part, or null. */
    public String file(String part) {
        return files.get(part);
    }

    public String url(String path) {
        return path == null || !path.startsWith("/") ? path : base + path.substring(1);
    }

    /** L<T> page of rows: {count, page, perpage, list}; page from "page" (1-based), perpage ≥ 1 (default 20). */
    public JSONObject page(List<?> rows) {
        int perpage = Math.max(1, num("perpage", 20));
        int page = Math.max(1, num("page", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * perpage; i < rows.size() && i < page * perpage; i++) list.add(rows.get(i));
        JSONObject o = new JSONObject(true);
        o.put("count", rows.size());
        o.put("page", page);
        o.put("perpage", perpage);
        o.put("list", list);
        return o;
    }
}
