// Part of the server stand-in (replaces the app's server): app "other", people to @-mention and invitations of friends.
package stubserver.api.people;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Call;
import stubserver.api.account.Accounts;
import stubserver.api.circle.Circle;

public class OtherApi {

    /** NoticeUserInfo: the people the caller follows, then their fans, each once. */
    public Object getRelatedUserList(Call c) {
        String uid = c.uid();
        List<JSONObject> rows = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (boolean fans : new boolean[]{false, true})
            for (JSONObject u : People.users(c.store, uid, fans))
                if (!seen.contains(u.getString("user_id"))) {
                    seen.add(u.getString("user_id"));
                    rows.add(People.brief(u));
                }
        return c.page(rows);
    }

    /** InvationBean {content, download_url, qrcode_url}: the invitation of channel type (1 QQ, 3 Weibo, 4 WeChat, 5 Moments). */
    public Object getInvitationMsg(Call c) {
        JSONObject u = c.user(), inv = c.store.obj("invitation");
        String text = inv.getJSONObject("texts").getString(c.str("type"));
        if (text == null) throw Call.fail("不支持的邀请方式");
        JSONObject o = new JSONObject(true);
        o.put("content", text.replace("{name}", Accounts.str(u, "nickname")));
        o.put("download_url", inv.getString("download_url"));
        o.put("qrcode_url", inv.getString("qrcode_url"));
        return o;
    }

    /** Per phone of type_ids, in order: {is_invited, is_registered, is_followed, user_id}. */
    public Object getInvitationInfo(Call c) {
        String uid = c.uid();
        Object v = c.p.get("type_ids");
        JSONArray phones = v instanceof JSONArray ? (JSONArray) v : JSON.parseArray(c.has("type_ids") ? c.str("type_ids") : "[]");
        JSONArray out = new JSONArray();
        for (Object phone : phones) {
            String mobile = mobile(String.valueOf(phone));
            JSONObject u = Accounts.userByMobile(c.store, mobile);
            JSONObject o = new JSONObject(true);
            o.put("is_invited", invited(c, uid, mobile) ? "1" : "0");
            o.put("is_registered", u == null ? "0" : "1");
            o.put("is_followed", u != null && People.following(c.store, uid, u.get("user_id")) ? "1" : "0");
            o.put("user_id", u == null ? "" : u.getString("user_id"));
            out.add(o);
        }
        return out;
    }

    /** Records an invitation of a phone that has no account yet and "sends" it (the log). */
    public Object invite(Call c) {
        String uid = c.uid(), mobile = mobile(c.require("type_id", "缺少手机号"));
        if (Accounts.userByMobile(c.store, mobile) != null) throw Call.fail("该用户已注册，可直接关注");
        if (!invited(c, uid, mobile)) {
            JSONObject r = new JSONObject(true);
            r.put("user_id", uid);
            r.put("type", c.str("type"));
            r.put("type_id", mobile);
            r.put("post_time", Circle.now());
            c.store.insert("invitations", "invitation_id", r);
        }
        System.out.println("SMS " + mobile + " invitation from user " + uid);
        c.message = "邀请成功";
        return null;
    }

    private static boolean invited(Call c, String uid, String mobile) {
        for (JSONObject r : c.store.all("invitations", "user_id", uid)) if (mobile.equals(r.getString("type_id"))) return true;
        return false;
    }

    /** Digits of a phone number, without a leading 86 country code. */
    private static String mobile(String phone) {
        String d = phone.replaceAll("\\D", "");
        return d.length() == 13 && d.startsWith("86") ? d.substring(2) : d;
    }
}
