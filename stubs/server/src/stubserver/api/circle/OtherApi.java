// Part of the server stand-in (replaces the app's server): app "other", art circle — praise (type 7 = post) and the video upload key.
package stubserver.api.circle;

import com.alibaba.fastjson.JSONObject;

import stubserver.Call;

public class OtherApi {

    /** PraiseInfo {type_id, praise_num}: praises a post once; tells its author. */
    public Object praise(Call c) {
        JSONObject u = c.user();
        JSONObject d = post(c);
        String uid = u.getString("user_id"), id = d.getString("dynamic_id");
        if (Circle.praised(c.store, id, u)) throw Call.fail("您已经点过赞了");
        JSONObject p = new JSONObject(true);
        p.put("user_id", uid);
        p.put("type", "7");
        p.put("type_id", id);
        p.put("time", Circle.now());
        c.store.table("praises").add(p);
        Circle.notice(c.store, d.getString("user_id"), uid, 7, id, id, 0, "赞了你的动态");
        c.message = "点赞成功";
        return result(c, d);
    }

    /** PraiseInfo after taking the caller's praise back. */
    public Object cancelPraise(Call c) {
        String uid = c.uid();
        JSONObject d = post(c);
        String id = d.getString("dynamic_id");
        if (!c.store.table("praises").removeIf(p -> "7".equals(p.getString("type")) && id.equals(p.getString("type_id")) && uid.equals(p.getString("user_id"))))
            throw Call.fail("您还没有点赞");
        c.store.table("circle_notices").removeIf(n -> n.getIntValue("type") == 7 && id.equals(n.getString("dynamic_id")) && uid.equals(n.getString("user_id")));
        c.message = "取消点赞成功";
        return result(c, d);
    }

    /** UpyunKeyInfo: a save path for the caller's video and the key its upload is signed with. */
    public Object getUploadKey(Call c) {
        String uid = c.uid();
        JSONObject up = c.store.obj("upyun");
        JSONObject o = new JSONObject(true);
        o.put("path", "/dynamic/" + uid + "/" + System.currentTimeMillis() + ".mp4");
        o.put("key", up.getString("key"));
        o.put("buket", up.getString("bucket"));
        o.put("operator", "");
        o.put("password", "");
        return o;
    }

    private static JSONObject post(Call c) {
        if (!"7".equals(c.str("type"))) throw Call.fail("不支持的点赞类型");
        return Circle.dynamic(c.store, c.require("type_id", "缺少动态id"));
    }

    private static JSONObject result(Call c, JSONObject d) {
        JSONObject o = new JSONObject(true);
        o.put("type_id", d.getIntValue("dynamic_id"));
        o.put("praise_num", Circle.praiseNum(c.store, d));
        return o;
    }
}
