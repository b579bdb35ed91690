package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend: claiming coupons on a shop's page and choosing them for an
 * order (c=APIUserCoupons). Reads CouponsApi's tables: coupons (a shop's have its shopId and
 * couponNum, how many can be claimed in all) and userCoupons (what each user holds).
 */
public class ShopCouponsApi {

    static void register() {
        StubServer.on("APIUserCoupons", "getCouponsByShopId", ShopCouponsApi::getCouponsByShopId);
        StubServer.on("APIUserCoupons", "receiveCoupon", ShopCouponsApi::receiveCoupon);
        StubServer.on("APIUserCoupons", "getCouponsForOrder", ShopCouponsApi::getCouponsForOrder);
    }

    /**
     * The coupon sheet of a shop: PT (the platform's claimable coupons, not the novice gift) and
     * shop (the shop's), each with isReceive (the user holds it; 0 when logged out) and isWithout
     * (none left to claim). "暂无优惠券" when there are none at all.
     */
    static String getCouponsByShopId(Request r) {
        JsonObject user = Store.user(r);
        JsonArray pt = new JsonArray();
        JsonArray shop = new JsonArray();
        String shopId = r.get("shopId", "");
        for (JsonElement e : Store.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            String owner = Store.str(c, "shopId");
            if (owner.equals("0") && !Store.str(c, "isNoviceGift").equals("1")) {
                pt.add(sheetRow(c, user));
            } else if (owner.equals(shopId)) {
                shop.add(sheetRow(c, user));
            }
        }
        if (pt.size() == 0 && shop.size() == 0) {
            return Reply.fail("暂无优惠券");
        }
        JsonObject data = new JsonObject();
        data.add("PT", pt);
        data.add("shop", shop);
        return Reply.ok("获取成功", data);
    }

    /** couponId: one coupon of a sheet; the user gets it (table userCoupons). */
    static String receiveCoupon(Request r) {
        JsonObject user = Store.user(r);
        if (user == null) {
            return Reply.noLogin();
        }
        JsonObject c = Store.find("coupons", "couponId", r.get("couponId"));
        if (c == null || Store.str(c, "isNoviceGift").equals("1")) {
            return Reply.fail("优惠券不存在");
        }
        if (holds(user, Store.str(c, "couponId"))) {
            return Reply.fail("您已领取过该优惠券");
        }
        if (isWithout(c)) {
            return Reply.fail("优惠券已领完");
        }
        JsonObject uc = new JsonObject();
        uc.addProperty("id", Store.newId("userCoupons", "id"));
        uc.addProperty("userId", Store.str(user, "userId"));
        uc.addProperty("couponId", Store.str(c, "couponId"));
        uc.addProperty("isUse", "0");
        uc.addProperty("receiveTime", UsersApi.now());
        Store.list("userCoupons").add(uc);
        return Reply.ok("领取成功", "");
    }

    /**
     * The user's unused coupons for an order: isPT "1" the platform's, "0" those of shopId.
     * Rows {couponId, couponName, couponType, couponMoney, spendMoney, validStartTime,
     * validEndTime, shopId}; "暂无可用优惠券" when none. event is not looked at.
     */
    static String getCouponsForOrder(Request r) {
        JsonObject user = Store.user(r);
        if (user == null) {
            return Reply.noLogin();
        }
        String shopId = r.get("isPT", "").equals("1") ? "0" : r.get("shopId", "");
        JsonArray data = new JsonArray();
        for (JsonObject c : unused(user, shopId)) {
            JsonObject d = new JsonObject();
            UsersApi.copy(c, d, "couponId", "couponName", "couponType", "couponMoney", "spendMoney",
                    "validStartTime", "validEndTime", "shopId");
            data.add(d);
        }
        if (data.size() == 0) {
            return Reply.fail("暂无可用优惠券");
        }
        return Reply.ok("获取成功", data);
    }

    /** The coupons (table coupons rows) the user holds unused whose shopId is this ("0" platform). */
    static List<JsonObject> unused(JsonObject user, String shopId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject uc : Store.filter("userCoupons", "userId", Store.str(user, "userId"))) {
            JsonObject c = Store.find("coupons", "couponId", Store.str(uc, "couponId"));
            if (c != null && !Store.str(uc, "isUse").equals("1") && Store.str(c, "shopId").equals(shopId)
                    && !out.contains(c)) {
                out.add(c);
            }
        }
        return out;
    }

    /**
     * One of the user's unused coupons (a userCoupons row, live) of couponId whose coupon belongs
     * to shopId ("0" platform); null when the user holds none.
     */
    static JsonObject held(JsonObject user, String couponId, String shopId) {
        JsonObject c = Store.find("coupons", "couponId", couponId);
        if (c == null || !Store.str(c, "shopId").equals(shopId)) {
            return null;
        }
        for (JsonObject uc : Store.filter("userCoupons", "userId", Store.str(user, "userId"))) {
            if (Store.str(uc, "couponId").equals(couponId) && !Store.str(uc, "isUse").equals("1")) {
                return uc;
            }
        }
        return null;
    }

    private static JsonObject sheetRow(JsonObject c, JsonObject user) {
        JsonObject d = new JsonObject();
        UsersApi.copy(c, d, "couponId", "couponName", "couponMoney", "spendMoney", "validStartTime", "validEndTime");
        d.addProperty("isWithout", isWithout(c) ? 1 : 0);
        d.addProperty("isReceive", user != null && holds(user, Store.str(c, "couponId")) ? 1 : 0);
        return d;
    }

    /** None left: as many claimed as couponNum (no couponNum: no limit). */
    private static boolean isWithout(JsonObject c) {
        String num = Store.str(c, "couponNum");
        return !num.isEmpty() && Store.filter("userCoupons", "couponId", Store.str(c, "couponId")).size()
                >= Integer.parseInt(num);
    }

    private static boolean holds(JsonObject user, String couponId) {
        for (JsonObject uc : Store.filter("userCoupons", "userId", Store.str(user, "userId"))) {
            if (Store.str(uc, "couponId").equals(couponId)) {
                return true;
            }
        }
        return false;
    }
}
