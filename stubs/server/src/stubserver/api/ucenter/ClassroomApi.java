// Part of the server stand-in (replaces the app's server): app "classroom", the progress of a paid course order.
package stubserver.api.ucenter;

import com.alibaba.fastjson.JSONObject;

import stubserver.Call;
import stubserver.api.account.Accounts;

public class ClassroomApi {

    public Object orderClassroomInfo(Call c) {
        JSONObject r = Ucenter.myOrder(c);
        if (!Ucenter.studying(r)) throw Call.fail("订单尚未付款，暂无班级信息");
        JSONObject cls = Ucenter.classOf(c.store, r.get("class_id"));
        int students = 0;
        for (JSONObject x : c.store.all("orders", "class_id", r.get("class_id"))) if (Ucenter.studying(x)) students++;
        int taught = Ucenter.taught(c.store, r.get("class_id"));
        JSONObject o = new JSONObject(true);
        o.put("order_id", Accounts.intOf(r.get("order_id")));
        o.put("name", Accounts.str(cls, cls != null && cls.containsKey("name") ? "name" : "title"));
        o.put("teacher_name", Ucenter.teacherName(c.store, cls));
        o.put("area", Ucenter.area(c.store, cls));
        o.put("address", Accounts.str(cls, "address"));
        o.put("student_num", students);
        o.put("teached_num", taught);
        o.put("rest_class_num", Math.max(0, r.getIntValue("class_num") - taught));
        o.put("next_teach_date", Ucenter.nextLesson(c.store, r.get("class_id")));
        JSONObject ci = new JSONObject(true);
        ci.put("class_id", Accounts.intOf(Accounts.str(cls, "class_id")));
        for (String k : new String[]{"title", "cover_url", "price", "type_name"}) ci.put(k, Accounts.str(cls, k));
        o.put("class_info", ci);
        o.put("agency_info", Ucenter.agencyInfo(c.store, cls));
        return o;
    }
}
