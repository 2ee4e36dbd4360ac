// Part of the server stand-in (replaces the app's server): app "default" — log in, register, SMS codes, social bindings, passwords.
package stubserver.api.account;

import com.alibaba.fastjson.JSONObject;

import stubserver.Call;

public class DefaultApi {

    private static String mobile(Call c) {
        String mobile = c.require("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) throw Call.fail("手机号格式不正确");
        return mobile;
    }

    private static String thirdType(Call c) {
        String t = c.str("third_type");
        if (!t.matches("[123]") || !c.has("uuid")) throw Call.fail("第三方授权信息不完整");
        return t;
    }

    public Object login(Call c) {
        JSONObject u = Accounts.userByMobile(c.store, c.require("mobile", "请输入手机号"));
        if (u == null) throw Call.fail("该手机号未注册");
        if (!c.has("password") || !c.str("password").equals(u.getString("password"))) throw Call.fail("密码错误");
        c.message = "登录成功";
        return Accounts.login(c, u);
    }

    public Object sendSMS(Call c) {
        String mobile = mobile(c), type = c.str("type");
        JSONObject u = Accounts.userByMobile(c.store, mobile);
        JSONObject o = new JSONObject(true);
        o.put("is_register", 0);
        o.put("is_bind", 0);
        if ("1".equals(type)) {
            if (u != null) {
                o.put("is_register", 1);
                c.message = "该手机号已注册";
                return o;
            }
        } else if ("2".equals(type) || "3".equals(type)) {
            if (u == null) throw Call.fail("该手机号未注册");
        } else if ("4".equals(type)) {
            if (u != null && Accounts.bindingOfUser(c.store, u.get("user_id"), c.str("third_type")) != null) {
                o.put("is_bind", 1);
                c.message = "该手机号已绑定此第三方账号";
                return o;
            }
        } else {
            throw Call.fail("验证码类型错误");
        }
        Accounts.newSmsCode(c.store, mobile, type);
        c.message = "验证码已发送";
        return o;
    }

    public Object register(Call c) {
        String mobile = mobile(c), type = c.str("type");
        if (Accounts.userByMobile(c.store, mobile) != null) throw Call.fail("手机号已注册");
        if (!type.matches("[123]")) throw Call.fail("请选择用户类型");
        if (c.str("password").length() < 6) throw Call.fail("密码至少6位");
        Accounts.checkSmsCode(c.store, mobile, "1", c.str("vcode"));
        c.message = "注册成功";
        return Accounts.login(c, Accounts.newUser(c.store, mobile, c.str("password"), type));
    }

    public Object thirdLogin(Call c) {
        JSONObject b = Accounts.binding(c.store, thirdType(c), c.str("uuid"));
        JSONObject u = b == null ? null : c.store.find("users", "user_id", b.get("user_id"));
        if (u == null) {
            JSONObject o = new JSONObject(true);
            o.put("is_bind", 0);
            c.message = "请绑定手机号";
            return o;
        }
        if (c.has("third_token")) b.put("third_token", c.str("third_token"));
        c.message = "登录成功";
        return Accounts.login(c, u);
    }

    public Object bindAccount(Call c) {
        String mobile = mobile(c), thirdType = thirdType(c), uuid = c.str("uuid");
        JSONObject u = Accounts.userByMobile(c.store, mobile);
        JSONObject b = Accounts.binding(c.store, thirdType, uuid);
        if (b != null && (u == null || !b.getString("user_id").equals(u.getString("user_id"))))
            throw Call.fail("该第三方账号已绑定其他手机号");
        if (b == null && u != null && Accounts.bindingOfUser(c.store, u.get("user_id"), thirdType) != null)
            throw Call.fail("该手机号已绑定此第三方账号");
        Accounts.checkSmsCode(c.store, mobile, "4", c.str("vcode"));
        if (u == null) {
            u = Accounts.newUser(c.store, mobile, "", "1");
            if (c.has("nickname")) u.put("nickname", c.str("nickname"));
            u.put("icon_src", c.str("icon_src"));
        }
        if (b == null) {
            b = new JSONObject(true);
            b.put("user_id", u.getString("user_id"));
            b.put("third_type", thirdType);
            b.put("uuid", uuid);
            c.store.insert("third_bindings", "third_id", b);
        }
        b.put("third_token", c.str("third_token"));
        c.message = "绑定成功";
        return Accounts.login(c, u);
    }

    /** Reset (no login, SMS type 3) or change (logged in, SMS type 2) the password. */
    public Object resetPassword(Call c) {
        String mobile = mobile(c);
        boolean change = c.has("user_id");
        JSONObject u = change ? c.user() : Accounts.userByMobile(c.store, mobile);
        if (u == null) throw Call.fail("该手机号未注册");
        if (change && !mobile.equals(u.getString("mobile"))) throw Call.fail("手机号与当前账号不一致");
        if (c.str("password").length() < 6) throw Call.fail("密码至少6位");
        if (!c.str("password").equals(c.str("confirm_password"))) throw Call.fail("两次输入的密码不一致");
        Accounts.checkSmsCode(c.store, mobile, change ? "2" : "3", c.str("vcode"));
        u.put("password", c.str("password"));
        c.message = change ? "密码修改成功" : "重置密码成功";
        return Accounts.login(c, u);
    }
}
