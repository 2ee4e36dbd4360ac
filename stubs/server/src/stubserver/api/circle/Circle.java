// Part of the server stand-in (replaces the app's server): art-circle shapes and rules shared by the circle handlers
// (posts as CircleInfo, comments, praises, circle notices).
package stubserver.api.circle;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import stubserver.Call;
import stubserver.Store;
import stubserver.api.account.Accounts;

public class Circle {

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    public static JSONObject dynamic(Store s, String id) {
        JSONObject d = s.find("dynamics", "dynamic_id", id);
        if (d == null) throw Call.fail("该动态不存在或已删除");
        return d;
    }

    /** Posts newest first (by id), of one tag when tagId is set, hot ones by praises + comments. */
    public static List<JSONObject> posts(Store s, String tagId, boolean hot) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : s.table("dynamics"))
            if (tagId.isEmpty() || d.getJSONArray("tag_ids").contains(tagId)) out.add(d);
        out.sort(Comparator.comparingLong((JSONObject d) -> d.getLongValue("dynamic_id")).reversed());
        if (hot) out.sort(Comparator.comparingInt((JSONObject d) -> -praiseNum(s, d) - topComments(s, d.getString("dynamic_id")).size()));
        return out;
    }

    public static int praiseNum(Store s, JSONObject d) {
        return praises(s, d.getString("dynamic_id")).size();
    }

    public static List<JSONObject> praises(Store s, String dynamicId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : s.all("praises", "type_id", dynamicId)) if ("7".equals(p.getString("type"))) out.add(0, p);
        return out;
    }

    public static boolean praised(Store s, String dynamicId, JSONObject viewer) {
        if (viewer == null) return false;
        for (JSONObject p : praises(s, dynamicId)) if (viewer.getString("user_id").equals(p.getString("user_id"))) return true;
        return false;
    }

    /** Top comments of a post, newest first. */
    public static List<JSONObject> topComments(Store s, String dynamicId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : s.all("dynamic_comments", "dynamic_id", dynamicId)) if (Accounts.str(c, "root_id").isEmpty()) out.add(0, c);
        return out;
    }

    /** Replies under a top comment, oldest first. */
    public static List<JSONObject> replies(Store s, String commentId) {
        return s.all("dynamic_comments", "root_id", commentId);
    }

    public static JSONArray tags(Store s, JSONObject d) {
        JSONArray out = new JSONArray();
        for (Object id : d.getJSONArray("tag_ids")) {
            JSONObject t = s.find("dynamic_tags", "tag_id", id);
            if (t == null) continue;
            JSONObject o = new JSONObject(true);
            o.put("tag_id", t.getIntValue("tag_id"));
            o.put("tag_name", t.getString("tag_name"));
            out.add(o);
        }
        return out;
    }

    /** Author fields: user_id, user_name, icon_src, user_type (1 student, 2 teacher, 3 agency), user_type_id, city_name. */
    static void author(Store s, String userId, JSONObject o) {
        JSONObject u = s.find("users", "user_id", userId);
        o.put("user_id", userId);
        o.put("user_name", Accounts.str(u, "nickname"));
        o.put("icon_src", Accounts.str(u, "icon_src"));
        String type = u == null ? "1" : u.getString("type");
        o.put("user_type", Accounts.intOf(type));
        o.put("user_type_id", "2".equals(type) ? Accounts.str(u, "teacher_id") : "3".equals(type) ? Accounts.str(u, "agency_id") : userId);
        JSONObject agency = u == null ? null : Accounts.agencyOf(s, u);
        o.put("agency_name", Accounts.str(agency, "agency_name"));
        o.put("teacher_name", "2".equals(type) ? Accounts.str(u, "realname") : "");
        o.put("city_name", u == null ? "" : Accounts.regionName(s, u.get("city_id")));
    }

    /** CircleInfo of a post as the viewer (may be null) sees it. */
    public static JSONObject info(Store s, JSONObject d, JSONObject viewer) {
        String id = d.getString("dynamic_id");
        JSONObject o = new JSONObject(true);
        o.put("dynamic_id", id);
        author(s, d.getString("user_id"), o);
        if (!Accounts.str(d, "address").isEmpty()) o.put("city_name", d.getString("address"));
        o.put("content", Accounts.str(d, "content"));
        o.put("post_time", d.getString("post_time"));
        boolean video = !Accounts.str(d, "dynamic_vedio").isEmpty();
        o.put("dynamic_type", video ? 2 : 1);
        o.put("dynamic_imgs", d.getJSONArray("dynamic_imgs"));
        o.put("dynamic_vedio", Accounts.str(d, "dynamic_vedio"));
        o.put("dynamic_vedio_cover", Accounts.str(d, "dynamic_vedio_cover"));
        int comments = topComments(s, id).size();
        o.put("comment_num", String.valueOf(comments));
        o.put("comment_count", String.valueOf(comments));
        o.put("praise_num", String.valueOf(praiseNum(s, d)));
        o.put("view_num", String.valueOf(d.getIntValue("view_num")));
        o.put("is_praise", praised(s, id, viewer) ? 1 : 0);
        o.put("tag_arr", tags(s, d));
        o.put("chain_content", new JSONArray());
        o.put("dynamic_share_url", "/pages/dynamic-" + id);
        return o;
    }

    /** CommentInfo (top comment) / CommentReplyInfo (reply) keys of a comment row. */
    public static JSONObject comment(Store s, JSONObject c) {
        JSONObject o = new JSONObject(true);
        JSONObject u = s.find("users", "user_id", c.get("user_id"));
        o.put("comment_id", c.getString("comment_id"));
        o.put("comment_user_id", c.getString("user_id"));
        o.put("user_name", Accounts.str(u, "nickname"));
        o.put("icon_src", Accounts.str(u, "icon_src"));
        o.put("city_name", u == null ? "" : Accounts.regionName(s, u.get("city_id")));
        o.put("content", c.getString("content"));
        o.put("post_time", c.getString("post_time"));
        o.put("reply_level", c.getString("reply_level"));
        o.put("parent_name", Accounts.str(s.find("users", "user_id", c.get("parent_user_id")), "nickname"));
        o.put("reply_num", String.valueOf(replies(s, c.getString("comment_id")).size()));
        o.put("state", "1");
        return o;
    }

    /** A circle notice for user to about actor's deed (type 2 follow, 4 comment, 5 mention, 7 praise); none to oneself. */
    public static void notice(Store s, String to, String actor, int type, String dynamicId, String mainId, int isReply, String content) {
        if (to == null || to.equals(actor)) return;
        JSONObject n = new JSONObject(true);
        n.put("to_user_id", to);
        n.put("user_id", actor);
        n.put("type", type);
        n.put("dynamic_id", dynamicId);
        n.put("main_id", mainId);
        n.put("is_reply", isReply);
        n.put("content", content);
        n.put("post_time", now());
        n.put("is_read", 0);
        s.insert("circle_notices", "notice_id", n);
    }

    /** Deletes a comment (with its replies when it is a top comment). */
    public static void dropComment(Store s, JSONObject c) {
        String id = c.getString("comment_id");
        s.remove("dynamic_comments", "root_id", id);
        s.remove("dynamic_comments", "comment_id", id);
    }
}
