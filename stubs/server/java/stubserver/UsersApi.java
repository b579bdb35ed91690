package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the app's backend: accounts. SMS codes (SMSS, checkSMS; the code is printed on
 * the console, standing for the SMS gateway), register, login by loginKey, third-party login and
 * binding, the user's info and the personal tab's summary (userCenter).
 */
public class UsersApi {

    private static final Random RANDOM = new Random();

    static void register() {
        StubServer.on("APIPublic", "SMSS", UsersApi::smss);
        StubServer.on("APIPublic", "checkSMS", UsersApi::checkSms);
        StubServer.on("APIPublic", "checkUserPhone", UsersApi::checkUserPhone);
        StubServer.on("APIPublic", "getUserInfo", UsersApi::getUserInfo);
        StubServer.on("APIUsers", "register", UsersApi::registerUser);
        StubServer.on("APIUsers", "login", UsersApi::login);
        StubServer.on("APIUsers", "thirdLogin", UsersApi::thirdLogin);
        StubServer.on("APIUsers", "checkThirdLogin", UsersApi::checkThirdLogin);
        StubServer.on("APIUsers", "bindingThirdUser", UsersApi::bindingThirdUser);
        StubServer.on("APIUsers", "unbindThirdUser", UsersApi::unbindThirdUser);
        StubServer.on("APIUsers", "userInfo", UsersApi::userInfo);
        StubServer.on("APIUsers", "editUserPhoto", UsersApi::editUserPhoto);
        StubServer.on("APIUsers", "userCenter", UsersApi::userCenter);
    }

    /** A mainland mobile number, as the app's own check takes it. */
    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** Whether code is the last SMS code sent to phone. */
    public static boolean smsMatches(String phone, String code) {
        String sent = Store.smsCode(phone);
        return sent != null && code != null && sent.equals(code.trim());
    }

    public static JsonObject userByPhone(String phone) {
        JsonObject u = Store.find("users", "userPhone", phone);
        return u != null ? u : Store.find("users", "loginName", phone);
    }

    static String smss(Request r) {
        String phone = r.get("userPhone", "").trim();
        if (!isPhone(phone)) {
            return Reply.fail("请输入正确的手机号码");
        }
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        Store.putSms(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return Reply.ok("验证码已发送", "");
    }

    static String checkSms(Request r) {
        String phone = r.get("userPhone", "").trim();
        if (!smsMatches(phone, r.get("smsVerfy"))) {
            return Reply.fail("验证码错误");
        }
        if (Store.find("smsChecks", "userPhone", phone) == null) {
            JsonObject check = new JsonObject();
            check.addProperty("userPhone", phone);
            Store.list("smsChecks").add(check);
        }
        return Reply.ok("验证成功", "");
    }

    /**
     * Whether the phone passed checkSMS since its last use; the check is used up. The password
     * resets (backLoginPwd, backPayPwd) read it.
     */
    public static boolean takeSmsCheck(String phone) {
        JsonObject check = Store.find("smsChecks", "userPhone", phone);
        if (check == null) {
            return false;
        }
        Store.list("smsChecks").remove(check);
        return true;
    }

    /** Succeeds when the phone is free for a new account or a binding. */
    static String checkUserPhone(Request r) {
        String phone = r.get("userPhone", "").trim();
        if (!isPhone(phone)) {
            return Reply.fail("请输入正确的手机号码");
        }
        if (userByPhone(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        return Reply.ok("该手机号可以使用", "");
    }

    static String registerUser(Request r) {
        List<String> key = Keys.split(r.get("loginKey"), 2);
        if (key == null) {
            return Reply.fail("请填写手机号和密码");
        }
        String phone = key.get(0).trim();
        String password = key.get(1);
        if (!isPhone(phone)) {
            return Reply.fail("请输入正确的手机号码");
        }
        if (userByPhone(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (!smsMatches(phone, r.get("smsVerfy"))) {
            return Reply.fail("验证码错误");
        }
        List<String> third = Keys.split(r.get("thirdKey"), 2);
        JsonObject u = new JsonObject();
        u.addProperty("userId", Store.newId("users", "userId"));
        u.addProperty("loginName", phone);
        u.addProperty("loginPwd", password);
        u.addProperty("userPhone", phone);
        u.addProperty("userName", "");
        u.addProperty("userSex", "0");
        u.addProperty("userPhoto", "");
        u.addProperty("payPwd", "");
        u.addProperty("userMoney", "0.00");
        u.addProperty("userCashBackMoney", "0.00");
        u.addProperty("userScore", "0");
        u.addProperty("userGrowth", "0");
        u.addProperty("rankId", "1");
        u.addProperty("wxOpenId", "");
        u.addProperty("qqOpenId", "");
        u.addProperty("createTime", now());
        if (third != null) {
            bind(u, third.get(0), third.get(1));
        }
        Store.list("users").add(u);
        return Reply.ok("注册成功", loginData(u));
    }

    static String login(Request r) {
        List<String> key = Keys.split(r.get("loginKey"), 2);
        if (key == null) {
            return Reply.fail("账号或密码错误");
        }
        JsonObject u = userByPhone(key.get(0).trim());
        if (u == null) {
            return Reply.fail("该账号不存在");
        }
        if (!Store.str(u, "loginPwd").equals(key.get(1))) {
            return Reply.fail("密码错误");
        }
        return Reply.ok("登录成功", loginData(u));
    }

    /** thirdKey holds the party (WX or QQ) and the openid; an unbound account is refused. */
    static String thirdLogin(Request r) {
        List<String> key = Keys.split(r.get("thirdKey"), 2);
        if (key == null) {
            return Reply.fail("授权信息有误");
        }
        JsonObject u = userByOpenId(key.get(0), key.get(1));
        if (u == null) {
            return Reply.fail("该账号尚未绑定手机号，请先绑定");
        }
        return Reply.ok("登录成功", loginData(u));
    }

    /**
     * thirdKey holds party, openid and phone. Binds the account of a registered phone and logs
     * it in; status "-1" when the phone has no account yet (the app goes on to register).
     */
    static String checkThirdLogin(Request r) {
        List<String> key = Keys.split(r.get("thirdKey"), 3);
        if (key == null) {
            return Reply.fail("授权信息有误");
        }
        String phone = key.get(2).trim();
        if (!smsMatches(phone, r.get("smsVerfy"))) {
            return Reply.fail("验证码错误");
        }
        JsonObject u = userByPhone(phone);
        if (u == null) {
            return Reply.fail("-1", "该手机号尚未注册，请先注册");
        }
        JsonObject other = userByOpenId(key.get(0), key.get(1));
        if (other != null && other != u) {
            return Reply.fail("该第三方账号已绑定其他手机号");
        }
        bind(u, key.get(0), key.get(1));
        return Reply.ok("绑定成功", loginData(u));
    }

    static String bindingThirdUser(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        String party = r.get("thirdParty", "");
        String openId = r.get("openId", "");
        if (!party.equals("WX") && !party.equals("QQ") || openId.isEmpty()) {
            return Reply.fail("授权信息有误");
        }
        JsonObject other = userByOpenId(party, openId);
        if (other != null && other != u) {
            return Reply.fail("该第三方账号已绑定其他用户");
        }
        bind(u, party, openId);
        return Reply.ok("绑定成功", "");
    }

    static String unbindThirdUser(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        String field = openIdField(r.get("thirdParty", ""));
        if (field == null) {
            return Reply.fail("授权信息有误");
        }
        if (Store.str(u, field).isEmpty()) {
            return Reply.fail("尚未绑定");
        }
        u.addProperty(field, "");
        return Reply.ok("解绑成功", "");
    }

    static String getUserInfo(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject config = Store.obj("config");
        JsonObject d = new JsonObject();
        copy(u, d, "userId", "loginName", "userName", "userSex", "userPhoto", "userPhone",
                "userMoney", "userCashBackMoney", "userScore");
        d.addProperty("payPwd", Store.str(u, "payPwd").isEmpty() ? 0 : 1);
        copy(config, d, "cashStartMoney", "cashEndMoney", "cashRate");
        return Reply.ok("获取成功", d);
    }

    static String userInfo(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        String sex = r.get("userSex", "");
        if (r.get("userName", "").trim().isEmpty() || !Arrays.asList("0", "1", "2").contains(sex)) {
            return Reply.fail("昵称或性别不能为空");
        }
        u.addProperty("userName", r.get("userName").trim());
        u.addProperty("userSex", sex);
        return Reply.ok("修改成功", "");
    }

    static String editUserPhoto(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        if (r.get("userPhoto", "").isEmpty()) {
            return Reply.fail("请上传头像");
        }
        u.addProperty("userPhoto", r.get("userPhoto"));
        return Reply.ok("修改成功", "");
    }

    /** The personal tab: rank, counts, order badges, unread messages, notices (top-level fields). */
    static String userCenter(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        String userId = Store.str(u, "userId");
        JsonObject info = new JsonObject();
        copy(u, info, "userId", "loginName", "userName", "userPhoto", "userScore", "userGrowth", "rankId");
        JsonObject rank = Store.find("ranks", "rankId", Store.str(u, "rankId"));
        if (rank != null) {
            copy(rank, info, "rankName", "rankIcon_1");
        }
        JsonObject out = new JsonObject();
        out.add("userInfo", info);
        out.addProperty("favoritesCount", String.valueOf(Store.filter("favorites", "userId", userId).size()));
        out.addProperty("browsHistoryCount", String.valueOf(Store.filter("browsHistory", "userId", userId).size()));
        out.addProperty("bankCardCount", String.valueOf(Store.filter("bankCards", "userId", userId).size()));
        int coupons = 0;
        for (JsonObject c : Store.filter("userCoupons", "userId", userId)) {
            if (!Store.str(c, "isUse").equals("1")) {
                coupons++;
            }
        }
        out.addProperty("couponsCount", String.valueOf(coupons));
        JsonObject orderCount = new JsonObject();
        orderCount.addProperty("waitForPayCount", countOrders(userId, "-2"));
        orderCount.addProperty("waitForSendOutCount", countOrders(userId, "0", "1", "2", "6"));
        orderCount.addProperty("waitForReceiptCount", countOrders(userId, "3", "5"));
        orderCount.addProperty("waitForAppraisesCount", countOrders(userId, "4"));
        int refunds = 0;
        for (JsonObject o : Store.filter("orders", "userId", userId)) {
            if (Store.str(o, "isRefund").equals("1")) {
                refunds++;
            }
        }
        orderCount.addProperty("cancelCount", refunds);
        out.add("orderCount", orderCount);
        out.addProperty("msgCount", unreadMessages(userId));
        out.add("affiche", Store.list("affiche").deepCopy());
        return Reply.okTop("获取成功", out);
    }

    /** The count of the user's unread messages, as the app shows it. */
    public static String unreadMessages(String userId) {
        int n = 0;
        for (JsonObject m : Store.filter("messages", "userId", userId)) {
            if (Store.str(m, "msgStatus").equals("0")) {
                n++;
            }
        }
        return String.valueOf(n);
    }

    private static int countOrders(String userId, String... statuses) {
        int n = 0;
        for (JsonObject o : Store.filter("orders", "userId", userId)) {
            if (Arrays.asList(statuses).contains(Store.str(o, "orderStatus"))) {
                n++;
            }
        }
        return n;
    }

    /** What login, register and the third-party logins answer: the account and a new token. */
    static JsonObject loginData(JsonObject u) {
        JsonObject d = new JsonObject();
        copy(u, d, "userId", "loginName", "userName", "userSex", "userPhoto", "userPhone");
        d.addProperty("tokenId", Store.login(u));
        d.addProperty("isBindingQQ", Store.str(u, "qqOpenId").isEmpty() ? 0 : 1);
        d.addProperty("isBindingWX", Store.str(u, "wxOpenId").isEmpty() ? 0 : 1);
        return d;
    }

    private static String openIdField(String party) {
        return party.equals("WX") ? "wxOpenId" : party.equals("QQ") ? "qqOpenId" : null;
    }

    private static JsonObject userByOpenId(String party, String openId) {
        String field = openIdField(party.trim());
        return field == null || openId.trim().isEmpty() ? null : Store.find("users", field, openId.trim());
    }

    private static void bind(JsonObject u, String party, String openId) {
        String field = openIdField(party.trim());
        if (field != null) {
            u.addProperty(field, openId.trim());
        }
    }

    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            JsonElement v = from.get(k);
            to.addProperty(k, v == null || v.isJsonNull() ? "" : v.getAsString());
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
