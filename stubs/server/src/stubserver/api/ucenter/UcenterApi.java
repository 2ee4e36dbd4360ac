// Part of the server stand-in (replaces the app's server): app "ucenter", notices, collections, feedback, notice switches, social bindings.
package stubserver.api.ucenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Call;
import stubserver.Store;
import stubserver.api.account.Accounts;

public class UcenterApi {

    private static JSONObject noticePage(Call c, String kind) {
        String uid = c.uid();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject n : Ucenter.notices(c.store, uid, kind)) rows.add(Ucenter.noticeInfo(n, uid));
        return c.page(rows);
    }

    public Object getMySysNoticeList(Call c) {
        return noticePage(c, "system");
    }

    public Object getClassNoticeList(Call c) {
        return noticePage(c, "class");
    }

    /** A class notice; reading it marks it read. */
    public Object getClassNotice(Call c) {
        String uid = c.uid();
        JSONObject n = Ucenter.notice(c, uid);
        JSONObject info = Ucenter.noticeInfo(n, uid);
        if (!Ucenter.listed(n.getJSONArray("read_by"), uid)) Ucenter.ids(n, "read_by").add(uid);
        return info;
    }

    public Object updateNoticeStatus(Call c) {
        String uid = c.uid();
        JSONObject n = Ucenter.notice(c, uid);
        if (!Ucenter.listed(n.getJSONArray("read_by"), uid)) Ucenter.ids(n, "read_by").add(uid);
        return null;
    }

    /** Hides the notices (comma list of ids) for the caller. */
    public Object delUserNotice(Call c) {
        String uid = c.uid();
        String[] ids = c.require("sys_notice_ids", "请选择要删除的消息").split(",");
        for (String id : ids) {
            c.p.put("sys_notice_id", id.trim());
            Ucenter.notice(c, uid);
        }
        for (String id : ids) {
            JSONArray del = Ucenter.ids(c.store.find("notices", "sys_notice_id", id.trim()), "deleted_by");
            if (!del.contains(uid)) del.add(uid);
        }
        c.message = "消息已删除";
        return null;
    }

    public Object commitSuggest(Call c) {
        JSONObject u = c.user();
        String content = c.str("content");
        if (content.length() < 10 || content.length() > 100) throw Call.fail("反馈内容需为10-100个字");
        JSONObject f = new JSONObject(true);
        f.put("user_id", u.getString("user_id"));
        f.put("content", content);
        f.put("post_time", Ucenter.now());
        c.store.insert("feedbacks", "feedback_id", f);
        c.message = "感谢您的反馈";
        return null;
    }

    private static JSONObject settings(Store s, String uid) {
        JSONObject r = s.find("user_settings", "user_id", uid);
        if (r == null) {
            r = new JSONObject(true);
            r.put("user_id", uid);
            r.put("receive_switch", 1);
            r.put("display_switch", 1);
            s.table("user_settings").add(r);
        }
        return r;
    }

    public Object getUserSet(Call c) {
        JSONObject r = settings(c.store, c.uid());
        JSONObject o = new JSONObject(true);
        o.put("receive_switch", r.getIntValue("receive_switch"));
        o.put("display_switch", r.getIntValue("display_switch"));
        return o;
    }

    /** type 1 = receive_switch, 2 = display_switch; value 1 on, 2 off. */
    public Object userSet(Call c) {
        JSONObject r = settings(c.store, c.uid());
        String value = c.str("value");
        if (!value.matches("[12]")) throw Call.fail("设置值不正确");
        if ("1".equals(c.str("type"))) r.put("receive_switch", Integer.parseInt(value));
        else if ("2".equals(c.str("type"))) r.put("display_switch", Integer.parseInt(value));
        else throw Call.fail("设置类型不正确");
        c.message = "1".equals(value) ? "已开启" : "已关闭";
        return null;
    }

    public Object getBindInfo(Call c) {
        String uid = c.uid();
        JSONObject o = new JSONObject(true);
        String[] keys = {"weixin_third_id", "qq_third_id", "weibo_third_id"};
        for (int t = 1; t <= 3; t++) {
            JSONObject b = Accounts.bindingOfUser(c.store, uid, String.valueOf(t));
            o.put(keys[t - 1], b == null ? 0 : Accounts.intOf(b.get("third_id")));
        }
        return o;
    }

    public Object bindAccount(Call c) {
        String uid = c.uid(), type = c.str("third_type"), uuid = c.str("uuid");
        if (!type.matches("[123]") || uuid.isEmpty()) throw Call.fail("第三方授权信息不完整");
        JSONObject b = Accounts.binding(c.store, type, uuid);
        if (b != null && !uid.equals(b.getString("user_id"))) throw Call.fail("该第三方账号已绑定其他用户");
        if (b == null && Accounts.bindingOfUser(c.store, uid, type) != null) throw Call.fail("您已绑定该平台的其他账号");
        if (b == null) {
            b = new JSONObject(true);
            b.put("user_id", uid);
            b.put("third_type", type);
            b.put("uuid", uuid);
            c.store.insert("third_bindings", "third_id", b);
        }
        b.put("third_token", c.str("third_token"));
        JSONObject o = new JSONObject(true);
        o.put("third_type", Integer.parseInt(type));
        o.put("third_id", Accounts.intOf(b.get("third_id")));
        c.message = "绑定成功";
        return o;
    }

    public Object unbindAccount(Call c) {
        String uid = c.uid();
        JSONObject b = c.store.find("third_bindings", "third_id", c.require("third_id", "请选择要解绑的账号"));
        if (b == null || !uid.equals(b.getString("user_id"))) throw Call.fail("未绑定该账号");
        c.store.remove("third_bindings", "third_id", b.get("third_id"));
        c.message = "解绑成功";
        return null;
    }
}
