// Part of the server stand-in (replaces the app's server): app "userDynamic", the posts of one person (mine, or a teacher's).
package stubserver.api.people;

import com.alibaba.fastjson.JSONObject;

import stubserver.Call;
import stubserver.api.account.Accounts;

public class UserDynamicApi {

    /** CircleBean: type "" the caller's own posts, type 2 the posts of teacher type_id; newest first. */
    public Object getMyDynamic(Call c) {
        JSONObject viewer = c.optUser();
        String uid;
        if (c.has("type")) {
            JSONObject t = c.store.find("teachers", "teacher_id", c.require("type_id", "缺少老师id"));
            if (t == null) throw Call.fail("该老师不存在");
            uid = Accounts.str(t, "user_id"); // "" for a teacher an agency added: no account, no posts
        } else {
            uid = c.uid();
        }
        return c.page(UcenterApi.posts(c.store, uid, c.str("tag_id"), viewer));
    }
}
