// Part of the server stand-in (replaces the app's server): article comments and replies (other/comment...), collect state, shared by the reading and campaign handlers.
package stubserver.api.reading;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Call;
import stubserver.Store;

/**
 * Table "comments": one id space for top comments (root_id "0") and replies (root_id = the top
 * comment). Comment types: 1 activity, 3 tea lecture, 5 today in history, 9 activity tidbit.
 */
public class Comments {

    public static final int PER_PAGE = 20;

    /** Comment type -> {table, id key} of the commented item. */
    public static final Map<String, String[]> TARGETS = new HashMap<>();

    static {
        TARGETS.put("1", new String[]{"campaigns", "activity_id"});
        TARGETS.put("3", new String[]{"ceo_courses", "ceo_id"});
        TARGETS.put("5", new String[]{"today_history", "today_history_id"});
        TARGETS.put("9", new String[]{"campaigns", "activity_id"});
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** Top comments of an item, newest first. */
    public static List<JSONObject> top(Store s, Object type, Object typeId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : s.table("comments"))
            if ("0".equals(r.getString("root_id")) && String.valueOf(type).equals(r.getString("type"))
                    && String.valueOf(typeId).equals(r.getString("type_id"))) out.add(r);
        Collections.reverse(out);
        return out;
    }

    /** comment_num of an item: its top comments. */
    public static int count(Store s, Object type, Object typeId) {
        return top(s, type, typeId).size();
    }

    /** Replies of a top comment, newest first. */
    public static List<JSONObject> replies(Store s, Object rootId) {
        List<JSONObject> out = s.all("comments", "root_id", rootId);
        Collections.reverse(out);
        return out;
    }

    /** CommentInfo. */
    public static JSONObject info(Store s, JSONObject r) {
        JSONObject o = author(s, r);
        o.put("content", r.getString("content"));
        o.put("post_time", r.getString("post_time"));
        o.put("reply_num", String.valueOf(s.all("comments", "root_id", r.get("comment_id")).size()));
        return o;
    }

    /** CommentReplyInfo. */
    public static JSONObject replyInfo(Store s, JSONObject r) {
        JSONObject o = author(s, r);
        o.put("reply_level", r.getString("reply_level"));
        o.put("content", r.getString("content"));
        o.put("parent_name", r.getString("parent_name"));
        o.put("post_time", r.getString("post_time"));
        o.put("state", "1");
        return o;
    }

    private static JSONObject author(Store s, JSONObject r) {
        JSONObject u = s.find("users", "user_id", r.get("user_id"));
        JSONObject o = new JSONObject(true);
        o.put("comment_id", r.getString("comment_id"));
        o.put("comment_user_id", r.getString("user_id"));
        o.put("user_name", name(u));
        o.put("icon_src", u == null ? "" : u.getString("icon_src"));
        o.put("city_name", "");
        return o;
    }

    static String name(JSONObject u) {
        if (u == null) return "";
        String n = u.getString("nickname");
        return n == null || n.isEmpty() ? u.getString("realname") : n;
    }

    /** The first page of an item's comments, as the detail calls embed them. */
    public static JSONArray firstPage(Store s, Object type, Object typeId) {
        JSONArray a = new JSONArray();
        for (JSONObject r : top(s, type, typeId)) {
            if (a.size() == PER_PAGE) break;
            a.add(info(s, r));
        }
        return a;
    }

    /** 1 when the caller (optional login) has collected the item, else 0. */
    public static int collected(Call c, Object type, Object typeId) {
        JSONObject u = c.optUser();
        if (u == null) return 0;
        for (JSONObject r : c.store.all("collects", "user_id", u.get("user_id")))
            if (String.valueOf(type).equals(r.getString("type")) && String.valueOf(typeId).equals(r.getString("type_id"))) return 1;
        return 0;
    }
}
