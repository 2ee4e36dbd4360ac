// Part of the server stand-in (replaces the app's server): app "userMsg", consult messages between two users.
package stubserver.api.ucenter;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Call;
import stubserver.Store;
import stubserver.api.account.Accounts;

public class UserMsgApi {

    /** The other user: to_user_id (type 5), or the user of teacher (type 2) / agency (type 3) type_id. */
    private static JSONObject counterpart(Call c) {
        Store s = c.store;
        String type = c.str("type");
        JSONObject owner = "2".equals(type) ? s.find("teachers", "teacher_id", c.str("type_id"))
                : "3".equals(type) ? s.find("agencies", "agency_id", c.str("type_id")) : null;
        String id = owner != null ? owner.getString("user_id") : c.str("to_user_id");
        JSONObject u = id == null || id.isEmpty() ? null : s.find("users", "user_id", id);
        if (u == null) throw Call.fail("咨询对象不存在");
        if (u.getString("user_id").equals(c.uid())) throw Call.fail("不能给自己发消息");
        return u;
    }

    private static boolean between(JSONObject m, String a, String b) {
        return a.equals(m.getString("from_user_id")) && b.equals(m.getString("to_user_id"))
                || b.equals(m.getString("from_user_id")) && a.equals(m.getString("to_user_id"));
    }

    /** One row per counterpart with the last message, latest first. */
    public Object getUserMsgList(Call c) {
        String uid = c.uid();
        Map<String, JSONObject> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new LinkedHashMap<>();
        for (JSONObject m : c.store.table("user_messages")) {
            String other = uid.equals(m.getString("from_user_id")) ? m.getString("to_user_id")
                    : uid.equals(m.getString("to_user_id")) ? m.getString("from_user_id") : null;
            if (other == null) continue;
            last.remove(other);
            last.put(other, m);
            if (uid.equals(m.getString("to_user_id")) && m.getIntValue("is_read") == 0) unread.merge(other, 1, Integer::sum);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, JSONObject> e : last.entrySet()) {
            JSONObject u = c.store.find("users", "user_id", e.getKey());
            JSONObject o = new JSONObject(true);
            o.put("to_user_id", e.getKey());
            o.put("to_user_name", Ucenter.name(c.store, u));
            o.put("name", Ucenter.name(c.store, u));
            o.put("icon_src", Accounts.str(u, "icon_src"));
            o.put("content", e.getValue().getString("content"));
            o.put("post_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date(e.getValue().getLongValue("post_time") * 1000)));
            o.put("unreadMsgNum", String.valueOf(unread.getOrDefault(e.getKey(), 0)));
            rows.add(0, o);
        }
        return c.page(rows);
    }

    /** Messages with the counterpart, newest first (post_time in epoch seconds); those sent to the caller become read. */
    public Object getUserMsgDetail(Call c) {
        String uid = c.uid(), other = counterpart(c).getString("user_id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : c.store.table("user_messages")) {
            if (!between(m, uid, other)) continue;
            if (uid.equals(m.getString("to_user_id"))) m.put("is_read", 1);
            JSONObject from = c.store.find("users", "user_id", m.get("from_user_id"));
            JSONObject o = new JSONObject(true);
            o.put("from_user_id", m.getString("from_user_id"));
            o.put("to_user_id", m.getString("to_user_id"));
            o.put("name", Ucenter.name(c.store, from));
            o.put("icon_src", Accounts.str(from, "icon_src"));
            o.put("content", m.getString("content"));
            o.put("post_time", m.getString("post_time"));
            rows.add(0, o);
        }
        return c.page(rows);
    }

    public Object sendUserMsg(Call c) {
        String uid = c.uid();
        JSONObject to = counterpart(c);
        String content = c.require("content", "请输入内容");
        JSONObject m = new JSONObject(true);
        m.put("from_user_id", uid);
        m.put("to_user_id", to.getString("user_id"));
        m.put("content", content);
        m.put("post_time", System.currentTimeMillis() / 1000);
        m.put("is_read", 0);
        c.store.insert("user_messages", "msg_id", m);
        c.message = "发送成功";
        return null;
    }
}
