// Part of the server stand-in (replaces the app's server): app "userDynamic", art circle — deleting one's post, upload signature.
package stubserver.api.circle;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import stubserver.Call;

public class UserDynamicApi {

    /** Deletes the caller's own post with its comments, praises, collects and notices. */
    public Object deleteDynamic(Call c) {
        String uid = c.uid();
        JSONObject d = Circle.dynamic(c.store, c.require("dynamic_id", "缺少动态id"));
        if (!uid.equals(d.getString("user_id"))) throw Call.fail("只能删除自己的动态");
        String id = d.getString("dynamic_id");
        c.store.remove("dynamics", "dynamic_id", id);
        c.store.remove("dynamic_comments", "dynamic_id", id);
        c.store.table("praises").removeIf(p -> "7".equals(p.getString("type")) && id.equals(p.getString("type_id")));
        c.store.table("collects").removeIf(p -> "9".equals(p.getString("type")) && id.equals(p.getString("type_id")));
        c.store.remove("circle_notices", "dynamic_id", id);
        c.message = "删除成功";
        return null;
    }

    /** SignatureVideo {policy, signature} for a form upload of the caller's file (Upyun form API). */
    public Object getFileSignature(Call c) {
        String uid = c.uid();
        JSONObject up = c.store.obj("upyun");
        JSONObject policy = new JSONObject(true);
        policy.put("bucket", up.getString("bucket"));
        policy.put("save-key", "/dynamic/" + uid + "/" + System.currentTimeMillis() + "." + (c.has("ext") ? c.str("ext") : "mp4"));
        policy.put("expiration", System.currentTimeMillis() / 1000 + 1800);
        String p = Base64.getEncoder().encodeToString(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
        JSONObject o = new JSONObject(true);
        o.put("policy", p);
        o.put("signature", md5(p + "&" + up.getString("form_secret")));
        return o;
    }

    static String md5(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02x", b));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
