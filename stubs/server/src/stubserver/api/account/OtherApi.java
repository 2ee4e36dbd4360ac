// Part of the server stand-in (replaces the app's server): app "other", the major taxonomy for the major pickers.
package stubserver.api.account;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stubserver.Call;

public class OtherApi {

    /** [{major_cate_id, major_cate_name, major_list:[MajorInfo]}] */
    public Object getAllCateMajor(Call c) {
        JSONArray out = new JSONArray();
        for (JSONObject cate : c.store.table("major_cates")) {
            JSONObject o = new JSONObject(true);
            o.put("major_cate_id", cate.getString("major_cate_id"));
            o.put("major_cate_name", cate.getString("major_cate_name"));
            JSONArray list = new JSONArray();
            for (JSONObject m : c.store.all("majors", "major_cate_id", cate.get("major_cate_id"))) list.add(Accounts.majorInfo(c.store, m));
            o.put("major_list", list);
            out.add(o);
        }
        return out;
    }
}
