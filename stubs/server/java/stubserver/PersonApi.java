package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * Stand-in for the app's backend: the rest of the personal area. Binding a new phone by SMS
 * (bindPhone), the daily sign-in (userSignIn, table signIns), feedback (addFeedback, table
 * feedbacks) and the agreement pages (getClauseAgreement, table articles by catId).
 */
public class PersonApi {

    static void register() {
        StubServer.on("APIPublic", "bindPhone", PersonApi::bindPhone);
        StubServer.on("APIUsers", "userSignIn", PersonApi::userSignIn);
        StubServer.on("APIPublic", "addFeedback", PersonApi::addFeedback);
        StubServer.on("APIPublic", "getClauseAgreement", PersonApi::getClauseAgreement);
    }

    /** Makes userPhone the account's phone when smsVerfy is the code last sent to it. */
    static String bindPhone(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        String phone = r.get("userPhone", "").trim();
        if (!UsersApi.isPhone(phone)) {
            return Reply.fail("请输入正确的手机号");
        }
        JsonObject other = UsersApi.userByPhone(phone);
        if (other != null && other != u) {
            return Reply.fail("该手机号已注册");
        }
        if (!UsersApi.smsMatches(phone, r.get("smsVerfy"))) {
            return Reply.fail("验证码错误");
        }
        u.addProperty("userPhone", phone);
        return Reply.ok("绑定成功", "");
    }

    /**
     * Once a day: adds config signScore to userScore and signGrowth to userGrowth. The days in a
     * row go on from yesterday's sign-in. Fields at the top level of the reply.
     */
    static String userSignIn(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        String userId = Store.str(u, "userId");
        String today = LocalDate.now().toString();
        String yesterday = LocalDate.now().minusDays(1).toString();
        int continuous = 1;
        for (JsonObject s : Store.filter("signIns", "userId", userId)) {
            if (Store.str(s, "signDate").equals(today)) {
                return Reply.fail("今天已经签到过了");
            }
            if (Store.str(s, "signDate").equals(yesterday)) {
                continuous = Integer.parseInt(Store.str(s, "continuous")) + 1;
            }
        }
        JsonObject config = Store.obj("config");
        int score = Integer.parseInt(Store.str(config, "signScore"));
        int grow = Integer.parseInt(Store.str(config, "signGrowth"));
        JsonObject sign = new JsonObject();
        sign.addProperty("userId", userId);
        sign.addProperty("signDate", today);
        sign.addProperty("continuous", String.valueOf(continuous));
        Store.list("signIns").add(sign);
        u.addProperty("userScore", String.valueOf(Integer.parseInt(Store.str(u, "userScore")) + score));
        u.addProperty("userGrowth", String.valueOf(Integer.parseInt(Store.str(u, "userGrowth")) + grow));
        JsonObject out = new JsonObject();
        out.addProperty("today_continuous", String.valueOf(continuous));
        out.addProperty("today_score", String.valueOf(score));
        out.addProperty("today_grow", String.valueOf(grow));
        return Reply.okTop("签到成功", out);
    }

    /** feedbackAnnex: the uploaded pictures' paths, comma-joined (may be missing). */
    static String addFeedback(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        if (r.get("content", "").trim().isEmpty()) {
            return Reply.fail("内容不能为空！");
        }
        JsonObject f = new JsonObject();
        f.addProperty("feedbackId", Store.newId("feedbacks", "feedbackId"));
        f.addProperty("userId", Store.str(u, "userId"));
        f.addProperty("userType", r.get("userType", "0"));
        f.addProperty("feedbackType", r.get("feedbackType", "1"));
        f.addProperty("content", r.get("content").trim());
        JsonArray annex = new JsonArray();
        String paths = r.get("feedbackAnnex", "");
        if (!paths.equals("null")) {
            for (String path : paths.split(",")) {
                if (!path.trim().isEmpty()) {
                    annex.add(path.trim());
                }
            }
        }
        f.add("feedbackAnnex", annex);
        f.addProperty("createTime", UsersApi.now());
        Store.list("feedbacks").add(f);
        return Reply.ok("提交成功", "");
    }

    /** The articles of a category: 5 服务协议/用户协议, 4 法律责任及隐私政策, 14 会员规则制度. */
    static String getClauseAgreement(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject a : Store.filter("articles", "catId", r.get("catId", ""))) {
            JsonObject d = new JsonObject();
            UsersApi.copy(a, d, "articleId", "articleTitle", "articleContent");
            data.add(d);
        }
        if (data.size() == 0) {
            return Reply.fail("暂无内容");
        }
        return Reply.ok("获取成功", data);
    }
}
