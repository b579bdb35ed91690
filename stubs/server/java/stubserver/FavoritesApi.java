package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the app's backend: adding and dropping favourites (APIUsers addFavorite,
 * cancelFavorite) and recording viewed goods (APIPublic addBrowsHistory). Table favorites
 * {favoriteId, userId, favoriteType "0" goods / "1" shop, targetId, targetType (goods: "5" a
 * service goods, "1" mall goods; shop: its shopType), createTime}; table browsHistory {browseId,
 * userId, shopId, goodsId, goodsType, businessScopeId, goodsName, goodsPrice, goodsThums,
 * goodsAttrId, createTime}, one row per goods, the latest visit's.
 */
public class FavoritesApi {

    static void register() {
        StubServer.on("APIUsers", "addFavorite", FavoritesApi::addFavorite);
        StubServer.on("APIUsers", "cancelFavorite", FavoritesApi::cancelFavorite);
        StubServer.on("APIPublic", "addBrowsHistory", FavoritesApi::addBrowsHistory);
    }

    /** {tokenId, favoriteType, targetId, targetType} -> "收藏成功" | "已收藏" | "收藏对象不存在". */
    static String addFavorite(Request r) {
        JsonObject user = Store.user(r);
        if (user == null) {
            return Reply.noLogin();
        }
        String type = r.get("favoriteType", "");
        String targetId = r.get("targetId", "");
        if (!exists(type, targetId, r.get("targetType", ""))) {
            return Reply.fail("收藏对象不存在");
        }
        if (find(user, type, targetId) != null) {
            return Reply.fail("已收藏");
        }
        JsonObject f = new JsonObject();
        f.addProperty("favoriteId", Store.newId("favorites", "favoriteId"));
        f.addProperty("userId", Store.str(user, "userId"));
        f.addProperty("favoriteType", type);
        f.addProperty("targetId", targetId);
        f.addProperty("targetType", r.get("targetType", ""));
        f.addProperty("createTime", UsersApi.now());
        Store.list("favorites").add(f);
        return Reply.ok("收藏成功", "");
    }

    /**
     * favoriteId: the user's favourites to drop, comma-joined (the collection screens); without
     * it, the one of favoriteType and targetId (the goods and shop screens). -> "取消收藏成功" | "您还未收藏".
     */
    static String cancelFavorite(Request r) {
        JsonObject user = Store.user(r);
        if (user == null) {
            return Reply.noLogin();
        }
        List<JsonObject> drop = new ArrayList<>();
        String ids = r.get("favoriteId", "");
        if (ids.isEmpty()) {
            JsonObject f = find(user, r.get("favoriteType", ""), r.get("targetId", ""));
            if (f != null) {
                drop.add(f);
            }
        } else {
            List<String> wanted = Arrays.asList(ids.split(","));
            for (JsonObject f : Store.filter("favorites", "userId", Store.str(user, "userId"))) {
                if (wanted.contains(Store.str(f, "favoriteId"))) {
                    drop.add(f);
                }
            }
        }
        if (drop.isEmpty()) {
            return Reply.fail("您还未收藏");
        }
        for (JsonObject f : drop) {
            Store.list("favorites").remove(f);
        }
        return Reply.ok("取消收藏成功", "");
    }

    /**
     * POST {tokenId, shopId, goodsId, goodsType ("5" service, "1" mall, "4" points, "7"/"8" cars),
     * goodsName, shopPrice, goodsThums, goodsAttrId} -> "" "记录成功"; a goods already in the
     * history gets the new visit. businessScopeId: the service goods' businessScope ("" others).
     */
    static String addBrowsHistory(Request r) {
        JsonObject user = Store.user(r);
        if (user == null) {
            return Reply.noLogin();
        }
        String userId = Store.str(user, "userId");
        String goodsId = r.get("goodsId", "");
        String goodsType = r.get("goodsType", "");
        for (JsonObject h : Store.filter("browsHistory", "userId", userId)) {
            if (Store.str(h, "goodsId").equals(goodsId) && Store.str(h, "goodsType").equals(goodsType)) {
                Store.list("browsHistory").remove(h);
            }
        }
        JsonObject service = goodsType.equals("5") ? Store.find("serviceGoods", "goodsId", goodsId) : null;
        JsonObject h = new JsonObject();
        h.addProperty("browseId", Store.newId("browsHistory", "browseId"));
        h.addProperty("userId", userId);
        h.addProperty("shopId", r.get("shopId", ""));
        h.addProperty("goodsId", goodsId);
        h.addProperty("goodsType", goodsType);
        h.addProperty("businessScopeId", service == null ? "" : Store.str(service, "businessScope"));
        h.addProperty("goodsName", r.get("goodsName", ""));
        h.addProperty("goodsPrice", r.get("shopPrice", ""));
        h.addProperty("goodsThums", r.get("goodsThums", ""));
        h.addProperty("goodsAttrId", r.get("goodsAttrId", ""));
        h.addProperty("createTime", UsersApi.now());
        Store.list("browsHistory").add(h);
        return Reply.ok("记录成功", "");
    }

    private static JsonObject find(JsonObject user, String favoriteType, String targetId) {
        for (JsonObject f : Store.filter("favorites", "userId", Store.str(user, "userId"))) {
            if (Store.str(f, "favoriteType").equals(favoriteType) && Store.str(f, "targetId").equals(targetId)) {
                return f;
            }
        }
        return null;
    }

    /** A shop (tables shops, mallShops) or goods (serviceGoods for targetType "5", else goods). */
    private static boolean exists(String favoriteType, String targetId, String targetType) {
        if (favoriteType.equals("1")) {
            return Store.find("shops", "shopId", targetId) != null || Store.find("mallShops", "shopId", targetId) != null;
        }
        if (favoriteType.equals("0")) {
            return Store.find(targetType.equals("5") ? "serviceGoods" : "goods", "goodsId", targetId) != null;
        }
        return false;
    }
}
