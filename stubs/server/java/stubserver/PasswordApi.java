package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the app's backend: passwords. The forgotten login password (checkLoginName, then
 * checkSMS, then backLoginPwd), the login password change (editLoginPwd), and the payment
 * password: set or reset (backPayPwd), change (editPayPwd) and check (verifyPayPwd, also under APIPayments).
 * A reset needs a checkSMS of the account's phone since the last reset.
 */
public class PasswordApi {

    static void register() {
        StubServer.on("APIPublic", "checkLoginName", PasswordApi::checkLoginName);
        StubServer.on("APIPublic", "backLoginPwd", PasswordApi::backLoginPwd);
        StubServer.on("APIPublic", "editLoginPwd", PasswordApi::editLoginPwd);
        StubServer.on("APIPublic", "backPayPwd", PasswordApi::backPayPwd);
        StubServer.on("APIPublic", "editPayPwd", PasswordApi::editPayPwd);
        StubServer.on("APIPublic", "verifyPayPwd", PasswordApi::verifyPayPwd);
        StubServer.on("APIPayments", "verifyPayPwd", PasswordApi::verifyPayPwd);
    }

    /**
     * loginKey is Base64 of "account_0". Answers the account's phone and a token that only
     * backLoginPwd takes (table resetTokens).
     */
    static String checkLoginName(Request r) {
        String key = Keys.outer(r.get("loginKey"));
        if (key == null || key.lastIndexOf('_') <= 0) {
            return Reply.fail("请填写账号");
        }
        JsonObject u = UsersApi.userByPhone(key.substring(0, key.lastIndexOf('_')).trim());
        if (u == null) {
            return Reply.fail("该账号不存在");
        }
        JsonObject reset = new JsonObject();
        reset.addProperty("tokenId", UUID.randomUUID().toString().replace("-", ""));
        reset.addProperty("userId", Store.str(u, "userId"));
        Store.list("resetTokens").add(reset);
        JsonObject d = new JsonObject();
        d.addProperty("userPhone", Store.str(u, "userPhone"));
        d.addProperty("tokenId", Store.str(reset, "tokenId"));
        return Reply.ok("验证成功", d);
    }

    /** tokenId from checkLoginName or a login; loginPwdKey holds the new password twice. */
    static String backLoginPwd(Request r) {
        JsonObject reset = Store.find("resetTokens", "tokenId", r.get("tokenId"));
        JsonObject u = reset != null ? Store.find("users", "userId", Store.str(reset, "userId")) : Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        List<String> key = Keys.split(r.get("loginPwdKey"), 2);
        if (key == null || key.get(0).isEmpty()) {
            return Reply.fail("请填写密码！");
        }
        if (!key.get(0).equals(key.get(1))) {
            return Reply.fail("两次密码填写不一致！");
        }
        if (!UsersApi.takeSmsCheck(Store.str(u, "userPhone"))) {
            return Reply.fail("请先验证手机号");
        }
        u.addProperty("loginPwd", key.get(0));
        if (reset != null) {
            Store.list("resetTokens").remove(reset);
        }
        return Reply.ok("密码重置成功", "");
    }

    /** loginPwdKey holds the old password, the new one and the new one again. */
    static String editLoginPwd(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        List<String> key = Keys.split(r.get("loginPwdKey"), 3);
        if (key == null) {
            return Reply.fail("新密码和确认密码不能为空！");
        }
        if (!Store.str(u, "loginPwd").equals(key.get(0))) {
            return Reply.fail("原始密码错误");
        }
        if (!key.get(1).equals(key.get(2))) {
            return Reply.fail("两次密码不一致");
        }
        u.addProperty("loginPwd", key.get(1));
        return Reply.ok("修改成功", "");
    }

    /**
     * Sets the payment password (payPwdKey: the password twice). The first one needs nothing
     * more; replacing one needs a checkSMS of the account's phone (BackPwdActivity).
     */
    static String backPayPwd(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        List<String> key = Keys.split(r.get("payPwdKey"), 2);
        if (key == null) {
            return Reply.fail("密码不能为空！");
        }
        String error = newPayPwdError(key.get(0), key.get(1));
        if (error != null) {
            return Reply.fail(error);
        }
        if (!Store.str(u, "payPwd").isEmpty() && !UsersApi.takeSmsCheck(Store.str(u, "userPhone"))) {
            return Reply.fail("请先验证手机号");
        }
        u.addProperty("payPwd", key.get(0));
        return Reply.ok("支付密码设置成功", "");
    }

    /** payPwdKey holds the old payment password, the new one and the new one again. */
    static String editPayPwd(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        if (Store.str(u, "payPwd").isEmpty()) {
            return Reply.fail("请先设置支付密码");
        }
        List<String> key = Keys.split(r.get("payPwdKey"), 3);
        if (key == null) {
            return Reply.fail("新密码和确认密码不能为空！");
        }
        if (!Store.str(u, "payPwd").equals(key.get(0))) {
            return Reply.fail("原支付密码错误");
        }
        String error = newPayPwdError(key.get(1), key.get(2));
        if (error != null) {
            return Reply.fail(error);
        }
        u.addProperty("payPwd", key.get(1));
        return Reply.ok("修改成功", "");
    }

    /** payPwdKey is Base64 (NO_WRAP) of the password. */
    static String verifyPayPwd(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        String error = payPwdError(u, r.get("payPwdKey"));
        return error != null ? Reply.fail(error) : Reply.ok("验证成功", "");
    }

    /**
     * Checks a payment password sent as Base64 (NO_WRAP) of it, as verifyPayPwd and the
     * payments take it: null when it is the user's, else the refusal's msg.
     */
    public static String payPwdError(JsonObject user, String payPwdKey) {
        if (Store.str(user, "payPwd").isEmpty()) {
            return "请先设置支付密码";
        }
        String pwd;
        try {
            pwd = new String(Base64.getMimeDecoder().decode(payPwdKey.trim().replace(' ', '+')), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            pwd = null;
        }
        return Store.str(user, "payPwd").equals(pwd) ? null : "支付密码错误";
    }

    private static String newPayPwdError(String pwd, String again) {
        if (pwd.isEmpty()) {
            return "密码不能为空！";
        }
        if (!pwd.equals(again)) {
            return "两次密码不相同！";
        }
        if (pwd.length() != 6) {
            return "密码长度必须为6位！";
        }
        return null;
    }
}
