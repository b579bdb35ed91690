package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app's backend: adding and dropping favourites (APIUsers addFavorite,
 * cancelFavorite) and recording viewed goods (APIPublic addBrowsHistory). Table favorites
 * {favoriteId, userId, favoriteType "0" goods / "1" shop, targetId, targetType (goods: "5" a
 * service goods, "1" mall goods; shop: its shopType), createTime}; table browsHistory {browseId,
 * userId, shopId, goodsId, goodsType, businessScopeId, goodsName, goodsPrice, goodsThums,
 * goodsAttrId, createTime}, one row per goods, the latest visit's. Also the two lists
 * (APIUsers getFavoritesList, APIPublic getBrowsHistoryList) and clearing the history
 * (APIPublic delBrowsHistory).
 */
public class FavoritesApi {

    static void register() {
        StubServer.on("APIUsers", "addFavorite", FavoritesApi::addFavorite);
        StubServer.on("APIUsers", "cancelFavorite", FavoritesApi::cancelFavorite);
        StubServer.on("APIPublic", "addBrowsHistory", FavoritesApi::addBrowsHistory);
        StubServer.on("APIUsers", "getFavoritesList", FavoritesApi::getFavoritesList);
        StubServer.on("APIPublic", "getBrowsHistoryList", FavoritesApi::getBrowsHistoryList);
        StubServer.on("APIPublic", "delBrowsHistory", FavoritesApi::delBrowsHistory);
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
     * favoriteId: the user's favourites to drop, comma-joined (the collection screens); when it
     * names none of them, the one of favoriteType and targetId (the goods and shop screens, the
     * shop row's button). -> "取消收藏成功" | "您还未收藏".
     */
    static String cancelFavorite(Request r) {
        JsonObject user = Store.user(r);
        if (user == null) {
            return Reply.noLogin();
        }
        List<JsonObject> drop = new ArrayList<>();
        List<String> wanted = Arrays.asList(r.get("favoriteId", "").split(","));
        for (JsonObject f : Store.filter("favorites", "userId", Store.str(user, "userId"))) {
            if (wanted.contains(Store.str(f, "favoriteId"))) {
                drop.add(f);
            }
        }
        if (drop.isEmpty()) {
            // the shop row's own button: the favoriteId kept from an earlier delete is stale
            JsonObject f = find(user, r.get("favoriteType", ""), r.get("targetId", ""));
            if (f != null) {
                drop.add(f);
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
    /**
     * {tokenId, favoriteType "0" goods / "1" shops, currPage, pageSize (10)} -> data {currPage,
     * totalPage (at least 1), root [{favoriteId, favoriteType, targetId, targetType, favoriteName,
     * favoriteImg, shopId, and goods: goodsId, shopPrice, businessScopeId (service goods only);
     * shops: shopAddress}]}, newest first. Always status 1 (the screens clear their list only on a
     * list reply).
     */
    static String getFavoritesList(Request r) {
        JsonObject user = Store.user(r);
        if (user == null) {
            return Reply.noLogin();
        }
        String type = r.get("favoriteType", "0");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : Store.filter("favorites", "userId", Store.str(user, "userId"))) {
            if (Store.str(f, "favoriteType").equals(type)) {
                JsonObject row = favoriteRow(f);
                if (row != null) {
                    rows.add(row);
                }
            }
        }
        Collections.reverse(rows);
        return Reply.ok(page(rows, r.currPage(), r.pageSize(10)));
    }

    private static JsonObject favoriteRow(JsonObject f) {
        String targetId = Store.str(f, "targetId");
        JsonObject row = new JsonObject();
        UsersApi.copy(f, row, "favoriteId", "favoriteType", "targetId", "targetType");
        if (Store.str(f, "favoriteType").equals("1")) {
            JsonObject shop = Store.find("shops", "shopId", targetId);
            if (shop == null) {
                shop = Store.find("mallShops", "shopId", targetId);
            }
            if (shop == null) {
                return null;
            }
            row.addProperty("favoriteName", Store.str(shop, "shopName"));
            row.addProperty("favoriteImg", Store.str(shop, "shopImg"));
            row.addProperty("shopId", targetId);
            row.addProperty("shopAddress", Store.str(shop, "areaName") + Store.str(shop, "shopAddress"));
            return row;
        }
        boolean service = Store.str(f, "targetType").equals("5");
        JsonObject goods = Store.find(service ? "serviceGoods" : "goods", "goodsId", targetId);
        if (goods == null) {
            return null;
        }
        row.addProperty("favoriteName", Store.str(goods, "goodsName"));
        row.addProperty("favoriteImg", Store.str(goods, "goodsThums"));
        row.addProperty("shopId", Store.str(goods, "shopId"));
        row.addProperty("goodsId", targetId);
        row.addProperty("shopPrice", Store.str(goods, "shopPrice"));
        if (service) {
            row.addProperty("businessScopeId", Store.str(goods, "businessScope"));
        }
        return row;
    }

    /**
     * {tokenId, currPage, pageSize (10)} -> data {currPage, totalPage (at least 1), root [{browseId,
     * goodsId, goodsType, businessScopeId, goodsName, goodsPrice, needIntegral (points goods, "0"
     * others), goodsThums, createTime, shopId}]}, latest visit first. Always status 1.
     */
    static String getBrowsHistoryList(Request r) {
        JsonObject user = Store.user(r);
        if (user == null) {
            return Reply.noLogin();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : Store.filter("browsHistory", "userId", Store.str(user, "userId"))) {
            JsonObject row = h.deepCopy();
            row.remove("userId");
            JsonObject goods = Store.str(h, "goodsType").equals("4") ? Store.find("goods", "goodsId", Store.str(h, "goodsId")) : null;
            row.addProperty("needIntegral", goods == null ? "0" : Store.str(goods, "needIntegral"));
            rows.add(row);
        }
        Collections.reverse(rows);
        return Reply.ok(page(rows, r.currPage(), r.pageSize(10)));
    }

    /** {tokenId, browseIds "a,b"} -> "" "删除成功" | "请选择要删除的记录！" (none of the ids is the user's). */
    static String delBrowsHistory(Request r) {
        JsonObject user = Store.user(r);
        if (user == null) {
            return Reply.noLogin();
        }
        List<String> wanted = Arrays.asList(r.get("browseIds", "").split(","));
        List<JsonObject> drop = new ArrayList<>();
        for (JsonObject h : Store.filter("browsHistory", "userId", Store.str(user, "userId"))) {
            if (wanted.contains(Store.str(h, "browseId"))) {
                drop.add(h);
            }
        }
        if (drop.isEmpty()) {
            return Reply.fail("请选择要删除的记录！");
        }
        for (JsonObject h : drop) {
            Store.list("browsHistory").remove(h);
        }
        return Reply.ok("删除成功", "");
    }

    /** {currPage, totalPage (at least 1), root} of one page. */
    static JsonObject page(List<JsonObject> rows, int currPage, int pageSize) {
        JsonObject data = new JsonObject();
        data.addProperty("currPage", currPage);
        data.addProperty("totalPage", Math.max(1, Store.totalPage(rows.size(), pageSize)));
        data.add("root", Store.page(rows, currPage, pageSize));
        return data;
    }
}
