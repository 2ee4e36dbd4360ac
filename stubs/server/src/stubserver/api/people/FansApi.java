// Part of the server stand-in (replaces the app's server): app "fans", whom a user follows and who follows the user.
package stubserver.api.people;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Call;
import stubserver.api.account.Accounts;

public class FansApi {

    public Object getAttentionList(Call c) {
        return list(c, false);
    }

    public Object getFansList(Call c) {
        return list(c, true);
    }

    /** L<AttentionInfo / FansInfo {user_id:int, nickname, head_img}> of uid, newest first. */
    private static Object list(Call c, boolean fans) {
        String uid = People.user(c.store, c.require("uid", "缺少用户id")).getString("user_id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject u : People.users(c.store, uid, fans)) {
            JSONObject o = new JSONObject(true);
            o.put("user_id", u.getIntValue("user_id"));
            o.put("nickname", Accounts.str(u, "nickname"));
            o.put("head_img", Accounts.str(u, "icon_src"));
            rows.add(o);
        }
        return c.page(rows);
    }
}
