package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend: the mall and the points mall. Table goods holds the goods
 * (goodsId, goodsType "1" mall / "4" points, goodsSrc "1" mall / "0" points, shopId of table
 * mallShops, goodsName, goodsKeywords, goodsImg, goodsThums, gallery [paths], shopPrice, marketPrice,
 * needIntegral, vipGrade, goodsStock, saleCount, goodsAttrId and attrName of its spec, goodsDesc,
 * goodsInformation); their appraisals are rows of table appraises (shared with the service goods).
 * The list (getGoodsList), the detail page (goodsDetails), the appraisals (allAppraises), the points
 * goods with the user's points (integralList) and the user's points orders (orderList).
 */
public class MallApi {

    static void register() {
        StubServer.on("APIMall", "getGoodsList", MallApi::getGoodsList);
        StubServer.on("APIMall", "goodsDetails", MallApi::goodsDetails);
        StubServer.on("APIMall", "allAppraises", MallApi::allAppraises);
        StubServer.on("APIUsers", "integralList", MallApi::integralList);
        StubServer.on("APIUsers", "orderList", MallApi::orderList);
    }

    /** goodsSrc "1" mall / "0" points goods, keyWords (in the name or keywords), page p (from 1), pageSize. */
    static String getGoodsList(Request r) {
        String src = r.get("goodsSrc", "1");
        String kw = r.get("keyWords", "").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : Store.filter("goods", "goodsSrc", src)) {
            if (kw.isEmpty() || Store.str(g, "goodsName").contains(kw) || Store.str(g, "goodsKeywords").contains(kw)) {
                found.add(g);
            }
        }
        if (found.isEmpty()) {
            return Reply.fail("暂无商品");
        }
        int size = r.pageSize(6);
        int page = Math.max(1, r.getInt("p", 1));
        JsonArray data = new JsonArray();
        for (JsonElement e : Store.page(found, page, size)) {
            data.add(listItem(e.getAsJsonObject()));
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalPage", Store.totalPage(found.size(), size));
        out.add("data", data);
        return Reply.okTop("获取成功", out);
    }

    /** goodsId, goodsType, tokenId (optional: isFavorite, userScore and levelGrow are the user's). */
    static String goodsDetails(Request r) {
        JsonObject g = Store.find("goods", "goodsId", r.get("goodsId"));
        if (g == null) {
            return Reply.fail("该商品不存在");
        }
        JsonObject u = Store.user(r);
        JsonObject shop = shop(Store.str(g, "shopId"));
        JsonObject d = new JsonObject();
        UsersApi.copy(g, d, "goodsId", "goodsType", "shopId", "goodsName", "goodsKeywords", "goodsImg", "goodsDesc",
                "goodsInformation", "shopPrice", "marketPrice", "needIntegral", "vipGrade", "goodsStock", "saleCount",
                "goodsAttrId");
        d.addProperty("shopTel", shop == null ? "" : Store.str(shop, "shopTel"));
        List<JsonObject> appraises = appraises(g);
        double sum = 0;
        for (JsonObject a : appraises) {
            sum += a.get("goodsScore").getAsDouble();
        }
        double whole = appraises.isEmpty() ? 0 : Math.round(sum / appraises.size() * 10) / 10.0;
        d.addProperty("wholeScore", whole);
        if (appraises.isEmpty()) {
            d.add("score", null);
        } else {
            d.addProperty("score", String.valueOf(whole));
        }
        d.addProperty("appraiseNum", String.valueOf(appraises.size()));
        d.addProperty("totalUsers", String.valueOf(appraises.size()));
        d.add("appraisesList", appraises.isEmpty() ? null : appraiseItem(appraises.get(0)));
        JsonArray gallary = new JsonArray();
        for (JsonElement img : g.getAsJsonArray("gallery")) {
            JsonObject o = new JsonObject();
            o.addProperty("goodsImg", img.getAsString());
            gallary.add(o);
        }
        d.add("gallary", gallary);
        d.addProperty("isFavorite", u != null && isFavorite(u, Store.str(g, "goodsId")) ? 1 : -1);
        d.addProperty("userScore", u == null ? 0 : (int) Double.parseDouble(Store.str(u, "userScore")));
        d.addProperty("levelGrow", u == null ? "0" : Store.str(u, "rankId"));
        return Reply.ok("获取成功", d);
    }

    /** goodsId, goodsType, currPage, pageSize: newest first. */
    static String allAppraises(Request r) {
        JsonObject g = Store.find("goods", "goodsId", r.get("goodsId"));
        if (g == null) {
            return Reply.fail("该商品不存在");
        }
        List<JsonObject> all = appraises(g);
        int size = r.pageSize(10);
        JsonArray data = new JsonArray();
        for (JsonElement e : Store.page(all, r.currPage(), size)) {
            data.add(appraiseItem(e.getAsJsonObject()));
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalPage", Math.max(1, Store.totalPage(all.size(), size)));
        out.add("data", data);
        return Reply.okTop("获取成功", out);
    }

    /** tokenId, currPage, pageSize: the user's points and a page of the points goods (empty past the end). */
    static String integralList(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonArray goods = new JsonArray();
        for (JsonElement e : Store.page(Store.filter("goods", "goodsSrc", "0"), r.currPage(), r.pageSize(10))) {
            JsonObject g = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            UsersApi.copy(g, o, "goodsId", "goodsThums", "goodsName", "shopPrice", "needIntegral", "marketPrice");
            o.addProperty("goodsType", Integer.parseInt(Store.str(g, "goodsType")));
            goods.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("userScore", Store.str(u, "userScore"));
        data.add("goodsList", goods);
        return Reply.ok("获取成功", data);
    }

    /** tokenId, currPage, pageSize: the user's points exchange orders (orderFrom "4"), newest first; [] past the end. */
    static String orderList(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : OrdersApi.ordersOf(u)) {
            if (Store.str(o, "orderFrom").equals("4")) {
                mine.add(o);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : Store.page(mine, r.currPage(), r.pageSize(10))) {
            JsonObject o = e.getAsJsonObject();
            JsonObject line = o.getAsJsonArray("goods").get(0).getAsJsonObject();
            JsonObject d = new JsonObject();
            UsersApi.copy(o, d, "orderId", "orderStatus", "createTime");
            UsersApi.copy(line, d, "goodsName", "goodsThums", "marketPrice", "needIntegral");
            d.addProperty("shopPrice", Store.str(line, "goodsPrice"));
            data.add(d);
        }
        return Reply.ok("获取成功", data);
    }

    /** A row of getGoodsList. */
    private static JsonObject listItem(JsonObject g) {
        JsonObject o = new JsonObject();
        UsersApi.copy(g, o, "goodsId", "goodsName", "shopPrice", "goodsThums");
        o.addProperty("goodsType", Integer.parseInt(Store.str(g, "goodsType")));
        return o;
    }

    /** The goods' appraisals, newest first. */
    static List<JsonObject> appraises(JsonObject goods) {
        List<JsonObject> out = Store.filter("appraises", "goodsId", Store.str(goods, "goodsId"));
        out.sort((a, b) -> Store.str(b, "createTime").compareTo(Store.str(a, "createTime")));
        return out;
    }

    /** An appraisal as the goods screens show it: appraisesAnnex comma-joined, null when none. */
    private static JsonObject appraiseItem(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("scores", a.get("goodsScore").getAsFloat());
        String name = Store.str(a, "userName");
        o.addProperty("name", name.isEmpty() ? Store.str(a, "loginName") : name);
        o.addProperty("userLevel", a.get("userLevel").getAsInt());
        UsersApi.copy(a, o, "createTime", "content", "userPhoto");
        List<String> annex = new ArrayList<>();
        for (JsonElement p : a.getAsJsonArray("appraisesAnnex")) {
            annex.add(p.getAsString());
        }
        if (annex.isEmpty()) {
            o.add("appraisesAnnex", null);
        } else {
            o.addProperty("appraisesAnnex", String.join(",", annex));
        }
        return o;
    }

    /** A seller of goods: table mallShops (the mall's own shops), else table shops. */
    static JsonObject shop(String shopId) {
        JsonObject s = Store.find("mallShops", "shopId", shopId);
        return s != null ? s : Store.find("shops", "shopId", shopId);
    }

    /** Table favorites (owner: the favourites helper): a goods favourite of the user is favoriteType "0". */
    private static boolean isFavorite(JsonObject u, String goodsId) {
        for (JsonObject f : Store.filter("favorites", "userId", Store.str(u, "userId"))) {
            if (Store.str(f, "targetId").equals(goodsId) && Store.str(f, "favoriteType").equals("0")) {
                return true;
            }
        }
        return false;
    }
}
