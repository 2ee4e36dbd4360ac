// Part of the server stand-in (replaces the app's server): app "agency", the agency's own profile (agency editor).
package stubserver.api.account;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import stubserver.Call;

public class AgencyApi {

    /** Updates the caller's agency; is_verify "1" sends it for review (verify_states 2), else it counts as completed (1). */
    public Object agencySubmit(Call c) {
        JSONObject u = c.user();
        JSONObject a = c.store.find("agencies", "user_id", u.get("user_id"));
        if (!"3".equals(u.getString("type")) || a == null) throw Call.fail("只有机构账号可以修改机构资料");
        if (c.has("agency_id") && !c.str("agency_id").equals(a.getString("agency_id"))) throw Call.fail("只能修改本机构的资料");
        JSONObject type = c.store.find("agency_types", "type_id", c.str("type"));
        if (type == null) throw Call.fail("请选择机构类型");
        String name = c.require("name", "请输入机构全称"), shortName = c.require("short_name", "请输入机构简称");
        String contact = c.require("contact", "请输入机构联系人"), cardNum = c.require("card_num", "请输入证件号码");
        JSONArray majors = new JSONArray();
        for (String id : c.str("major_id").split(","))
            if (c.store.find("majors", "major_id", id.trim()) != null) majors.add(id.trim());
        if (majors.isEmpty()) throw Call.fail("请选择授课专业");
        if (c.file("cart_image") == null && Accounts.str(a, "card_photo").isEmpty()) throw Call.fail("请上传证件照");
        a.put("agency_name", name);
        a.put("short_name", shortName);
        a.put("contact", contact);
        a.put("card_num", cardNum);
        a.put("type_id", type.getString("type_id"));
        a.put("type_name", type.getString("name"));
        a.put("card_id", c.str("card_type"));
        a.put("majors", majors);
        for (String k : new String[]{"intro", "address"})
            if (c.p.containsKey(k)) a.put(k, c.str(k));
        for (String k : new String[]{"province_id", "city_id", "district_id"})
            if (c.has(k)) {
                a.put(k, c.str(k));
                u.put(k, c.str(k));
            }
        if (c.p.containsKey("address")) u.put("address", c.str("address"));
        if (c.file("logo") != null) {
            a.put("agency_logo", c.file("logo"));
            u.put("icon_src", c.file("logo"));
        }
        if (c.file("cart_image") != null) a.put("card_photo", c.file("cart_image"));
        a.put("verify_states", "1".equals(c.str("is_verify")) ? 2 : Math.max(1, a.getIntValue("verify_states")));
        c.message = "1".equals(c.str("is_verify")) ? "资料已提交，请等待审核" : "修改资料成功";
        return null;
    }
}
