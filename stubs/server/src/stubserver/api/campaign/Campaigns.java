// Part of the server stand-in (replaces the app's server): campaigns and enrolments, shared by the campaign and pay handlers.
package stubserver.api.campaign;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import stubserver.Call;
import stubserver.Store;
import stubserver.api.account.Accounts;
import stubserver.api.reading.Comments;

public class Campaigns {

    public static final String UNPAID = "1", CANCELLED = "2", ENROLLED = "3";

    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    public static JSONObject campaign(Store s, Object id) {
        JSONObject a = s.find("campaigns", "activity_id", id);
        if (a == null) throw Call.fail("活动不存在");
        return a;
    }

    public static String fee(JSONObject a) {
        String fee = Accounts.str(a, "register_fee");
        return fee.isEmpty() ? "0" : fee;
    }

    public static boolean isFree(JSONObject a) {
        try {
            return Double.parseDouble(fee(a)) <= 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** The caller's enrolment by activity_member_id. */
    public static JSONObject member(Call c) {
        JSONObject m = c.store.find("activity_members", "activity_member_id", c.require("activity_member_id", "缺少报名编号"));
        if (m == null || !c.uid().equals(m.getString("user_id"))) throw Call.fail("报名信息不存在");
        return m;
    }

    /** Enrolments that hold a place (unpaid or enrolled). */
    public static List<JSONObject> holding(Store s, Object activityId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : s.all("activity_members", "activity_id", activityId))
            if (!CANCELLED.equals(m.getString("n_state"))) out.add(m);
        return out;
    }

    /** is_can_enroll as the native detail reads it: 1 enrolled, 2 enrolled but unpaid, 0 can enrol. */
    static int enrolState(Store s, String activityId, JSONObject viewer) {
        if (viewer == null) return 0;
        for (JSONObject m : holding(s, activityId))
            if (viewer.getString("user_id").equals(m.getString("user_id"))) return UNPAID.equals(m.getString("n_state")) ? 2 : 1;
        return 0;
    }

    /** Places taken: member_num, kept in step with enrolments. */
    public static int taken(JSONObject a) {
        return Accounts.intOf(a.get("member_num"));
    }

    public static void take(JSONObject a, int n) {
        a.put("member_num", String.valueOf(Math.max(0, taken(a) + n)));
    }

    public static String stateName(String nState) {
        return UNPAID.equals(nState) ? "待付款" : CANCELLED.equals(nState) ? "已取消（报名）" : "报名成功";
    }

    /** AnecdoteListInfo rows: the tidbits whose parent is the campaign. */
    public static JSONArray anecdotes(Store s, Object activityId) {
        JSONArray out = new JSONArray();
        for (JSONObject t : s.all("campaigns", "parent_id", activityId)) {
            JSONObject o = new JSONObject(true);
            o.put("type", t.getIntValue("type"));
            o.put("type_id", t.getIntValue("activity_id"));
            o.put("title", t.getString("title"));
            out.add(o);
        }
        return out;
    }

    /** ActivityInfo as the list rows and the native detail read it. */
    public static JSONObject info(Store s, JSONObject a, JSONObject viewer) {
        JSONObject o = new JSONObject(true);
        String id = a.getString("activity_id");
        o.put("type", a.getIntValue("type"));
        o.put("type_id", Accounts.intOf(id));
        for (String k : new String[]{"title", "content", "cover_src", "banner_src", "activity_time", "start_time", "end_time", "address",
                "admin_address", "hosted_by", "powered_by", "dependencies", "post_time", "source", "video_cover_src"})
            o.put(k, Accounts.str(a, k));
        o.put("activity_address", Accounts.str(a, "address"));
        o.put("content_imgs", a.containsKey("content_imgs") ? a.get("content_imgs") : new JSONArray());
        o.put("type_video", a.containsKey("type_video") ? a.get("type_video") : new JSONArray());
        o.put("register_fee", fee(a));
        o.put("activity_type", isFree(a) ? 2 : 1);
        o.put("member_num", String.valueOf(taken(a)));
        o.put("max_num", String.valueOf(a.getIntValue("max_num")));
        o.put("activity_state", a.getIntValue("activity_state"));
        o.put("is_online", a.containsKey("is_online") ? a.getIntValue("is_online") : 1);
        o.put("is_can_enroll", enrolState(s, id, viewer));
        o.put("is_collect", isCollected(s, viewer, a) ? 1 : 0);
        o.put("view_num", String.valueOf(a.getIntValue("view_num")));
        o.put("comment_num", Comments.count(s, commentType(a), id));
        o.put("share_url", page(a));
        o.put("anecdote_list", anecdotes(s, id));
        return o;
    }

    public static int collectType(JSONObject a) {
        return a.getIntValue("type") >= 2 ? 10 : 1;
    }

    public static int commentType(JSONObject a) {
        return a.getIntValue("type") >= 2 ? 9 : 1;
    }

    static boolean isCollected(Store s, JSONObject viewer, JSONObject a) {
        if (viewer == null) return false;
        for (JSONObject r : s.all("collects", "user_id", viewer.get("user_id")))
            if (String.valueOf(collectType(a)).equals(r.getString("type")) && a.getString("activity_id").equals(r.getString("type_id"))) return true;
        return false;
    }

    /** The campaign's web page, rendered from its current data. */
    static String page(JSONObject a) {
        return "/pages/campaign-" + a.getString("activity_id");
    }

    static void renderPage(Store s, JSONObject a) {
        String name = page(a).substring(7);
        JSONObject p = s.find("pages", "name", name);
        if (p == null) {
            p = new JSONObject(true);
            p.put("name", name);
            s.table("pages").add(p);
        }
        StringBuilder body = new StringBuilder();
        if (a.getIntValue("type") < 2) {
            body.append("<p>活动时间：").append(Accounts.str(a, "activity_time")).append("</p><p>活动地点：").append(Accounts.str(a, "address"))
                    .append("</p><p>主办：").append(Accounts.str(a, "hosted_by")).append("</p><p>报名费：")
                    .append(isFree(a) ? "免费" : "￥" + fee(a)).append("</p>");
        }
        body.append(Accounts.str(a, "content"));
        p.put("title", a.getString("title"));
        p.put("body", body.toString());
    }
}
