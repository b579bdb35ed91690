package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;

/**
 * Stand-in for the app's backend: ordering a shop's services (c=APIUserServerOrders). An
 * in-store service or tyre (confirmOrders, addOrders) and a maintenance booking (subOrders,
 * generateOrders). The orders are placed through OrdersApi.create with orderFrom "5", unpaid, so
 * they stand in the user's order list and PayActivity pays them. A shop coupon (couponId) is
 * taken off the price; a platform coupon (PTCouponId) is kept as couponMoneyPT, paid back later.
 */
public class ServiceOrdersApi {

    /** orderFrom of the service orders (see orders-schema.md). */
    static final String ORDER_FROM = "5";

    static void register() {
        StubServer.on("APIUserServerOrders", "confirmOrders", ServiceOrdersApi::confirmOrders);
        StubServer.on("APIUserServerOrders", "addOrders", ServiceOrdersApi::addOrders);
        StubServer.on("APIUserServerOrders", "subOrders", ServiceOrdersApi::subOrders);
        StubServer.on("APIUserServerOrders", "generateOrders", ServiceOrdersApi::generateOrders);
    }

    /**
     * The confirm page of one service goods: shopData, goodsList (one goods, goodsNum as asked),
     * fixedPriceAttr (the option attrId, when given), userData, and the numbers of the user's
     * unused platform (PTCoupon) and shop (shopCoupon) coupons as text.
     */
    static String confirmOrders(Request r) {
        JsonObject user = Store.user(r);
        if (user == null) {
            return Reply.noLogin();
        }
        JsonObject item = serviceItem(r);
        if (item.has("error")) {
            return Reply.fail(Store.str(item, "error"));
        }
        JsonObject g = item.getAsJsonObject("goods");
        JsonObject shop = item.getAsJsonObject("shop");
        JsonObject data = new JsonObject();
        data.add("shopData", shopData(shop));
        JsonObject goodsList = new JsonObject();
        UsersApi.copy(g, goodsList, "goodsId", "goodsName", "goodsThums", "shopPrice");
        goodsList.addProperty("goodsNum", String.valueOf(item.get("num").getAsInt()));
        data.add("goodsList", goodsList);
        if (item.has("attr")) {
            JsonObject attr = new JsonObject();
            UsersApi.copy(item.getAsJsonObject("attr"), attr, "catId", "attrName", "attrVal");
            data.add("fixedPriceAttr", attr);
        }
        data.add("userData", userData(user));
        data.addProperty("PTCoupon", String.valueOf(ShopCouponsApi.unused(user, "0").size()));
        data.addProperty("shopCoupon", String.valueOf(ShopCouponsApi.unused(user, Store.str(shop, "shopId")).size()));
        return Reply.ok("获取成功", data);
    }

    /**
     * Places the order of confirmOrders' goods (goodsId, attrId, goodsNum) with the coupons
     * couponId (the shop's) and PTCouponId. data: {status 1, msg, orderunique, orderIds, needPay}.
     */
    static String addOrders(Request r) {
        JsonObject user = Store.user(r);
        if (user == null) {
            return Reply.noLogin();
        }
        JsonObject item = serviceItem(r);
        if (item.has("error")) {
            return Reply.fail(Store.str(item, "error"));
        }
        JsonObject g = item.getAsJsonObject("goods");
        JsonObject shop = item.getAsJsonObject("shop");
        JsonObject attr = item.has("attr") ? item.getAsJsonObject("attr") : null;
        int num = item.get("num").getAsInt();
        double price = Double.parseDouble(attr == null ? Store.str(g, "shopPrice") : Store.str(attr, "attrVal"));
        JsonObject line = new JsonObject();
        line.addProperty("goodsId", Store.str(g, "goodsId"));
        line.addProperty("goodsName", Store.str(g, "goodsName") + (attr == null ? "" : "(" + Store.str(attr, "attrName") + ")"));
        line.addProperty("goodsPrice", ShopsApi.money(price));
        line.addProperty("marketPrice", Store.str(g, "marketPrice"));
        line.addProperty("goodsNums", String.valueOf(num));
        line.addProperty("goodsThums", Store.str(g, "goodsThums"));
        line.addProperty("goodsAttrId", attr == null ? "0" : Store.str(attr, "attrId"));
        line.addProperty("goodsType", "5");
        line.addProperty("goodsCatId3", Store.str(g, "goodsCatId3"));
        JsonArray lines = new JsonArray();
        lines.add(line);
        return place(r, user, shop, lines, price * num);
    }

    /**
     * The confirm page of a maintenance booking. goodsId, goodsNumber, tempIds (the items'
     * templateId3, "-1" none) and hours are parallel lists; parentId the chosen templates
     * (templateId2) and parLength how many of the items belong to each. A goodsId "0" is labour.
     * Top-level inFo echoes carId, parentId, goodsId, goodsNumber, parLength; data: allMoney,
     * serverList (per template: tempName, goodsList, hoursTotalMoney, totalMoney), userData,
     * shopData, shopCoupon and pTCoupon (numbers of the user's unused coupons).
     */
    static String subOrders(Request r) {
        JsonObject user = Store.user(r);
        if (user == null) {
            return Reply.noLogin();
        }
        JsonObject booking = maintainBooking(r);
        if (booking.has("error")) {
            return Reply.fail(Store.str(booking, "error"));
        }
        JsonObject shop = booking.getAsJsonObject("shop");
        JsonObject data = new JsonObject();
        data.addProperty("allMoney", ShopsApi.money(booking.get("total").getAsDouble()));
        data.add("serverList", booking.get("serverList"));
        data.add("userData", userData(user));
        data.add("shopData", shopData(shop));
        data.addProperty("shopCoupon", ShopCouponsApi.unused(user, Store.str(shop, "shopId")).size());
        data.addProperty("pTCoupon", ShopCouponsApi.unused(user, "0").size());
        JsonObject inFo = new JsonObject();
        for (String k : new String[]{"carId", "parentId", "goodsId", "goodsNumber", "parLength"}) {
            inFo.addProperty(k, r.get(k, ""));
        }
        JsonObject out = new JsonObject();
        out.add("inFo", inFo);
        out.add("data", data);
        return Reply.okTop("获取成功", out);
    }

    /** Places the booking of subOrders (the same lists) with couponId and PTCouponId; as addOrders. */
    static String generateOrders(Request r) {
        JsonObject user = Store.user(r);
        if (user == null) {
            return Reply.noLogin();
        }
        JsonObject booking = maintainBooking(r);
        if (booking.has("error")) {
            return Reply.fail(Store.str(booking, "error"));
        }
        return place(r, user, booking.getAsJsonObject("shop"), booking.getAsJsonArray("lines"),
                booking.get("total").getAsDouble());
    }

    /**
     * Checks the coupons against the total, places the order and answers it. The shop coupon
     * needs total >= its spendMoney and leaves more than 0 to pay; both coupons are used up.
     */
    private static String place(Request r, JsonObject user, JsonObject shop, JsonArray lines, double total) {
        String shopId = Store.str(shop, "shopId");
        JsonObject shopCoupon = null;
        JsonObject ptCoupon = null;
        double couponMoney = 0;
        double couponMoneyPT = 0;
        String couponId = r.get("couponId", "");
        if (!couponId.isEmpty()) {
            shopCoupon = ShopCouponsApi.held(user, couponId, shopId);
            if (shopCoupon == null) {
                return Reply.fail("优惠券不可用");
            }
            JsonObject c = Store.find("coupons", "couponId", couponId);
            if (total < Double.parseDouble(Store.str(c, "spendMoney"))) {
                return Reply.fail("不满足使用条件");
            }
            couponMoney = Double.parseDouble(Store.str(c, "couponMoney"));
        }
        String ptCouponId = r.get("PTCouponId", "");
        if (!ptCouponId.isEmpty()) {
            ptCoupon = ShopCouponsApi.held(user, ptCouponId, "0");
            if (ptCoupon == null) {
                return Reply.fail("优惠券不可用");
            }
            JsonObject c = Store.find("coupons", "couponId", ptCouponId);
            if (total < Double.parseDouble(Store.str(c, "spendMoney"))) {
                return Reply.fail("不满足使用条件");
            }
            couponMoneyPT = Double.parseDouble(Store.str(c, "couponMoney"));
        }
        double pay = total - couponMoney;
        if (pay <= 0) {
            return Reply.fail("价格必须大于0");
        }
        JsonObject order = OrdersApi.create(user, shopId, Store.str(shop, "shopName"), lines, total, ORDER_FROM,
                OrdersApi.newUnique());
        if (shopCoupon != null) {
            shopCoupon.addProperty("isUse", "1");
            order.addProperty("couponId", Store.str(shopCoupon, "id"));
        }
        if (ptCoupon != null) {
            ptCoupon.addProperty("isUse", "1");
            order.addProperty("couponPTId", Store.str(ptCoupon, "id"));
        }
        order.addProperty("couponMoney", ShopsApi.money(couponMoney));
        order.addProperty("couponMoneyPT", ShopsApi.money(couponMoneyPT));
        order.addProperty("realTotalMoney", ShopsApi.money(pay));
        order.addProperty("needPay", ShopsApi.money(pay));
        order.addProperty("userName", Store.str(user, "userName"));
        order.addProperty("userPhone", Store.str(user, "userPhone"));
        order.addProperty("userAddress", Store.str(shop, "shopAddress"));
        JsonObject data = OrdersApi.addOrderReply(Collections.singletonList(order));
        data.addProperty("status", 1);
        data.addProperty("msg", "下单成功");
        return Reply.ok("下单成功", data);
    }

    /**
     * The goods, shop, option (attrId) and number (goodsNum) of a service order, or {error}: a
     * goods with price options needs one of them.
     */
    private static JsonObject serviceItem(Request r) {
        JsonObject out = new JsonObject();
        JsonObject g = Store.find("serviceGoods", "goodsId", r.get("goodsId"));
        if (g == null || !Store.str(g, "shopId").equals(r.get("shopId", ""))) {
            out.addProperty("error", "商品不存在");
            return out;
        }
        JsonArray options = g.getAsJsonArray("fixedPriceAttr");
        if (options.size() > 0) {
            for (JsonElement e : options) {
                if (Store.str(e.getAsJsonObject(), "attrId").equals(r.get("attrId", ""))) {
                    out.add("attr", e);
                }
            }
            if (!out.has("attr")) {
                out.addProperty("error", "请选择所需服务！");
                return out;
            }
        }
        int num = r.getInt("goodsNum", 0);
        if (num < 1) {
            out.addProperty("error", "商品数量最少为1！");
            return out;
        }
        out.add("goods", g);
        out.add("shop", Store.find("shops", "shopId", Store.str(g, "shopId")));
        out.addProperty("num", num);
        return out;
    }

    /**
     * Reads a maintenance booking's lists into {shop, serverList, lines (order goods lines),
     * total (goods plus labour)}, or {error}. An item's labour fee is its template item's hours
     * (the hours sent when tempIds names none).
     */
    private static JsonObject maintainBooking(Request r) {
        JsonObject out = new JsonObject();
        JsonObject shop = Store.find("shops", "shopId", r.get("shopId"));
        if (shop == null || !ShopsApi.hasScope(shop, "5")) {
            out.addProperty("error", "该店铺暂不支持保养服务");
            return out;
        }
        String[] parents = split(r.get("parentId", ""));
        String[] parLength = split(r.get("parLength", ""));
        String[] goodsIds = split(r.get("goodsId", ""));
        String[] nums = split(r.get("goodsNumber", ""));
        String[] tempIds = split(r.get("tempIds", ""));
        String[] hours = split(r.get("hours", ""));
        if (parents.length == 0) {
            out.addProperty("error", "亲，您尚未选择任何服务...");
            return out;
        }
        int count = 0;
        try {
            for (String p : parLength) {
                count += Integer.parseInt(p);
            }
        } catch (NumberFormatException e) {
            count = -1;
        }
        if (parLength.length != parents.length || count != goodsIds.length || nums.length != goodsIds.length
                || tempIds.length != goodsIds.length || hours.length != goodsIds.length) {
            out.addProperty("error", "订单信息有误");
            return out;
        }
        JsonArray serverList = new JsonArray();
        JsonArray lines = new JsonArray();
        double total = 0;
        int at = 0;
        for (int p = 0; p < parents.length; p++) {
            JsonObject temp = Store.find("maintainTemplates", "templateId2", parents[p]);
            if (temp == null || !ShopsApi.contains(shop.getAsJsonArray("maintainTemps"), parents[p])) {
                out.addProperty("error", "订单信息有误");
                return out;
            }
            JsonArray goodsList = new JsonArray();
            double goodsMoney = 0;
            double hoursMoney = 0;
            for (int n = Integer.parseInt(parLength[p]); n > 0; n--, at++) {
                JsonObject item = templateItem(temp, tempIds[at]);
                int num;
                double fee;
                try {
                    num = Integer.parseInt(nums[at]);
                    fee = item != null ? Double.parseDouble(Store.str(item, "hours")) : Double.parseDouble(hours[at]);
                } catch (NumberFormatException e) {
                    num = 0;
                    fee = 0;
                }
                if (num < 1) {
                    out.addProperty("error", "数量最小为1");
                    return out;
                }
                String tempName = item == null ? "" : Store.str(item, "templateName3");
                JsonObject row = new JsonObject();
                JsonObject line = new JsonObject();
                if (goodsIds[at].equals("0")) {
                    row.addProperty("goodsName", tempName);
                    row.addProperty("shopPrice", "0.00");
                    line.addProperty("goodsId", "0");
                    line.addProperty("goodsName", tempName);
                    line.addProperty("goodsPrice", "0.00");
                } else {
                    JsonObject g = Store.find("serviceGoods", "goodsId", goodsIds[at]);
                    if (g == null || !Store.str(g, "shopId").equals(Store.str(shop, "shopId"))) {
                        out.addProperty("error", "商品不存在");
                        return out;
                    }
                    UsersApi.copy(g, row, "goodsId", "goodsName", "goodsThums", "shopPrice");
                    UsersApi.copy(g, line, "goodsId", "goodsName", "goodsThums", "marketPrice", "goodsCatId3");
                    line.addProperty("goodsPrice", Store.str(g, "shopPrice"));
                    goodsMoney += Double.parseDouble(Store.str(g, "shopPrice")) * num;
                }
                row.addProperty("goodsNum", String.valueOf(num));
                row.addProperty("tempName", tempName);
                row.addProperty("manHoursPrice", fee);
                goodsList.add(row);
                line.addProperty("goodsNums", String.valueOf(num));
                line.addProperty("goodsType", "5");
                line.addProperty("manHoursPrice", ShopsApi.money(fee));
                line.addProperty("tempName", tempName);
                line.addProperty("tempNames", Store.str(temp, "templateName2"));
                lines.add(line);
                hoursMoney += fee;
            }
            JsonObject group = new JsonObject();
            JsonObject name = new JsonObject();
            name.addProperty("tempName", Store.str(temp, "templateName2"));
            group.add("tempName", name);
            group.add("goodsList", goodsList);
            group.addProperty("hoursTotalMoney", hoursMoney);
            group.addProperty("totalMoney", goodsMoney + hoursMoney);
            serverList.add(group);
            total += goodsMoney + hoursMoney;
        }
        if (total <= 0) {
            out.addProperty("error", "金额不能为0");
            return out;
        }
        out.add("shop", shop);
        out.add("serverList", serverList);
        out.add("lines", lines);
        out.addProperty("total", total);
        return out;
    }

    /** The item templateId3 of a template, or null. */
    private static JsonObject templateItem(JsonObject temp, String templateId3) {
        for (JsonElement e : temp.getAsJsonArray("items")) {
            if (Store.str(e.getAsJsonObject(), "templateId3").equals(templateId3)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String[] split(String list) {
        return list.isEmpty() ? new String[0] : list.split(",", -1);
    }

    private static JsonObject shopData(JsonObject shop) {
        JsonObject d = new JsonObject();
        UsersApi.copy(shop, d, "shopId", "shopName", "shopAddress");
        return d;
    }

    private static JsonObject userData(JsonObject user) {
        JsonObject d = new JsonObject();
        UsersApi.copy(user, d, "userName", "userPhone");
        return d;
    }
}
