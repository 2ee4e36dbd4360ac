// Part of the server stand-in (replaces the app's server): app "other", pay calls — WeChat prepay for an unpaid order, the Alipay key.
// No payment service is reached and nothing here marks an order paid.
package stubserver.api.pay;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import stubserver.Call;
import stubserver.api.campaign.Campaigns;

public class OtherApi {

    /** The caller's unpaid course order or campaign enrolment with this out_trade_no. */
    static JSONObject unpaidOrder(Call c, String outTradeNo) {
        String uid = c.uid();
        for (JSONObject m : c.store.all("activity_members", "out_trade_no", outTradeNo)) {
            if (!uid.equals(m.getString("user_id"))) continue;
            if (!Campaigns.UNPAID.equals(m.getString("n_state"))) throw Call.fail("该订单无需支付");
            return m;
        }
        for (JSONObject o : c.store.all("orders", "out_trade_no", outTradeNo)) {
            if (!uid.equals(o.getString("user_id"))) continue;
            if (!"1".equals(o.getString("state"))) throw Call.fail("该订单无需支付");
            return o;
        }
        throw Call.fail("订单不存在");
    }

    /** WXPayInfo for the order: a new prepay id and the fields signed as WeChat signs them. */
    public Object wxpayUnifiedOrder(Call c) {
        JSONObject order = unpaidOrder(c, c.require("out_trade_no", "缺少订单号"));
        JSONObject conf = c.store.obj("pay_config");
        String prepay = "wx" + UUID.randomUUID().toString().replace("-", "");
        order.put("prepay_id", prepay);
        Map<String, String> f = new TreeMap<>();
        f.put("appid", conf.getString("wx_appid"));
        f.put("partnerid", conf.getString("wx_partnerid"));
        f.put("prepayid", prepay);
        f.put("package", "Sign=WXPay");
        f.put("noncestr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        f.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : f.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        JSONObject o = new JSONObject(true);
        o.putAll(f);
        o.put("sign", md5(text.append("key=").append(conf.getString("wx_key")).toString()).toUpperCase());
        return o;
    }

    /** AlipayInfo: the key the app signs Alipay orders with (type 2). */
    public Object getAPK(Call c) {
        c.user();
        if (!"2".equals(c.str("type"))) throw Call.fail("不支持的支付方式");
        JSONObject o = new JSONObject(true);
        o.put("key", c.store.obj("pay_config").getString("alipay_key"));
        return o;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
