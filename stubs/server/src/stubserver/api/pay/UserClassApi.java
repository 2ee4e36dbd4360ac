// Part of the server stand-in (replaces the app's server): app "userClass", the pay screen's view of a course order.
package stubserver.api.pay;

import com.alibaba.fastjson.JSONObject;

import stubserver.Call;
import stubserver.api.account.Accounts;

public class UserClassApi {

    /** find CourseOrderInfo{out_trade_no, class_apply_id, class_title, hotline, price} of the caller's unpaid order; the trade number is given on the first payment. */
    public Object getPaymentInfo(Call c) {
        JSONObject order = c.store.find("orders", "order_id", c.require("class_apply_id", "缺少订单编号"));
        if (order == null || !c.uid().equals(order.getString("user_id"))) throw Call.fail("订单不存在");
        if (!"1".equals(order.getString("state"))) throw Call.fail("该订单无需支付");
        if (Accounts.str(order, "out_trade_no").isEmpty()) order.put("out_trade_no", "C" + System.currentTimeMillis() + order.getString("order_id"));
        JSONObject cls = c.store.find("courses", "class_id", order.get("class_id"));
        JSONObject o = new JSONObject(true);
        o.put("out_trade_no", order.getString("out_trade_no"));
        o.put("class_apply_id", order.getString("order_id"));
        o.put("class_title", Accounts.str(order, "title").isEmpty() ? Accounts.str(cls, "title") : order.getString("title"));
        o.put("hotline", Accounts.str(c.store.obj("config"), "hotline"));
        o.put("price", Accounts.str(order, "price"));
        return o;
    }
}
