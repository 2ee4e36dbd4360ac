// Part of the server stand-in (replaces the app's server): app "activity" — campaign categories, lists, detail, enrolment, my campaigns.
package stubserver.api.campaign;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.Call;
import stubserver.api.account.Accounts;
import stubserver.api.reading.Comments;

public class ActivityApi {

    /** [ActivityCateInfo{cate_id, cate_name}] */
    public Object getActivityCate(Call c) {
        JSONArray out = new JSONArray();
        for (JSONObject r : c.store.table("activity_categories")) {
            JSONObject o = new JSONObject(true);
            o.put("cate_id", r.getString("cate_id"));
            o.put("cate_name", r.getString("cate_name"));
            out.add(o);
        }
        return out;
    }

    /** L<ActivityInfo> of the city (and category), newest first. */
    public Object getActivityListTwo(Call c) {
        JSONObject viewer = c.optUser();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : c.store.table("campaigns")) {
            String city = Accounts.str(a, "city_id");
            if (c.has("city_id") && !city.isEmpty() && !c.str("city_id").equals(city)) continue;
            if (c.has("cate_id") && !c.str("cate_id").equals(Accounts.str(a, "cate_id"))) continue;
            rows.add(Campaigns.info(c.store, a, viewer));
        }
        rows.sort((x, y) -> y.getString("post_time").compareTo(x.getString("post_time")));
        return c.page(rows);
    }

    /** ActivityDetailInfo fields, plus info:{ActivityInfo} and recommend_list for the native pages. */
    public Object getDetailActivityTwo(Call c) {
        JSONObject a = Campaigns.campaign(c.store, c.require("type_id", "缺少活动编号"));
        a.put("view_num", a.getIntValue("view_num") + 1);
        Campaigns.renderPage(c.store, a);
        JSONObject info = Campaigns.info(c.store, a, c.optUser());
        JSONObject o = new JSONObject(true);
        o.put("type_id", a.getString("activity_id"));
        o.put("type", a.getIntValue("type"));
        for (String k : new String[]{"title", "cover_src", "post_time", "source", "view_num", "share_url", "register_fee", "is_collect", "is_online", "comment_num"})
            o.put(k, info.get(k));
        o.put("state", a.getIntValue("activity_state"));
        o.put("sign_state", 0);
        o.put("sub_content", Accounts.str(a, "sub_content"));
        o.put("help_tel", Accounts.str(a, "help_tel"));
        o.put("detail_url", Campaigns.page(a));
        o.put("comment_list", Comments.firstPage(c.store, Campaigns.commentType(a), a.getString("activity_id")));
        o.put("info", info);
        o.put("recommend_list", new JSONArray());
        return o;
    }

    /** ActivityRegisterInfo: which form fields the campaign requires, and its fee. */
    public Object getRegisterInfo(Call c) {
        c.user();
        JSONObject a = Campaigns.campaign(c.store, c.require("activity_id", "缺少活动编号"));
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"is_need_age", "is_need_sex", "is_nedd_photo", "is_need_contact", "is_need_major"}) o.put(k, a.getIntValue(k));
        o.put("register_fee", Campaigns.fee(a));
        return o;
    }

    /** Enrols the caller: free ⇒ enrolled at once; paid ⇒ unpaid with an out_trade_no for the pay screen. */
    public Object activityRegisterTwo(Call c) {
        String uid = c.uid();
        JSONObject a = Campaigns.campaign(c.store, c.require("activity_id", "缺少活动编号"));
        String id = a.getString("activity_id");
        int state = a.getIntValue("activity_state");
        if (a.getIntValue("type") >= 2) throw Call.fail("此内容无需报名");
        if (state == 1) throw Call.fail("报名尚未开始");
        if (state != 2) throw Call.fail("活动报名已结束");
        for (JSONObject m : Campaigns.holding(c.store, id)) if (uid.equals(m.getString("user_id"))) throw Call.fail("此活动您已报过名，请勿重复报名");
        if (a.getIntValue("max_num") > 0 && Campaigns.taken(a) >= a.getIntValue("max_num")) throw Call.fail("活动报名人数已满");
        String name = c.require("name", "请填写姓名"), mobile = c.str("mobile");
        if (!mobile.matches("1\\d{10}")) throw Call.fail("请填写正确的手机号");
        if (a.getIntValue("is_need_age") == 1 && !c.has("age")) throw Call.fail("请填写年龄");
        if (a.getIntValue("is_need_sex") == 1 && !c.str("sex").matches("[12]")) throw Call.fail("请选择性别");
        if (a.getIntValue("is_need_contact") == 1 && !c.has("contact")) throw Call.fail("请填写联系人");
        if (a.getIntValue("is_nedd_photo") == 1 && c.file("photo") == null) throw Call.fail("请上传照片");
        JSONObject major = c.store.find("majors", "major_id", c.str("major_id"));
        if (a.getIntValue("is_need_major") == 1 && major == null) throw Call.fail("请选择专业");
        boolean free = Campaigns.isFree(a);
        JSONObject m = new JSONObject(true);
        m.put("activity_id", id);
        m.put("user_id", uid);
        m.put("name", name);
        m.put("age", c.str("age"));
        m.put("sex", c.str("sex"));
        m.put("mobile", mobile);
        m.put("contact", c.str("contact"));
        m.put("major_id", major == null ? "" : major.getString("major_id"));
        m.put("photo", c.file("photo") == null ? "" : c.file("photo"));
        m.put("number", 1000 + c.store.all("activity_members", "activity_id", id).size() + 1);
        m.put("register_fee", Campaigns.fee(a));
        m.put("register_time", Campaigns.now());
        m.put("n_state", free ? Campaigns.ENROLLED : Campaigns.UNPAID);
        c.store.insert("activity_members", "activity_member_id", m);
        Campaigns.take(a, 1);
        m.put("out_trade_no", free ? "" : "A" + System.currentTimeMillis() + m.getString("activity_member_id"));
        c.message = free ? "报名成功" : "报名成功，请尽快付款";
        JSONObject o = new JSONObject(true);
        o.put("activity_member_id", m.getIntValue("activity_member_id"));
        o.put("activity_id", Accounts.intOf(id));
        o.put("out_trade_no", m.getString("out_trade_no"));
        o.put("register_fee", m.getString("register_fee"));
        o.put("help_tel", Accounts.str(a, "help_tel"));
        o.put("title", a.getString("title"));
        return o;
    }

    /** ActivityEnrollInfo of the caller's enrolment. */
    public Object getDetailSign(Call c) {
        JSONObject m = Campaigns.member(c);
        JSONObject a = Campaigns.campaign(c.store, m.get("activity_id"));
        JSONObject major = c.store.find("majors", "major_id", m.get("major_id"));
        JSONObject o = new JSONObject(true);
        o.put("activity_member_id", m.getIntValue("activity_member_id"));
        o.put("activity_id", a.getIntValue("activity_id"));
        o.put("title", a.getString("title"));
        o.put("cover_src", Accounts.str(a, "cover_src"));
        o.put("activity_time", Accounts.str(a, "activity_time"));
        o.put("activity_address", Accounts.str(a, "address"));
        o.put("help_tel", Accounts.str(a, "help_tel"));
        o.put("name", m.getString("name"));
        o.put("sex", "1".equals(m.getString("sex")) ? "男" : "2".equals(m.getString("sex")) ? "女" : "");
        o.put("age", Accounts.str(m, "age"));
        o.put("mobile", m.getString("mobile"));
        o.put("contact", Accounts.str(m, "contact"));
        o.put("major_id", Accounts.intOf(m.get("major_id")));
        o.put("major", Accounts.str(major, "major_name"));
        o.put("photo", Accounts.str(m, "photo"));
        o.put("number", m.getIntValue("number"));
        o.put("register_fee", m.getString("register_fee"));
        o.put("register_time", m.getString("register_time"));
        o.put("state_name", Campaigns.stateName(m.getString("n_state")));
        o.put("out_trade_no", Campaigns.UNPAID.equals(m.getString("n_state")) ? m.getString("out_trade_no") : "");
        return o;
    }

    /** PayStateInfo while the enrolment is unpaid and the campaign open; else the reason as a failure. */
    public Object isCanPayRegister(Call c) {
        JSONObject m = Campaigns.member(c);
        JSONObject a = Campaigns.campaign(c.store, m.get("activity_id"));
        if (Campaigns.CANCELLED.equals(m.getString("n_state"))) throw Call.fail("该报名已取消，无法付款");
        if (!Campaigns.UNPAID.equals(m.getString("n_state"))) throw Call.fail("该报名已付款，无需重复支付");
        if (a.getIntValue("activity_state") != 2) throw Call.fail("活动报名已结束，无法付款");
        JSONObject o = new JSONObject(true);
        o.put("out_trade_no", m.getString("out_trade_no"));
        o.put("activity_title", a.getString("title"));
        o.put("activity_time", Accounts.str(a, "activity_time"));
        o.put("help_tel", Accounts.str(a, "help_tel"));
        o.put("message", "");
        o.put("register_fee", Double.parseDouble(m.getString("register_fee")));
        o.put("is_can_pay", 1);
        return o;
    }

    /** L<ActivityInfo> of the caller's enrolments, newest first. */
    public Object getMyActivities(Call c) {
        String uid = c.uid();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : c.store.all("activity_members", "user_id", uid)) {
            JSONObject a = c.store.find("campaigns", "activity_id", m.get("activity_id"));
            if (a == null) continue;
            JSONObject o = new JSONObject(true);
            o.put("activity_member_id", m.getIntValue("activity_member_id"));
            o.put("type", a.getIntValue("type"));
            o.put("type_id", a.getIntValue("activity_id"));
            o.put("n_state", m.getString("n_state"));
            o.put("n_state_name", Campaigns.stateName(m.getString("n_state")));
            o.put("title", a.getString("title"));
            o.put("register_fee", m.getString("register_fee"));
            o.put("start_time", Accounts.str(a, "start_time"));
            o.put("end_time", Accounts.str(a, "end_time"));
            o.put("activity_address", Accounts.str(a, "address"));
            o.put("cover_src", Accounts.str(a, "cover_src"));
            rows.add(0, o);
        }
        return c.page(rows);
    }

    /** Cancels an unpaid enrolment of the caller. */
    public Object cancelRegister(Call c) {
        JSONObject m = Campaigns.member(c);
        if (!Campaigns.UNPAID.equals(m.getString("n_state"))) throw Call.fail("只能取消未付款的报名");
        m.put("n_state", Campaigns.CANCELLED);
        JSONObject a = c.store.find("campaigns", "activity_id", m.get("activity_id"));
        if (a != null) Campaigns.take(a, -1);
        c.message = "活动取消成功";
        return null;
    }
}
