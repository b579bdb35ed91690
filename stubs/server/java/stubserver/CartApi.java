/*
 * Keeps each user's cart rows in the carts table and turns the checked ones into orders; every
 * handler returns Reply.noLogin when Store.user finds no user. Rows are keyed per user by goodsId
 * and goodsAttrId through line, so addToCart adds to an existing row's goodsNum, and
 * changeCartGoodsnum and delCartGoods find rows by the same pair. checkedLines turns checked rows
 * into {goods, goodsNum, goodsAttrId} lines, skipping rows whose goods are gone. byShop groups
 * lines by the goods' shopId in first-seen order, and both checkoutPage and placeOrders walk that
 * grouping. addOrder removes the checked rows only when the reply from placeOrders contains status
 * "1". placeOrders charges the shop's delivery only when the order is not pick-up and is below
 * deliveryFreeMoney. It takes a shop coupon off only when the total reaches its spendMoney. It
 * gives the platform coupon only to the first shop's order, and only when that shop's shopType is
 * not "0".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend: the cart and the checkout. Table carts holds the cart lines
 * (cartId, userId, goodsId, goodsAttrId, goodsType, goodsNum, isCheck "1"/"0", createTime).
 * Adding (addToCart), the cart by shop (groupGoodsCart), numbers and checks (changeCartGoodsnum),
 * deleting (delCartGoods), the checkout page of the checked lines (groupGoodsForOrder) and the
 * orders placed from them (addOrder), which leave the cart.
 */
public class CartApi {

    static void register() {
        StubServer.on("APICart", "addToCart", CartApi::addToCart);
        StubServer.on("APICart", "groupGoodsCart", CartApi::groupGoodsCart);
        StubServer.on("APICart", "changeCartGoodsnum", CartApi::changeCartGoodsnum);
        StubServer.on("APICart", "delCartGoods", CartApi::delCartGoods);
        StubServer.on("APICart", "groupGoodsForOrder", CartApi::groupGoodsForOrder);
        StubServer.on("APICart", "addOrder", CartApi::addOrder);
    }

    /** goodsId, goodsType, goodsAttrId, goodsNum: a new checked line, or more of the same goods and spec. */
    static String addToCart(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject g = Store.find("goods", "goodsId", r.get("goodsId"));
        if (g == null) {
            return Reply.fail("该商品不存在");
        }
        int num = r.getInt("goodsNum", 0);
        if (num < 1) {
            return Reply.fail("商品数量不能为0！");
        }
        String attrId = r.get("goodsAttrId", Store.str(g, "goodsAttrId"));
        JsonObject line = line(u, Store.str(g, "goodsId"), attrId);
        if (line == null) {
            line = new JsonObject();
            line.addProperty("cartId", Store.newId("carts", "cartId"));
            line.addProperty("userId", Store.str(u, "userId"));
            line.addProperty("goodsId", Store.str(g, "goodsId"));
            line.addProperty("goodsAttrId", attrId);
            line.addProperty("goodsType", Store.str(g, "goodsType"));
            line.addProperty("goodsNum", "0");
            line.addProperty("isCheck", "1");
            line.addProperty("createTime", UsersApi.now());
            Store.list("carts").add(line);
        }
        line.addProperty("goodsNum", String.valueOf(Integer.parseInt(Store.str(line, "goodsNum")) + num));
        return Reply.ok("加入购物车成功", "");
    }

    /** data [{shopInfo {shopId, shopName}, goods [{goodsId, goodsThums, goodsName, shopPrice, goodsNum, goodsType, goodsAttrId, isCheck}]}] | "购物车为空！" */
    static String groupGoodsCart(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> shop : byShop(Store.filter("carts", "userId", Store.str(u, "userId"))).entrySet()) {
            JsonObject s = MallApi.shop(shop.getKey());
            JsonObject shopInfo = new JsonObject();
            shopInfo.addProperty("shopId", shop.getKey());
            shopInfo.addProperty("shopName", s == null ? "" : Store.str(s, "shopName"));
            JsonArray goods = new JsonArray();
            for (JsonObject line : shop.getValue()) {
                JsonObject g = Store.find("goods", "goodsId", Store.str(line, "goodsId"));
                JsonObject o = new JsonObject();
                UsersApi.copy(g, o, "goodsId", "goodsThums", "goodsName", "shopPrice");
                o.addProperty("goodsNum", Integer.parseInt(Store.str(line, "goodsNum")));
                o.addProperty("goodsType", Integer.parseInt(Store.str(line, "goodsType")));
                o.addProperty("goodsAttrId", Integer.parseInt(Store.str(line, "goodsAttrId")));
                o.addProperty("isCheck", Integer.parseInt(Store.str(line, "isCheck")));
                goods.add(o);
            }
            JsonObject d = new JsonObject();
            d.add("shopInfo", shopInfo);
            d.add("goods", goods);
            data.add(d);
        }
        if (data.size() == 0) {
            return Reply.fail("购物车为空！");
        }
        return Reply.ok("获取成功", data);
    }

    /** goodsIds "goodsId_goodsAttrId_num_isCheck_goodsType[;...]" (a trailing ";" is fine): sets number and check. */
    static String changeCartGoodsnum(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        for (String item : r.get("goodsIds", "").split(";")) {
            String[] f = item.split("_");
            JsonObject line = f.length < 4 ? null : line(u, f[0], f[1]);
            if (line == null) {
                continue;
            }
            try {
                if (Integer.parseInt(f[2]) < 1) {
                    return Reply.fail("商品数量不能为0！");
                }
                line.addProperty("goodsNum", String.valueOf(Integer.parseInt(f[2])));
            } catch (NumberFormatException e) {
                return Reply.fail("商品数量不能为0！");
            }
            line.addProperty("isCheck", f[3].equals("1") ? "1" : "0");
        }
        return Reply.ok("修改成功", "");
    }

    /** goodsIds "goodsId_goodsAttrId_goodsType[;...]": those lines leave the cart. */
    static String delCartGoods(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        int n = 0;
        for (String item : r.get("goodsIds", "").split(";")) {
            String[] f = item.split("_");
            JsonObject line = f.length < 2 ? null : line(u, f[0], f[1]);
            if (line != null) {
                Store.list("carts").remove(line);
                n++;
            }
        }
        if (n == 0) {
            return Reply.fail("请选择要删除的商品！");
        }
        return Reply.ok("删除成功", "");
    }

    /** The checkout page of the checked cart lines (see checkoutPage) | "请选择需要购买的商品！" */
    static String groupGoodsForOrder(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        List<JsonObject> lines = checkedLines(u);
        if (lines.isEmpty()) {
            return Reply.fail("请选择需要购买的商品！");
        }
        return Reply.okTop("获取成功", checkoutPage(u, lines));
    }

    /**
     * addressId, shopCouponIds "shopId_couponId_isself[;...]" (couponId "0" none; isself "1" pick-up),
     * couponPTId ("0" none), remarks, isInvoice, invoiceClient, requireTime, businessRealTotalMoney, event:
     * one unpaid order per shop of the checked lines, which leave the cart. Top-level orderunique,
     * orderIds, needPay (AddOrderBean).
     */
    static String addOrder(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        List<JsonObject> lines = checkedLines(u);
        if (lines.isEmpty()) {
            return Reply.fail("请选择需要购买的商品！");
        }
        String reply = placeOrders(u, r, lines);
        if (reply.contains("\"status\":\"1\"")) {
            for (JsonObject line : checkedCartRows(u)) {
                Store.list("carts").remove(line);
            }
        }
        return reply;
    }

    /**
     * The checkout page of lines {goods, goodsNum, goodsAttrId}, as GroupGoodsForOrderBean reads it:
     * data [{shopInfo {shopId, shopName, shopType, deliveryMoney, deliveryFreeMoney}, goods [{goodsThums,
     * goodsName, shopPrice, goodsNum, needIntegral}], shopGoodsTotalMoney, coupons (the user's coupons of
     * the shop)}], userAddress {addressId, userName, userPhone, allAddress ("" when none)}, userScore,
     * couponsPT (the user's platform coupons).
     */
    static JsonObject checkoutPage(JsonObject u, List<JsonObject> lines) {
        JsonArray data = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> shop : byShop(lines).entrySet()) {
            JsonObject s = MallApi.shop(shop.getKey());
            JsonObject shopInfo = new JsonObject();
            shopInfo.addProperty("shopId", shop.getKey());
            UsersApi.copy(s, shopInfo, "shopName", "shopType", "deliveryMoney", "deliveryFreeMoney");
            JsonArray goods = new JsonArray();
            double total = 0;
            for (JsonObject line : shop.getValue()) {
                JsonObject g = line.getAsJsonObject("goods");
                int num = line.get("goodsNum").getAsInt();
                JsonObject o = new JsonObject();
                UsersApi.copy(g, o, "goodsThums", "goodsName", "shopPrice", "needIntegral");
                o.addProperty("goodsNum", num);
                goods.add(o);
                total += num * Double.parseDouble(Store.str(g, "shopPrice"));
            }
            JsonObject d = new JsonObject();
            d.add("shopInfo", shopInfo);
            d.add("goods", goods);
            d.addProperty("shopGoodsTotalMoney", Double.parseDouble(OrdersApi.money(total)));
            d.addProperty("coupons", userCoupons(u, shop.getKey()).size());
            data.add(d);
        }
        JsonObject address = OrdersApi.defaultAddress(u);
        JsonObject userAddress = new JsonObject();
        if (address == null) {
            userAddress.addProperty("allAddress", "");
        } else {
            UsersApi.copy(address, userAddress, "addressId", "userName", "userPhone");
            userAddress.addProperty("allAddress", Store.str(address, "areaName") + Store.str(address, "address"));
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.add("userAddress", userAddress);
        out.addProperty("userScore", Store.str(u, "userScore"));
        out.addProperty("couponsPT", userCoupons(u, "0").size());
        return out;
    }

    /**
     * Places one unpaid order per shop of lines {goods, goodsNum, goodsAttrId} with the checkout's
     * fields (addressId, shopCouponIds, couponPTId, remarks); answers the AddOrderBean reply.
     * Delivery: isself "1" none, else the shop's deliveryMoney under its deliveryFreeMoney. A shop
     * coupon the user holds and reaches is taken off; a platform coupon becomes the first order's
     * couponMoneyPT (cashback after the order is done). Points shops' orders are orderFrom "4".
     */
    static String placeOrders(JsonObject u, Request r, List<JsonObject> lines) {
        JsonObject address = Store.find("userAddress", "addressId", r.get("addressId"));
        if (address == null || !Store.str(address, "userId").equals(Store.str(u, "userId"))) {
            return Reply.fail("收货地址不能为空！");
        }
        Map<String, String[]> shopChoices = new LinkedHashMap<>();
        for (String item : r.get("shopCouponIds", "").split(";")) {
            String[] f = item.split("_");
            if (f.length == 3) {
                shopChoices.put(f[0], f);
            }
        }
        String unique = OrdersApi.newUnique();
        JsonObject ptCoupon = userCoupon(u, r.get("couponPTId", "0"), "0");
        List<JsonObject> orders = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> shop : byShop(lines).entrySet()) {
            JsonObject s = MallApi.shop(shop.getKey());
            JsonArray goodsLines = new JsonArray();
            double total = 0;
            int score = 0;
            for (JsonObject line : shop.getValue()) {
                JsonObject g = line.getAsJsonObject("goods");
                int num = line.get("goodsNum").getAsInt();
                JsonObject l = new JsonObject();
                UsersApi.copy(g, l, "goodsId", "goodsName", "marketPrice", "goodsThums", "goodsType", "needIntegral", "vipGrade");
                l.addProperty("goodsPrice", Store.str(g, "shopPrice"));
                l.addProperty("goodsNums", String.valueOf(num));
                l.addProperty("goodsAttrId", Store.str(line, "goodsAttrId"));
                goodsLines.add(l);
                total += num * Double.parseDouble(Store.str(g, "shopPrice"));
                score += num * Integer.parseInt(Store.str(g, "needIntegral"));
            }
            boolean points = Store.str(s, "shopType").equals("0");
            JsonObject o = OrdersApi.create(u, shop.getKey(), Store.str(s, "shopName"), goodsLines, total,
                    points ? "4" : "1", unique);
            String[] choice = shopChoices.get(shop.getKey());
            String isself = choice == null ? "0" : choice[2];
            double deliver = !isself.equals("1") && total < Double.parseDouble(Store.str(s, "deliveryFreeMoney"))
                    ? Double.parseDouble(Store.str(s, "deliveryMoney")) : 0;
            double couponMoney = 0;
            JsonObject uc = choice == null ? null : userCoupon(u, choice[1], shop.getKey());
            if (uc != null) {
                JsonObject c = Store.find("coupons", "couponId", Store.str(uc, "couponId"));
                if (total >= Double.parseDouble(Store.str(c, "spendMoney"))) {
                    couponMoney = Double.parseDouble(Store.str(c, "couponMoney"));
                    uc.addProperty("isUse", "1");
                    o.addProperty("couponId", Store.str(c, "couponId"));
                    o.addProperty("userCouponId", Store.str(uc, "id"));
                }
            }
            if (ptCoupon != null && orders.isEmpty() && !points) {
                JsonObject c = Store.find("coupons", "couponId", Store.str(ptCoupon, "couponId"));
                ptCoupon.addProperty("isUse", "1");
                o.addProperty("couponPTId", Store.str(c, "couponId"));
                o.addProperty("userCouponPTId", Store.str(ptCoupon, "id"));
                o.addProperty("couponMoneyPT", OrdersApi.money(Double.parseDouble(Store.str(c, "couponMoney"))));
            }
            double real = Math.max(0, total + deliver - couponMoney);
            o.addProperty("isReceivePT", Double.parseDouble(Store.str(o, "couponMoneyPT")) > 0 ? "0" : "1");
            o.addProperty("deliverMoney", OrdersApi.money(deliver));
            o.addProperty("couponMoney", OrdersApi.money(couponMoney));
            o.addProperty("realTotalMoney", OrdersApi.money(real));
            o.addProperty("needPay", OrdersApi.money(real));
            o.addProperty("orderScore", String.valueOf(score));
            o.addProperty("isself", isself);
            o.addProperty("remarks", r.get("remarks", ""));
            o.addProperty("addressId", Store.str(address, "addressId"));
            o.addProperty("userName", Store.str(address, "userName"));
            o.addProperty("userPhone", Store.str(address, "userPhone"));
            o.addProperty("userAddress", Store.str(address, "areaName") + Store.str(address, "address"));
            orders.add(o);
        }
        return Reply.okTop("提交订单成功", OrdersApi.addOrderReply(orders));
    }

    /** The user's cart line of this goods and spec, or null. */
    private static JsonObject line(JsonObject u, String goodsId, String attrId) {
        for (JsonObject l : Store.filter("carts", "userId", Store.str(u, "userId"))) {
            if (Store.str(l, "goodsId").equals(goodsId) && Store.str(l, "goodsAttrId").equals(attrId)) {
                return l;
            }
        }
        return null;
    }

    private static List<JsonObject> checkedCartRows(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : Store.filter("carts", "userId", Store.str(u, "userId"))) {
            if (Store.str(l, "isCheck").equals("1")) {
                out.add(l);
            }
        }
        return out;
    }

    /** The checked cart lines as checkout lines {goods, goodsNum, goodsAttrId, shopId}. */
    private static List<JsonObject> checkedLines(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : checkedCartRows(u)) {
            JsonObject g = Store.find("goods", "goodsId", Store.str(l, "goodsId"));
            if (g == null) {
                continue;
            }
            JsonObject line = new JsonObject();
            line.add("goods", g);
            line.addProperty("goodsNum", Integer.parseInt(Store.str(l, "goodsNum")));
            line.addProperty("goodsAttrId", Store.str(l, "goodsAttrId"));
            out.add(line);
        }
        return out;
    }

    /** Lines (cart rows or checkout lines) by the shop of their goods, in order. */
    private static Map<String, List<JsonObject>> byShop(List<JsonObject> lines) {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject l : lines) {
            JsonObject g = l.has("goods") ? l.getAsJsonObject("goods") : Store.find("goods", "goodsId", Store.str(l, "goodsId"));
            if (g != null) {
                out.computeIfAbsent(Store.str(g, "shopId"), k -> new ArrayList<>()).add(l);
            }
        }
        return out;
    }

    /** The user's unused coupons of a shop ("0": the platform's). */
    private static List<JsonObject> userCoupons(JsonObject u, String shopId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject uc : Store.filter("userCoupons", "userId", Store.str(u, "userId"))) {
            JsonObject c = Store.find("coupons", "couponId", Store.str(uc, "couponId"));
            if (c != null && !Store.str(uc, "isUse").equals("1") && Store.str(c, "shopId").equals(shopId)) {
                out.add(uc);
            }
        }
        return out;
    }

    /** The user's unused coupon (userCoupons row) of this couponId and shop, or null. */
    private static JsonObject userCoupon(JsonObject u, String couponId, String shopId) {
        for (JsonObject uc : userCoupons(u, shopId)) {
            if (Store.str(uc, "couponId").equals(couponId)) {
                return uc;
            }
        }
        return null;
    }
}
