package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend: the user's coupons. Table coupons holds what can be had
 * (couponId, shopId "0" for the platform's, couponName, couponType, couponMoney, spendMoney,
 * validStartTime, validEndTime, isNoviceGift "1" for the novice gift pack); table userCoupons
 * what each user has (id, userId, couponId, isUse "0"/"1", receiveTime). The novice gift
 * (getNoviceGift, receiveNoviceGift), the list of unused ones (getCouponsList) and deleting one
 * (delCouponByUser).
 */
public class CouponsApi {

    static void register() {
        StubServer.on("APIUserCoupons", "getNoviceGift", CouponsApi::getNoviceGift);
        StubServer.on("APIUserCoupons", "receiveNoviceGift", CouponsApi::receiveNoviceGift);
        StubServer.on("APIUserCoupons", "getCouponsList", CouponsApi::getCouponsList);
        StubServer.on("APIUserCoupons", "delCouponByUser", CouponsApi::delCouponByUser);
    }

    /**
     * The gift pack's coupons, each with isReceive (int) for the user of tokenId (0 when logged
     * out); isGetNoviceGift is 1 once the user holds them all.
     */
    static String getNoviceGift(Request r) {
        JsonObject u = Store.user(r);
        JsonArray coupons = new JsonArray();
        boolean all = u != null;
        for (JsonObject c : Store.filter("coupons", "isNoviceGift", "1")) {
            boolean received = u != null && received(u, Store.str(c, "couponId"));
            all &= received;
            JsonObject d = new JsonObject();
            UsersApi.copy(c, d, "couponId", "couponName", "couponMoney", "spendMoney");
            d.addProperty("isReceive", received ? 1 : 0);
            coupons.add(d);
        }
        JsonObject data = new JsonObject();
        data.addProperty("isGetNoviceGift", all && coupons.size() > 0 ? 1 : 0);
        data.add("coupons", coupons);
        return Reply.ok("获取成功", data);
    }

    /** couponId: gift coupon ids, comma-joined; those the user does not hold yet are given. */
    static String receiveNoviceGift(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        List<JsonObject> give = new ArrayList<>();
        for (String id : r.get("couponId", "").split(",")) {
            JsonObject c = Store.find("coupons", "couponId", id.trim());
            if (c == null || !Store.str(c, "isNoviceGift").equals("1")) {
                return Reply.fail("优惠券不存在");
            }
            if (!received(u, id.trim()) && !give.contains(c)) {
                give.add(c);
            }
        }
        if (give.isEmpty()) {
            return Reply.fail("您已领取过新手礼包");
        }
        for (JsonObject c : give) {
            JsonObject uc = new JsonObject();
            uc.addProperty("id", Store.newId("userCoupons", "id"));
            uc.addProperty("userId", Store.str(u, "userId"));
            uc.addProperty("couponId", Store.str(c, "couponId"));
            uc.addProperty("isUse", "0");
            uc.addProperty("receiveTime", UsersApi.now());
            Store.list("userCoupons").add(uc);
        }
        return Reply.ok("领取成功", "");
    }

    /**
     * The user's unused coupons: isPT "1" the platform's, "0" the shops', anything else all.
     * Each row: id (the user's coupon) and the coupon's fields.
     */
    static String getCouponsList(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        String isPT = r.get("isPT", "");
        JsonArray data = new JsonArray();
        for (JsonObject uc : Store.filter("userCoupons", "userId", Store.str(u, "userId"))) {
            JsonObject c = Store.find("coupons", "couponId", Store.str(uc, "couponId"));
            if (c == null || Store.str(uc, "isUse").equals("1")) {
                continue;
            }
            boolean platform = Store.str(c, "shopId").equals("0");
            if (isPT.equals("1") && !platform || isPT.equals("0") && platform) {
                continue;
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", Store.str(uc, "id"));
            UsersApi.copy(c, d, "couponId", "couponName", "couponType", "couponMoney", "spendMoney",
                    "validStartTime", "validEndTime", "shopId");
            JsonObject shop = Store.find("shops", "shopId", Store.str(c, "shopId"));
            d.addProperty("shopName", platform ? "平台通用" : shop == null ? "" : Store.str(shop, "shopName"));
            data.add(d);
        }
        if (data.size() == 0) {
            return Reply.fail("暂无优惠券");
        }
        return Reply.ok("获取成功", data);
    }

    /** id: the couponId of one of the user's unused coupons (what CouponActivity's rows carry). */
    static String delCouponByUser(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject uc = null;
        for (JsonObject o : Store.filter("userCoupons", "userId", Store.str(u, "userId"))) {
            if (uc == null && Store.str(o, "couponId").equals(r.get("id", "")) && !Store.str(o, "isUse").equals("1")) {
                uc = o;
            }
        }
        if (uc == null) {
            return Reply.fail("优惠券不存在");
        }
        Store.list("userCoupons").remove(uc);
        return Reply.ok("删除成功", "");
    }

    private static boolean received(JsonObject user, String couponId) {
        for (JsonObject uc : Store.filter("userCoupons", "userId", Store.str(user, "userId"))) {
            if (Store.str(uc, "couponId").equals(couponId)) {
                return true;
            }
        }
        return false;
    }
}
