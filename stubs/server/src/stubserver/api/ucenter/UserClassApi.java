// Part of the server stand-in (replaces the app's server): app "userClass", the caller's course orders (list, detail, cancel).
package stubserver.api.ucenter;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Call;
import stubserver.Store;
import stubserver.api.account.Accounts;

public class UserClassApi {

    private static JSONObject course(Store s, JSONObject cls) {
        JSONObject o = new JSONObject(true);
        o.put("id", Accounts.intOf(Accounts.str(cls, "class_id")));
        o.put("class_id", Accounts.intOf(Accounts.str(cls, "class_id")));
        for (String k : new String[]{"title", "cover_url", "price", "type_name", "class_time", "teach_time", "address"})
            o.put(k, Accounts.str(cls, k));
        o.put("area", Ucenter.area(s, cls));
        o.put("type", Accounts.intOf(Accounts.str(cls, "type")));
        o.put("class_num", Accounts.intOf(Accounts.str(cls, "class_num")));
        o.put("agency_name", Accounts.str(s.find("agencies", "agency_id", cls == null ? null : cls.get("agency_id")), "agency_name"));
        o.put("teacher_name", Ucenter.teacherName(s, cls));
        return o;
    }

    /** My courses: the caller's orders and trial bookings, newest first. */
    public Object userOrderListEx(Call c) {
        String uid = c.uid();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : c.store.all("orders", "user_id", uid)) {
            JSONObject cls = Ucenter.classOf(c.store, r.get("class_id"));
            JSONObject o = course(c.store, cls);
            int state = r.getIntValue("state");
            o.put("order_id", r.getString("order_id"));
            o.put("price", Accounts.str(r, "price"));
            o.put("state", state);
            o.put("state_name", Ucenter.stateName(r));
            o.put("is_try", r.getIntValue("is_try"));
            o.put("is_evaluate", r.getIntValue("is_evaluate"));
            o.put("next_teach_date", Ucenter.nextLesson(c.store, r.get("class_id")));
            o.put("rest_class_num", String.valueOf(r.getIntValue("class_num") - Ucenter.taught(c.store, r.get("class_id"))));
            for (String k : new String[]{"reserve_date", "note", "apply_date"}) o.put(k, Accounts.str(r, k));
            rows.add(0, o);
        }
        return c.page(rows);
    }

    /** Cancels an unpaid order of the caller, or one on the caller's (agency's or teacher's) course; its seat is free again. */
    public Object cancelOrder(Call c) {
        JSONObject u = c.user();
        JSONObject o = c.store.find("orders", "order_id", c.require("order_id", "请选择订单"));
        JSONObject cls = o == null ? null : Ucenter.classOf(c.store, o.get("class_id"));
        JSONObject teacher = c.store.find("teachers", "user_id", u.get("user_id"));
        boolean owner = cls != null && (Accounts.str(Accounts.agencyOf(c.store, u), "agency_id").equals(cls.getString("agency_id")) && "3".equals(u.getString("type"))
                || teacher != null && teacher.getString("teacher_id").equals(cls.getString("teacher_id")));
        if (o == null || !u.getString("user_id").equals(o.getString("user_id")) && !owner) throw Call.fail("订单不存在");
        if (o.getIntValue("state") != 1) throw Call.fail("只能取消未付款的订单");
        o.put("state", "2");
        o.put("state_name", Ucenter.stateName(2));
        c.message = "取消成功";
        return null;
    }

    public Object userOrderDetailEx(Call c) {
        JSONObject r = Ucenter.myOrder(c);
        JSONObject cls = Ucenter.classOf(c.store, r.get("class_id"));
        int state = r.getIntValue("state");
        JSONObject o = new JSONObject(true);
        o.put("order_id", r.getString("order_id"));
        o.put("state", state);
        o.put("state_name", Ucenter.stateName(r));
        for (String k : new String[]{"apply_no", "price", "old_price", "apply_date", "start_date", "note", "realname", "mobile", "address"})
            o.put(k, Accounts.str(r, k));
        o.put("area", Ucenter.area(c.store, r));
        o.put("class_num", String.valueOf(r.getIntValue("class_num")));
        o.put("is_try", String.valueOf(r.getIntValue("is_try")));
        o.put("class_id", Accounts.str(cls, "class_id"));
        for (String k : new String[]{"title", "type_name", "class_time", "teach_time"}) o.put(k, Accounts.str(cls, k));
        o.put("type", Accounts.intOf(Accounts.str(cls, "type")));
        o.put("class_info", course(c.store, cls));
        o.put("agency_info", Ucenter.agencyInfo(c.store, cls));
        JSONObject st = new JSONObject(true);
        for (String k : new String[]{"realname", "mobile", "birthday", "address", "sex"}) st.put(k, Accounts.str(r, k));
        st.put("area", Ucenter.area(c.store, r));
        st.put("sex_name", Accounts.sexText(r.get("sex")));
        o.put("student_info", st);
        return o;
    }
}
