package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the app's backend: the cashier (c=APIPayments). What the orders to pay come to
 * (index) and paying them (toPay): by balance (3) or cashback (4) with the payment password, which
 * pays at once; by Alipay (1) or WeChat (2), which only answer the order info for the SDK (the
 * orders stay unpaid until a payment notice, which the stand-in never gets).
 */
public class PayApi {

    static void register() {
        StubServer.on("APIPayments", "index", PayApi::index);
        StubServer.on("APIPayments", "toPay", PayApi::toPay);
    }

    /**
     * orderIds "7,8" (or orderunique): top-level data {realTotalMoney}, isPT {check (1: cashback may
     * pay, the orders are all the mall's), userCashBackMoney}, userInfo {payPwd (0/1), userMoney}.
     */
    static String index(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        List<JsonObject> orders = unpaid(u, r);
        if (orders.isEmpty()) {
            return Reply.fail("订单不存在或已支付");
        }
        boolean mall = true;
        for (JsonObject o : orders) {
            mall &= Arrays.asList("1", "4").contains(Store.str(o, "orderFrom"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("realTotalMoney", total(orders));
        JsonObject isPT = new JsonObject();
        isPT.addProperty("check", mall ? 1 : 0);
        isPT.addProperty("userCashBackMoney", Store.str(u, "userCashBackMoney"));
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("payPwd", Store.str(u, "payPwd").isEmpty() ? 0 : 1);
        userInfo.addProperty("userMoney", Store.str(u, "userMoney"));
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("isPT", isPT);
        out.add("userInfo", userInfo);
        return Reply.okTop("获取成功", out);
    }

    /**
     * toPayFrom 3 balance / 4 cashback (payPwdKey = Base64 of the password): the money (and the points
     * of points orders) is taken and the orders are paid (orderStatus "0") | "账户余额不足！" |
     * "返现余额不足！" | "积分不足！" | the password refusals. toPayFrom 1: data {orderString};
     * 2: data [{appid, partnerid, prepayid, noncestr, timestamp, package, sign}].
     */
    static String toPay(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        List<JsonObject> orders = unpaid(u, r);
        if (orders.isEmpty()) {
            return Reply.fail("订单不存在或已支付");
        }
        double total = total(orders);
        String from = r.get("toPayFrom", "");
        if (from.equals("1")) {
            JsonObject data = new JsonObject();
            data.addProperty("orderString", "app_id=2018000000000000&amp;out_trade_no=" + Store.str(orders.get(0), "orderunique")
                    + "&amp;total_amount=" + OrdersApi.money(total) + "&amp;subject=车帮养订单&amp;sign=stub");
            return Reply.ok("获取成功", data);
        }
        if (from.equals("2")) {
            JsonObject req = new JsonObject();
            req.addProperty("appid", "YOUR_WECHAT_APP_ID");
            req.addProperty("partnerid", "1500000000");
            req.addProperty("prepayid", "wx" + Store.str(orders.get(0), "orderunique"));
            req.addProperty("noncestr", "stub" + Store.str(orders.get(0), "orderId"));
            req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.addProperty("package", "Sign=WXPay");
            req.addProperty("sign", "stub");
            JsonArray data = new JsonArray();
            data.add(req);
            return Reply.ok("获取成功", data);
        }
        if (!from.equals("3") && !from.equals("4")) {
            return Reply.fail("请选择支付方式！");
        }
        String error = PasswordApi.payPwdError(u, r.get("payPwdKey", ""));
        if (error != null) {
            return Reply.fail(error);
        }
        String field = from.equals("3") ? "userMoney" : "userCashBackMoney";
        if (Double.parseDouble(Store.str(u, field)) < total) {
            return Reply.fail(from.equals("3") ? "账户余额不足！" : "返现余额不足！");
        }
        int score = 0;
        for (JsonObject o : orders) {
            score += Integer.parseInt(Store.str(o, "orderScore"));
        }
        if (Double.parseDouble(Store.str(u, "userScore")) < score) {
            return Reply.fail("积分不足！");
        }
        OrdersApi.addMoney(u, field, -total);
        OrdersApi.addMoney(u, "userScore", -score);
        for (JsonObject o : orders) {
            paid(o, from);
        }
        return Reply.ok("支付成功", "");
    }

    /** Marks an order paid (orderStatus "0") and counts its goods sold. */
    static void paid(JsonObject o, String payFrom) {
        o.addProperty("orderStatus", "0");
        o.addProperty("needPay", "0");
        o.addProperty("payFrom", payFrom);
        o.addProperty("payTime", UsersApi.now());
        o.addProperty("tradeNo", "T" + Store.str(o, "orderNo"));
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = Store.find("goods", "goodsId", Store.str(line, "goodsId"));
            if (g != null) {
                int n = Integer.parseInt(Store.str(line, "goodsNums"));
                g.addProperty("saleCount", String.valueOf(Integer.parseInt(Store.str(g, "saleCount")) + n));
                g.addProperty("goodsStock", String.valueOf(Math.max(0, Integer.parseInt(Store.str(g, "goodsStock")) - n)));
            }
        }
    }

    /** The user's unpaid orders named by orderIds, else by orderunique. */
    private static List<JsonObject> unpaid(JsonObject u, Request r) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> mine = OrdersApi.ordersOf(u);
        List<String> ids = Arrays.asList(r.get("orderIds", "").split(","));
        for (JsonObject o : mine) {
            boolean named = r.get("orderIds", "").isEmpty() ? Store.str(o, "orderunique").equals(r.get("orderunique"))
                    : ids.contains(Store.str(o, "orderId"));
            if (named && Store.str(o, "orderStatus").equals("-2")) {
                out.add(o);
            }
        }
        return out;
    }

    private static double total(List<JsonObject> orders) {
        double t = 0;
        for (JsonObject o : orders) {
            t += Double.parseDouble(Store.str(o, "needPay"));
        }
        return Double.parseDouble(OrdersApi.money(t));
    }
}
