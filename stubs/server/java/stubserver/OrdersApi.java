package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app's backend: the orders (table orders, described in /work/team/orders-schema.md).
 * Other Api classes place their orders through {@link #create}.
 */
public class OrdersApi {

    /** Defaults of a goods line's fields (goodsThums, goodsCatId3, manHoursPrice, tempName stay out
     * unless given: the detail screen hides what is null, and a line without goodsThums is a service-only row). */
    private static final String[][] LINE_DEFAULTS = {{"goodsId", ""}, {"goodsName", ""}, {"goodsPrice", "0.00"},
            {"marketPrice", "0.00"}, {"goodsNums", "1"}, {"goodsAttrId", "0"}, {"goodsType", "1"},
            {"needIntegral", "0"}, {"vipGrade", "0"}, {"tempNames", ""}};

    /** Statuses of a refund under way (RefundActivity, cancelApply). */
    private static final List<String> REFUNDING = Arrays.asList("-1", "-3", "-6", "-7", "-8", "-9", "-10", "-12",
            "-13", "-14", "-15");
    /** Status of an order the user cancelled before paying; no list shows it. */
    static final String CANCELLED = "-11";

    static void register() {
        StubServer.on("APIUserOrders", "checkOrderInfo", OrdersApi::checkOrderInfo);
        StubServer.on("APIUserOrders", "addOrderRightNow", OrdersApi::addOrderRightNow);
        StubServer.on("APIUserOrders", "getOrderList", OrdersApi::getOrderList);
        StubServer.on("APIUserOrders", "getOrderDetail", OrdersApi::getOrderDetail);
        StubServer.on("APIUserOrders", "orderGoodsList", OrdersApi::orderGoodsList);
        StubServer.on("APIUserOrders", "orderCancel", OrdersApi::orderCancel);
        StubServer.on("APIUserOrders", "remindDelivery", OrdersApi::remindDelivery);
        StubServer.on("APIUserOrders", "goServer", OrdersApi::goServer);
        StubServer.on("APIUserOrders", "checkSever", OrdersApi::checkSever);
        StubServer.on("APIUserOrders", "delectOrders", OrdersApi::delectOrders);
        StubServer.on("APIUserOrders", "addAppraise", OrdersApi::addAppraise);
        StubServer.on("APIUserOrders", "receiveCouponMoneyPT", OrdersApi::receiveCouponMoneyPT);
        StubServer.on("APIUserOrders", "refundMoney", OrdersApi::refundMoney);
        StubServer.on("APIUserOrders", "cancelApply", OrdersApi::cancelApply);
        StubServer.on("APIUserOrders", "complainOrder", OrdersApi::complainOrder);
        StubServer.on("APIUserOrders", "checkLogistics", OrdersApi::checkLogistics);
        StubServer.on("APIUserOrders", "logistics", OrdersApi::logistics);
    }

    /**
     * Buy now: goodsIds "goodsId_goodsType_num_goodsAttrId_shopId_flag" (flag "0" points exchange,
     * "1" purchase). The checkout page of that one goods, shaped as CartApi.groupGoodsForOrder's.
     */
    static String checkOrderInfo(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject line = buyNowLine(r.get("goodsIds", ""));
        if (line == null) {
            return Reply.fail("该商品不存在");
        }
        List<JsonObject> lines = new ArrayList<>();
        lines.add(line);
        return Reply.okTop("获取成功", CartApi.checkoutPage(u, lines));
    }

    /** Buy now: goodsIds as checkOrderInfo, and addOrder's fields. One order, unpaid; reply as addOrder's. */
    static String addOrderRightNow(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject line = buyNowLine(r.get("goodsIds", ""));
        if (line == null) {
            return Reply.fail("该商品不存在");
        }
        List<JsonObject> lines = new ArrayList<>();
        lines.add(line);
        return CartApi.placeOrders(u, r, lines);
    }

    /**
     * A line {goods, goodsNum, goodsAttrId} of a buy-now goodsIds, or null when the goods is unknown
     * or the number is not a positive one.
     */
    private static JsonObject buyNowLine(String goodsIds) {
        String[] f = goodsIds.split("_");
        JsonObject g = f.length < 3 ? null : Store.find("goods", "goodsId", f[0]);
        int num;
        try {
            num = Integer.parseInt(f[2]);
        } catch (RuntimeException e) {
            num = 0;
        }
        if (g == null || num < 1) {
            return null;
        }
        JsonObject line = new JsonObject();
        line.add("goods", g);
        line.addProperty("goodsNum", num);
        line.addProperty("goodsAttrId", f.length > 3 ? f[3] : Store.str(g, "goodsAttrId"));
        return line;
    }

    /**
     * orderStatus: "" all, "refund" the refund ones, else statuses comma-joined ("0,1,2,6"); currPage,
     * pageSize. Top-level currPage, totalPage (at least 1) and data (newest first; [] when none).
     */
    static String getOrderList(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        String want = r.get("orderStatus", "");
        List<String> statuses = Arrays.asList(want.split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : ordersOf(u)) {
            String st = Store.str(o, "orderStatus");
            boolean refund = st.startsWith("-") && !st.equals("-2");
            if (want.isEmpty() || (want.equals("refund") ? refund : statuses.contains(st))) {
                found.add(o);
            }
        }
        int size = r.pageSize(10);
        String now = UsersApi.now();
        JsonArray data = new JsonArray();
        for (JsonElement e : Store.page(found, r.currPage(), size)) {
            JsonObject o = e.getAsJsonObject();
            JsonObject d = new JsonObject();
            UsersApi.copy(o, d, "orderId", "orderunique", "orderStatus", "orderFrom", "isAppraises", "shopName", "needPay",
                    "realTotalMoney", "createTime");
            d.addProperty("currentTime", now);
            JsonArray goods = new JsonArray();
            for (JsonElement l : o.getAsJsonArray("goods")) {
                JsonObject g = new JsonObject();
                UsersApi.copy(l.getAsJsonObject(), g, "goodsName", "goodsPrice", "goodsNums", "goodsThums");
                goods.add(g);
            }
            d.add("goodslist", goods);
            data.add(d);
        }
        JsonObject out = new JsonObject();
        out.addProperty("currPage", r.currPage());
        out.addProperty("totalPage", Math.max(1, Store.totalPage(found.size(), size)));
        out.add("data", data);
        return Reply.okTop("获取成功", out);
    }

    /** orderId: data {orderData {orderHead {...}, serverLast [{tempNames, goodsData [lines]}]}}. */
    static String getOrderDetail(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject o = own(u, r.get("orderId"));
        if (o == null) {
            return Reply.fail("该订单不存在");
        }
        JsonObject head = new JsonObject();
        UsersApi.copy(o, head, "orderId", "orderNo", "orderunique", "shopId", "shopName", "orderFrom", "orderStatus",
                "isAppraises", "isReceivePT", "invoiceId", "invoiceType", "needPay", "realTotalMoney", "totalMoney",
                "deliverMoney", "couponMoney", "couponMoneyPT", "orderScore", "backMoney", "createTime", "userName",
                "userPhone", "userAddress");
        for (String k : new String[]{"isInvoice", "canInvoice", "shopCanInvoice"}) {
            head.addProperty(k, o.get(k).getAsInt());
        }
        for (String k : new String[]{"tradeNo", "payTime", "receiveTime"}) {
            if (Store.str(o, k).isEmpty()) {
                head.add(k, null);
            } else {
                head.addProperty(k, Store.str(o, k));
            }
        }
        JsonArray serverLast = new JsonArray();
        JsonObject group = null;
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            if (group == null || !Store.str(group, "tempNames").equals(Store.str(line, "tempNames"))) {
                group = new JsonObject();
                group.addProperty("tempNames", Store.str(line, "tempNames"));
                group.add("goodsData", new JsonArray());
                serverLast.add(group);
            }
            JsonObject g = line.deepCopy();
            g.remove("tempNames");
            group.getAsJsonArray("goodsData").add(g);
        }
        JsonObject orderData = new JsonObject();
        orderData.add("orderHead", head);
        orderData.add("serverLast", serverLast);
        JsonObject data = new JsonObject();
        data.add("orderData", orderData);
        return Reply.ok("获取成功", data);
    }

    /** orderId: data {orderFrom, orderGoodsList [{goodsName, goodsPrice, marketPrice, goodsNums, goodsThums, manHoursPrice}]}. */
    static String orderGoodsList(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject o = own(u, r.get("orderId"));
        if (o == null) {
            return Reply.fail("该订单不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            for (String k : new String[]{"goodsName", "goodsPrice", "marketPrice", "goodsNums", "goodsThums", "manHoursPrice"}) {
                if (line.has(k)) {
                    g.add(k, line.get(k));
                }
            }
            list.add(g);
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderFrom", Store.str(o, "orderFrom"));
        data.add("orderGoodsList", list);
        return Reply.ok("获取成功", data);
    }

    /** orderId of an unpaid order: cancelled, its coupons given back. */
    static String orderCancel(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject o = own(u, r.get("orderId"));
        if (o == null || !Store.str(o, "orderStatus").equals("-2")) {
            return Reply.fail("该订单不能取消");
        }
        cancel(o);
        return Reply.ok("取消成功", "");
    }

    /** orderId of a paid order waiting to ship ("0", "1", "2"). */
    static String remindDelivery(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject o = own(u, r.get("orderId"));
        if (o == null || !Arrays.asList("0", "1", "2").contains(Store.str(o, "orderStatus"))) {
            return Reply.fail("该订单不能提醒发货");
        }
        o.addProperty("remindTime", UsersApi.now());
        return Reply.ok("已提醒商家尽快发货", "");
    }

    /** orderId of a service or car order waiting at the shop ("6"): now "5" (待验收 / 待提车). */
    static String goServer(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject o = own(u, r.get("orderId"));
        if (o == null || !Store.str(o, "orderStatus").equals("6")) {
            return Reply.fail("该订单不能确认到店");
        }
        o.addProperty("orderStatus", "5");
        return Reply.ok("确认成功", "");
    }

    /** orderId of an order received or served ("3", "5"): done ("4"), receiveTime now. Reply: msg only (CheckSeverBean). */
    static String checkSever(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject o = own(u, r.get("orderId"));
        if (o == null || !Arrays.asList("3", "5").contains(Store.str(o, "orderStatus"))) {
            return Reply.fail("该订单不能确认");
        }
        o.addProperty("orderStatus", "4");
        o.addProperty("receiveTime", UsersApi.now());
        return Reply.ok("交易成功", "");
    }

    /** orderId of a finished or refunded order ("4", "-4"): gone from the table. */
    static String delectOrders(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject o = own(u, r.get("orderId"));
        if (o == null || !Arrays.asList("4", "-4").contains(Store.str(o, "orderStatus"))) {
            return Reply.fail("该订单不能删除");
        }
        Store.list("orders").remove(o);
        return Reply.ok("删除成功", "");
    }

    /**
     * orderId of a done order not appraised yet, goodsScore, serviceScore, timeScore, content
     * (optional), appraisesAnnex (upload paths comma-joined, optional): one row of table appraises per
     * goods line; the order is appraised.
     */
    static String addAppraise(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject o = own(u, r.get("orderId"));
        if (o == null || !Store.str(o, "orderStatus").equals("4")) {
            return Reply.fail("该订单不能评价");
        }
        if (Store.str(o, "isAppraises").equals("1")) {
            return Reply.fail("该订单已评价");
        }
        JsonArray annex = new JsonArray();
        for (String p : r.get("appraisesAnnex", "").split(",")) {
            if (!p.trim().isEmpty()) {
                annex.add(p.trim());
            }
        }
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject a = new JsonObject();
            a.addProperty("appraiseId", Store.newId("appraises", "appraiseId"));
            a.addProperty("shopId", Store.str(o, "shopId"));
            a.addProperty("goodsId", Store.str(e.getAsJsonObject(), "goodsId"));
            a.addProperty("orderId", Store.str(o, "orderId"));
            UsersApi.copy(u, a, "userId", "userName", "loginName", "userPhoto");
            a.addProperty("userLevel", Integer.parseInt(Store.str(u, "rankId").isEmpty() ? "1" : Store.str(u, "rankId")));
            a.addProperty("goodsScore", score(r, "goodsScore"));
            a.addProperty("serviceScore", score(r, "serviceScore"));
            a.addProperty("timeScore", score(r, "timeScore"));
            a.addProperty("content", r.get("content", ""));
            a.add("appraisesAnnex", annex.deepCopy());
            a.addProperty("createTime", UsersApi.now());
            Store.list("appraises").add(a);
        }
        o.addProperty("isAppraises", "1");
        return Reply.ok("评价成功", "");
    }

    /** orderId of a done, appraised order: its couponMoneyPT goes to the user's userCashBackMoney. */
    static String receiveCouponMoneyPT(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject o = own(u, r.get("orderId"));
        if (o == null || !Store.str(o, "orderStatus").equals("4")) {
            return Reply.fail("该订单不能领取返现");
        }
        if (!Store.str(o, "isAppraises").equals("1")) {
            return Reply.fail("评价后才可领取返现金额...");
        }
        if (!Store.str(o, "isReceivePT").equals("0")) {
            return Reply.fail("返现已领取");
        }
        addMoney(u, "userCashBackMoney", Double.parseDouble(Store.str(o, "couponMoneyPT")));
        o.addProperty("isReceivePT", "1");
        return Reply.ok("领取成功", "");
    }

    /**
     * orderId of a paid order not done yet ("0", "1", "2", "3", "5", "6"), refundType, refundReason,
     * refundRemark, refundAnnex, refundExpressName, refundExpressNo: the refund waits for the shop ("-1").
     */
    static String refundMoney(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject o = own(u, r.get("orderId"));
        if (o == null || !Arrays.asList("0", "1", "2", "3", "5", "6").contains(Store.str(o, "orderStatus"))) {
            return Reply.fail("该订单不能申请退款");
        }
        o.addProperty("statusBeforeRefund", Store.str(o, "orderStatus"));
        o.addProperty("orderStatus", "-1");
        o.addProperty("isRefund", "1");
        o.addProperty("backMoney", Store.str(o, "realTotalMoney"));
        for (String k : new String[]{"refundType", "refundReason", "refundRemark", "refundAnnex", "refundExpressName",
                "refundExpressNo"}) {
            o.addProperty(k, r.get(k, ""));
        }
        o.addProperty("refundTime", UsersApi.now());
        return Reply.ok("申请成功", "");
    }

    /** orderId of an order whose refund is under way: back to the status it had. */
    static String cancelApply(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject o = own(u, r.get("orderId"));
        if (o == null || !REFUNDING.contains(Store.str(o, "orderStatus"))) {
            return Reply.fail("该订单不能撤销退款");
        }
        o.addProperty("orderStatus", Store.str(o, "statusBeforeRefund"));
        o.addProperty("isRefund", "0");
        o.addProperty("backMoney", "");
        return Reply.ok("撤销成功", "");
    }

    /**
     * orderId, shopId, complainType (1..), complainContent, complainAnnex (paths comma-joined): a row of
     * table complains {complainId, orderId, userId, shopId, complainType, complainContent, complainAnnex, createTime}.
     */
    static String complainOrder(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject o = own(u, r.get("orderId"));
        if (o == null) {
            return Reply.fail("该订单不存在");
        }
        if (r.get("complainContent", "").trim().isEmpty()) {
            return Reply.fail("请输入投诉内容！！");
        }
        JsonObject c = new JsonObject();
        c.addProperty("complainId", Store.newId("complains", "complainId"));
        c.addProperty("orderId", Store.str(o, "orderId"));
        c.addProperty("userId", Store.str(u, "userId"));
        c.addProperty("shopId", r.get("shopId", Store.str(o, "shopId")));
        c.addProperty("complainType", r.get("complainType", ""));
        c.addProperty("complainContent", r.get("complainContent"));
        c.addProperty("complainAnnex", r.get("complainAnnex", ""));
        c.addProperty("createTime", UsersApi.now());
        Store.list("complains").add(c);
        return Reply.ok("投诉成功", "");
    }

    /** orderId: the tracking of the order's parcel | refused when it has none (shop delivery). */
    static String checkLogistics(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject o = own(u, r.get("orderId"));
        if (o == null || Store.str(o, "expressNo").isEmpty()) {
            return Reply.fail("该订单由店铺配送，暂无物流跟踪信息。");
        }
        return Reply.ok("获取成功", tracking(o));
    }

    /** number: the tracking of the user's parcel with that waybill number. */
    static String logistics(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        for (JsonObject o : Store.filter("orders", "userId", Store.str(u, "userId"))) {
            if (!r.get("number", "").isEmpty() && Store.str(o, "expressNo").equals(r.get("number"))) {
                return Reply.ok("获取成功", tracking(o));
            }
        }
        return Reply.fail("暂无物流跟踪信息");
    }

    /**
     * The tracking reply's data: {expressNo, expressName, goodsThums, result {showapi_res_body {status
     * (2 在途中, 4 已签收), tel, data [{context, time}] newest first}}}, made up from the ship and receive times.
     */
    private static JsonObject tracking(JsonObject o) {
        JsonArray steps = new JsonArray();
        boolean signed = !Store.str(o, "receiveTime").isEmpty();
        if (signed) {
            steps.add(step("已签收，签收人：" + Store.str(o, "userName"), Store.str(o, "receiveTime")));
        }
        steps.add(step("快件已到达【西安雁塔营业点】，正在派送", Store.str(o, "deliveryTime")));
        steps.add(step("【西安转运中心】已收件", Store.str(o, "deliveryTime")));
        steps.add(step(Store.str(o, "shopName") + " 已发货", Store.str(o, "deliveryTime")));
        JsonObject body = new JsonObject();
        body.addProperty("status", signed ? 4 : 2);
        body.addProperty("tel", "95338");
        body.add("data", steps);
        JsonObject result = new JsonObject();
        result.add("showapi_res_body", body);
        JsonObject d = new JsonObject();
        UsersApi.copy(o, d, "expressNo", "expressName");
        d.addProperty("goodsThums", Store.str(o.getAsJsonArray("goods").get(0).getAsJsonObject(), "goodsThums"));
        d.add("result", result);
        return d;
    }

    private static JsonObject step(String context, String time) {
        JsonObject s = new JsonObject();
        s.addProperty("context", context);
        s.addProperty("time", time);
        return s;
    }

    private static double score(Request r, String key) {
        try {
            return Double.parseDouble(r.get(key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The user's orders, newest first, but not the cancelled ones; an unpaid order older than 24 hours
     * (MyOrderActivity's pay time) is cancelled here first.
     */
    static List<JsonObject> ordersOf(JsonObject user) {
        long now = System.currentTimeMillis();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Store.filter("orders", "userId", Store.str(user, "userId"))) {
            if (Store.str(o, "orderStatus").equals("-2") && now - time(Store.str(o, "createTime")) >= 24L * 3600 * 1000) {
                cancel(o);
            }
            if (!Store.str(o, "orderStatus").equals(CANCELLED)) {
                out.add(o);
            }
        }
        out.sort((a, b) -> {
            int c = Store.str(b, "createTime").compareTo(Store.str(a, "createTime"));
            return c != 0 ? c : Integer.parseInt(Store.str(b, "orderId")) - Integer.parseInt(Store.str(a, "orderId"));
        });
        return out;
    }

    /** The user's order with this id, or null. */
    static JsonObject own(JsonObject user, String orderId) {
        JsonObject o = Store.find("orders", "orderId", orderId);
        return o != null && Store.str(o, "userId").equals(Store.str(user, "userId"))
                && !Store.str(o, "orderStatus").equals(CANCELLED) ? o : null;
    }

    /** Cancels an unpaid order and gives its coupons back. */
    private static void cancel(JsonObject o) {
        o.addProperty("orderStatus", CANCELLED);
        for (String key : new String[]{"userCouponId", "userCouponPTId"}) {
            JsonObject uc = Store.find("userCoupons", "id", Store.str(o, key));
            if (uc != null) {
                uc.addProperty("isUse", "0");
            }
        }
    }

    /** Adds (or with a negative amount takes) money or points to a user's field, kept with 2 decimals ("userScore": whole). */
    static void addMoney(JsonObject user, String field, double amount) {
        double v = Double.parseDouble(Store.str(user, field).isEmpty() ? "0" : Store.str(user, field)) + amount;
        user.addProperty(field, field.equals("userScore") ? String.valueOf(Math.round(v)) : money(v));
    }

    private static long time(String t) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Places an unpaid order (orderStatus "-2") for the user and puts it in the table. totalMoney is
     * the goods sum; realTotalMoney and needPay start equal to it; no cashback (isReceivePT "1").
     * Missing goods line fields get their defaults. The receiver is the user's default address, if any.
     */
    public static JsonObject create(JsonObject user, String shopId, String shopName, JsonArray goodsLines,
                                    double totalMoney, String orderFrom, String orderunique) {
        String orderId = Store.newId("orders", "orderId");
        JsonObject o = new JsonObject();
        o.addProperty("orderId", orderId);
        o.addProperty("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + orderId);
        o.addProperty("orderunique", orderunique);
        o.addProperty("userId", Store.str(user, "userId"));
        o.addProperty("shopId", shopId);
        o.addProperty("shopName", shopName);
        o.addProperty("orderFrom", orderFrom);
        o.addProperty("orderStatus", "-2");
        o.addProperty("isAppraises", "0");
        o.addProperty("isReceivePT", "1");
        o.addProperty("isRefund", "0");
        o.addProperty("statusBeforeRefund", "");
        o.addProperty("isInvoice", 0);
        o.addProperty("canInvoice", 0);
        o.addProperty("shopCanInvoice", 0);
        o.addProperty("invoiceId", "");
        o.addProperty("invoiceType", "");
        o.addProperty("totalMoney", money(totalMoney));
        o.addProperty("deliverMoney", "0.00");
        o.addProperty("couponId", "0");
        o.addProperty("couponMoney", "0.00");
        o.addProperty("couponPTId", "0");
        o.addProperty("couponMoneyPT", "0.00");
        o.addProperty("realTotalMoney", money(totalMoney));
        o.addProperty("needPay", money(totalMoney));
        o.addProperty("orderScore", "0");
        o.addProperty("backMoney", "");
        o.addProperty("payFrom", "");
        o.addProperty("tradeNo", "");
        o.addProperty("payTime", "");
        JsonObject address = defaultAddress(user);
        o.addProperty("addressId", address == null ? "" : Store.str(address, "addressId"));
        o.addProperty("userName", address == null ? Store.str(user, "userName") : Store.str(address, "userName"));
        o.addProperty("userPhone", address == null ? Store.str(user, "userPhone") : Store.str(address, "userPhone"));
        o.addProperty("userAddress", address == null ? "" : Store.str(address, "areaName") + Store.str(address, "address"));
        o.addProperty("isself", "0");
        o.addProperty("remarks", "");
        o.addProperty("createTime", UsersApi.now());
        o.addProperty("receiveTime", "");
        o.addProperty("deliveryTime", "");
        o.addProperty("expressName", "");
        o.addProperty("expressNo", "");
        JsonArray goods = new JsonArray();
        for (JsonElement e : goodsLines) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            for (String[] d : LINE_DEFAULTS) {
                if (!line.has(d[0]) || line.get(d[0]).isJsonNull()) {
                    line.addProperty(d[0], d[1]);
                }
            }
            goods.add(line);
        }
        o.add("goods", goods);
        Store.list("orders").add(o);
        return o;
    }

    /** A fresh orderunique, shared by the orders of one checkout. */
    public static String newUnique() {
        return "U" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "_" + Store.newId("orders", "orderId");
    }

    /**
     * The top-level fields of the reply to an order placing, as AddOrderBean reads them:
     * orderunique, orderIds [int], needPay (number). Answer with Reply.okTop(msg, it).
     */
    public static JsonObject addOrderReply(List<JsonObject> orders) {
        JsonObject out = new JsonObject();
        JsonArray ids = new JsonArray();
        double needPay = 0;
        for (JsonObject o : orders) {
            ids.add(Integer.parseInt(Store.str(o, "orderId")));
            needPay += Double.parseDouble(Store.str(o, "needPay"));
        }
        out.addProperty("orderunique", orders.isEmpty() ? "" : Store.str(orders.get(0), "orderunique"));
        out.add("orderIds", ids);
        out.addProperty("needPay", Double.parseDouble(money(needPay)));
        return out;
    }

    /** The user's default address (table userAddress), or null. */
    static JsonObject defaultAddress(JsonObject user) {
        for (JsonObject a : Store.filter("userAddress", "userId", Store.str(user, "userId"))) {
            if (Store.str(a, "isDefault").equals("1")) {
                return a;
            }
        }
        return null;
    }

    /** Money as the app shows it, "12.50". */
    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
