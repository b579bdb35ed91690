package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app's backend: the service shops (c=APIUserStore). Shop lists by service
 * (getCarServer), all shops (getShopList), maintenance shops (getTemplateList) and rescue shops
 * (getRescueList), each with the area, sort and shop-type filters and paging; a shop's page
 * (getShopDetails, getServerToView, getTempToView, getRescueInfo), a service goods
 * (getGoodsInfo), its replacements (getReplaceGoods), reviews (getAppraisesByShopId) and the
 * visit record (recordAccessMSG). Tables from seed-shops.json: shops, serviceGoods, goodsCats,
 * businessScopes, maintainTemplates, carTires, appraises.
 */
public class ShopsApi {

    /** Rows of a list page when the app sends no pageSize. */
    static final int PAGE_SIZE = 5;

    static void register() {
        StubServer.on("APIUserStore", "getCarServer", ShopsApi::getCarServer);
        StubServer.on("APIUserStore", "getShopList", ShopsApi::getShopList);
        StubServer.on("APIUserStore", "getTemplateList", ShopsApi::getTemplateList);
        StubServer.on("APIUserStore", "getRescueList", ShopsApi::getRescueList);
        StubServer.on("APIUserStore", "getShopDetails", ShopsApi::getShopDetails);
        StubServer.on("APIUserStore", "getServerToView", ShopsApi::getServerToView);
        StubServer.on("APIUserStore", "getTempToView", ShopsApi::getTempToView);
        StubServer.on("APIUserStore", "getRescueInfo", ShopsApi::getRescueInfo);
        StubServer.on("APIUserStore", "getGoodsInfo", ShopsApi::getGoodsInfo);
        StubServer.on("APIUserStore", "getReplaceGoods", ShopsApi::getReplaceGoods);
        StubServer.on("APIUserStore", "getAppraisesByShopId", ShopsApi::getAppraisesByShopId);
        StubServer.on("APIUserStore", "recordAccessMSG", ShopsApi::recordAccessMSG);
    }

    /**
     * Shops of one businessScope: areaId2 (a city, or one of its districts), goodsCatId3 (shops
     * selling a service of that class; "" all), morenTyep, shopType ("0"/"" all), currPage.
     * data: page, shopData, city (the area filter), goodsClass ("全部" first, then the scope's
     * classes), and the goodsCatId3 and businessScope the list was made for.
     */
    static String getCarServer(Request r) {
        String scope = r.get("businessScope", "");
        String catId = r.get("goodsCatId3", "");
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject s : filterShops(r)) {
            if (hasScope(s, scope) && (catId.isEmpty() || !goodsOf(s, scope, catId).isEmpty())) {
                shops.add(s);
            }
        }
        JsonObject data = pageOf(r, shops, true);
        JsonArray classes = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("catId", "");
        all.addProperty("catName", "全部");
        classes.add(all);
        for (JsonObject c : Store.filter("goodsCats", "businessScope", scope)) {
            JsonObject d = new JsonObject();
            UsersApi.copy(c, d, "catId", "catName");
            classes.add(d);
        }
        data.add("goodsClass", classes);
        data.addProperty("goodsCatId3", catId);
        data.addProperty("businessScope", scope);
        return Reply.ok("获取成功", data);
    }

    /** Every shop of the area, businessScope optional; data: page, shopData, city, cityName. */
    static String getShopList(Request r) {
        String scope = r.get("businessScope", "");
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject s : filterShops(r)) {
            if (scope.isEmpty() || hasScope(s, scope)) {
                shops.add(s);
            }
        }
        return Reply.ok("获取成功", pageOf(r, shops, false));
    }

    /**
     * Maintenance shops (businessScope "5") doing the template tempId (a maintainTemplates
     * templateId2; none = the first). data as getShopList plus tempArr (the templates) and tempId.
     */
    static String getTemplateList(Request r) {
        JsonArray templates = Store.list("maintainTemplates");
        String tempId = r.get("tempId", templates.size() == 0 ? ""
                : Store.str(templates.get(0).getAsJsonObject(), "templateId2"));
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject s : filterShops(r)) {
            if (hasScope(s, "5") && contains(s.getAsJsonArray("maintainTemps"), tempId)) {
                shops.add(s);
            }
        }
        JsonObject data = pageOf(r, shops, false);
        JsonArray tempArr = new JsonArray();
        for (JsonElement e : templates) {
            JsonObject d = new JsonObject();
            d.addProperty("tempId", Store.str(e.getAsJsonObject(), "templateId2"));
            d.addProperty("tempName", Store.str(e.getAsJsonObject(), "templateName2"));
            tempArr.add(d);
        }
        data.add("tempArr", tempArr);
        data.addProperty("tempId", tempId);
        return Reply.ok("获取成功", data);
    }

    /** Rescue shops (businessScope "8"); rows with shopTel, rescueTel and distance. */
    static String getRescueList(Request r) {
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject s : filterShops(r)) {
            if (hasScope(s, "8")) {
                shops.add(s);
            }
        }
        JsonObject data = pageOf(r, shops, false);
        for (JsonElement e : data.getAsJsonArray("shopData")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject s = Store.find("shops", "shopId", Store.str(row, "shopId"));
            UsersApi.copy(s, row, "shopTel", "rescueTel");
        }
        return Reply.ok("获取成功", data);
    }

    /**
     * A shop's page: its fields, isFavorite of the user, the user's default car and catArr, the
     * services it offers by businessScope (inFo: the goods classes, or for "5" the maintenance
     * templates), each with the number of goods (or templates) under it.
     */
    static String getShopDetails(Request r) {
        JsonObject s = Store.find("shops", "shopId", r.get("shopId"));
        if (s == null) {
            return Reply.fail("店铺不存在");
        }
        JsonObject user = Store.user(r);
        JsonObject data = shopHead(s, user);
        UsersApi.copy(s, data, "shopImg", "shopTel");
        data.addProperty("scope", scopeText(s));
        data.addProperty("orderNume", String.valueOf(Integer.parseInt(Store.str(s, "orderNum"))
                + Store.filter("orders", "shopId", Store.str(s, "shopId")).size()));
        JsonObject car = defaultCar(user);
        data.add("carInfo", car == null ? JsonNull.INSTANCE : carInfo(car, "modelName", "yearsTypeName"));
        JsonArray catArr = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("businessScope")) {
            String scope = e.getAsString();
            JsonArray inFo = new JsonArray();
            int count = 0;
            if (scope.equals("5")) {
                for (JsonElement t : s.getAsJsonArray("maintainTemps")) {
                    JsonObject temp = Store.find("maintainTemplates", "templateId2", t.getAsString());
                    inFo.add(info(t.getAsString(), Store.str(temp, "templateName2")));
                    count++;
                }
            } else {
                for (JsonObject c : Store.filter("goodsCats", "businessScope", scope)) {
                    int n = goodsOf(s, scope, Store.str(c, "catId")).size();
                    if (n > 0) {
                        inFo.add(info(Store.str(c, "catId"), Store.str(c, "catName")));
                        count += n;
                    }
                }
            }
            if (inFo.size() == 0) {
                continue;
            }
            JsonObject cat = new JsonObject();
            cat.addProperty("businessScopeId", scope);
            cat.addProperty("businessScope", scopeName(scope));
            cat.addProperty("count", String.valueOf(count));
            cat.add("inFo", inFo);
            catArr.add(cat);
        }
        data.add("catArr", catArr);
        return Reply.ok("获取成功", data);
    }

    /**
     * A shop's services of businessScope (and class goodsCatId3, "" all): the shop's head, the
     * user's car, event (= businessScope, what the order screens send back), goodsList; for tyres
     * also goodsMatchList, the shop's tyres of the car's size (carTires by the car's modelId).
     */
    static String getServerToView(Request r) {
        JsonObject s = Store.find("shops", "shopId", r.get("shopId"));
        if (s == null) {
            return Reply.fail("店铺不存在");
        }
        String scope = r.get("businessScope", "");
        JsonObject user = Store.user(r);
        JsonObject car = defaultCar(user);
        JsonObject data = shopHead(s, user);
        data.add("carInfo", car == null ? JsonNull.INSTANCE : carInfo(car, "modelName", "yearsTypeName"));
        data.addProperty("event", scope);
        JsonArray goodsList = new JsonArray();
        JsonArray matchList = new JsonArray();
        String tire = car == null ? "" : tireAttr(car);
        for (JsonObject g : goodsOf(s, scope, r.get("goodsCatId3", ""))) {
            JsonObject d = new JsonObject();
            UsersApi.copy(g, d, "goodsId", "goodsName", "shopPrice", "saleCount", "goodsThums");
            d.addProperty("appraisesNum", String.valueOf(Store.filter("appraises", "goodsId", Store.str(g, "goodsId")).size()));
            goodsList.add(d);
            if (scope.equals("6") && !tire.isEmpty() && tire.equals(param(g, "规格"))) {
                matchList.add(d.deepCopy());
            }
        }
        data.add("goodsList", goodsList);
        data.add("goodsMatchList", matchList);
        return Reply.ok("获取成功", data);
    }

    /**
     * A maintenance shop's templates for the user's car: carTempList grouped by templateName1,
     * each template with its items (template3Data); an item with a goods class carries the shop's
     * first goods of that class, one without is labour (goodsId "0", price "0", hours the fee).
     * The template tempId comes first. userCarInfo: the default car (null without one).
     */
    static String getTempToView(Request r) {
        JsonObject s = Store.find("shops", "shopId", r.get("shopId"));
        if (s == null || !hasScope(s, "5")) {
            return Reply.fail("该店铺暂不支持保养服务");
        }
        JsonObject user = Store.user(r);
        JsonObject data = shopHead(s, user);
        JsonObject car = defaultCar(user);
        data.add("userCarInfo", car == null ? JsonNull.INSTANCE
                : carInfo(car, "brandName", "modelName", "yearsTypeName", "yearsTypeId"));
        List<JsonObject> temps = new ArrayList<>();
        for (JsonElement t : s.getAsJsonArray("maintainTemps")) {
            JsonObject temp = Store.find("maintainTemplates", "templateId2", t.getAsString());
            if (temp != null) {
                temps.add(temp);
            }
        }
        String tempId = r.get("tempId", "");
        temps.sort(Comparator.comparing((JsonObject t) -> !Store.str(t, "templateId2").equals(tempId)));
        JsonArray carTempList = new JsonArray();
        for (JsonObject temp : temps) {
            JsonObject group = null;
            for (JsonElement e : carTempList) {
                if (Store.str(e.getAsJsonObject(), "templateName1").equals(Store.str(temp, "templateName1"))) {
                    group = e.getAsJsonObject();
                }
            }
            if (group == null) {
                group = new JsonObject();
                group.addProperty("templateName1", Store.str(temp, "templateName1"));
                group.add("templates", new JsonArray());
                carTempList.add(group);
            }
            JsonObject t = new JsonObject();
            UsersApi.copy(temp, t, "templateId2", "templateName2", "cycle", "filling");
            t.addProperty("templateId3", "");
            t.addProperty("supportId", Store.str(temp, "templateId2"));
            t.addProperty("shopId", Store.str(s, "shopId"));
            t.addProperty("goodsId", "");
            JsonArray items = new JsonArray();
            for (JsonElement e : temp.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject d = new JsonObject();
                UsersApi.copy(item, d, "templateId3", "templateName3", "goodsNum", "hours");
                String cat = Store.str(item, "goodsCatId3");
                if (cat.isEmpty()) {
                    d.addProperty("goodsId", "0");
                    d.addProperty("goodsName", Store.str(item, "templateName3"));
                    d.addProperty("shopPrice", "0");
                    d.addProperty("goodsImg", "");
                } else {
                    List<JsonObject> goods = goodsOf(s, "5", cat);
                    if (goods.isEmpty()) {
                        continue;
                    }
                    JsonObject g = goods.get(0);
                    UsersApi.copy(g, d, "goodsId", "goodsName", "shopPrice", "goodsUnit");
                    d.addProperty("goodsImg", Store.str(g, "goodsThums"));
                    d.addProperty("goodsCatId3", cat);
                }
                items.add(d);
            }
            t.add("template3Data", items);
            group.getAsJsonArray("templates").add(t);
        }
        data.add("carTempList", carTempList);
        return Reply.ok("获取成功", data);
    }

    /** A rescue shop's page: head, phones, scope text, service hours, isFavorite, the car's name. */
    static String getRescueInfo(Request r) {
        JsonObject s = Store.find("shops", "shopId", r.get("shopId"));
        if (s == null || !hasScope(s, "8")) {
            return Reply.fail("该店铺暂不提供救援服务");
        }
        JsonObject user = Store.user(r);
        JsonObject data = shopHead(s, user);
        UsersApi.copy(s, data, "shopTel", "rescueTel");
        data.addProperty("scope", scopeText(s));
        JsonObject car = defaultCar(user);
        if (car == null) {
            data.add("carInfo", JsonNull.INSTANCE);
        } else {
            JsonObject info = new JsonObject();
            info.addProperty("yearsmodelName", Store.str(car, "brandName") + " " + Store.str(car, "serieName")
                    + " " + Store.str(car, "yearsTypeName"));
            data.add("carInfo", info);
        }
        return Reply.ok("获取成功", data);
    }

    /**
     * A service goods: goods fields, pictures, isFavorite (favoriteType "0"), the user's car (with
     * tireAttr for tyres), fixedPriceAttr (the price options: attrId, attrName, attrVal = price),
     * fixedOtherAttr (parameters; a tyre's first is its 规格), and its latest reviews as
     * {userName, content, createTime, score, appraisesAnnex (paths, comma-joined)}.
     */
    static String getGoodsInfo(Request r) {
        JsonObject g = Store.find("serviceGoods", "goodsId", r.get("goodsId"));
        if (g == null) {
            return Reply.fail("商品不存在");
        }
        JsonObject user = Store.user(r);
        JsonObject data = new JsonObject();
        JsonObject goods = new JsonObject();
        UsersApi.copy(g, goods, "goodsId", "shopId", "goodsName", "goodsSpec", "goodsImg", "shopPrice",
                "marketPrice", "saleCount", "goodsDesc");
        data.add("goods", goods);
        data.add("img", g.getAsJsonArray("img").deepCopy());
        data.addProperty("isFavorite", isFavorite(user, "0", Store.str(g, "goodsId")) ? 1 : 0);
        JsonObject car = defaultCar(user);
        if (car == null) {
            data.add("carInfo", JsonNull.INSTANCE);
        } else {
            JsonObject info = carInfo(car, "brandName", "modelName", "yearsTypeName");
            info.addProperty("tireAttr", tireAttr(car));
            data.add("carInfo", info);
        }
        data.add("fixedPriceAttr", g.getAsJsonArray("fixedPriceAttr").deepCopy());
        data.add("fixedOtherAttr", g.getAsJsonArray("fixedOtherAttr").deepCopy());
        data.add("customPriceAttr", new JsonArray());
        data.add("customAttr", new JsonArray());
        JsonArray appraises = new JsonArray();
        for (JsonObject a : appraisesOf(Store.str(g, "shopId"), Store.str(g, "goodsId"), "0")) {
            JsonObject d = new JsonObject();
            d.addProperty("userName", reviewer(a, "userName"));
            UsersApi.copy(a, d, "content", "createTime");
            d.addProperty("score", average(a));
            d.addProperty("appraisesAnnex", String.join(",", strings(a.getAsJsonArray("appraisesAnnex"))));
            appraises.add(d);
        }
        data.add("appraises", appraises);
        return Reply.ok("获取成功", data);
    }

    /** The shop's goods of a class, for swapping a maintenance item; "暂无可更换的商品" when none. */
    static String getReplaceGoods(Request r) {
        JsonArray data = new JsonArray();
        for (JsonObject g : Store.filter("serviceGoods", "shopId", r.get("shopId"))) {
            if (Store.str(g, "goodsCatId3").equals(r.get("goodsCatId3", ""))) {
                JsonObject d = new JsonObject();
                UsersApi.copy(g, d, "goodsId", "goodsName", "goodsSpec", "goodsUnit", "goodsThums", "brandId",
                        "shopPrice", "saleCount");
                data.add(d);
            }
        }
        if (data.size() == 0) {
            return Reply.fail("暂无可更换的商品");
        }
        return Reply.ok("获取成功", data);
    }

    /**
     * Reviews of a shop (and of one goods when goodsId is given), newest first. score: "0" all,
     * "1" good (mean of the three scores 4 or more), "2" middling (2 to under 4), "3" bad (under
     * 2), "4" with pictures. Always status 1; an empty list when none.
     */
    static String getAppraisesByShopId(Request r) {
        List<JsonObject> found = appraisesOf(r.get("shopId", ""), r.get("goodsId", ""), r.get("score", "0"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : Store.page(found, r.currPage(), r.pageSize(20))) {
            JsonObject a = e.getAsJsonObject();
            JsonObject d = new JsonObject();
            d.addProperty("userName", reviewer(a, "userName"));
            d.addProperty("loginName", reviewer(a, "loginName"));
            d.addProperty("userPhoto", reviewer(a, "userPhoto"));
            d.addProperty("userLevel", userLevel(a));
            UsersApi.copy(a, d, "createTime", "content");
            d.addProperty("score", average(a));
            d.add("goodsScore", a.get("goodsScore"));
            d.add("serviceScore", a.get("serviceScore"));
            d.add("timeScore", a.get("timeScore"));
            d.add("appraisesAnnex", a.getAsJsonArray("appraisesAnnex").deepCopy());
            rows.add(d);
        }
        JsonObject data = new JsonObject();
        data.add("appraises", rows);
        return Reply.ok("获取成功", data);
    }

    /** A visit of a shop's page (POST tokenId, shopId), kept in table shopVisits. */
    static String recordAccessMSG(Request r) {
        JsonObject user = Store.user(r);
        JsonObject v = new JsonObject();
        v.addProperty("userId", user == null ? "" : Store.str(user, "userId"));
        v.addProperty("shopId", r.get("shopId", ""));
        v.addProperty("visitTime", UsersApi.now());
        Store.list("shopVisits").add(v);
        return Reply.ok("记录成功", "");
    }

    // ---- shops ----

    /** Shops of the area (a city: its shops; a district: the district's) and of shopType. */
    private static List<JsonObject> filterShops(Request r) {
        String area = r.get("areaId2", "");
        String type = r.get("shopType", "0");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.list("shops")) {
            JsonObject s = e.getAsJsonObject();
            boolean inArea = Store.str(s, "areaId2").equals(area) || Store.str(s, "areaId3").equals(area);
            if (inArea && (type.equals("0") || Store.str(s, "shopType").equals(type))) {
                out.add(s);
            }
        }
        return out;
    }

    /**
     * The page of shops by morenTyep ("" as seeded, "1" nearest, "2" best rated, "3" within 10 km
     * nearest first, "4" most deals) with page, city (the city, then its districts) and cityName.
     * numbers: score, deals and distance as numbers (GetCarServerBean) rather than text.
     */
    private static JsonObject pageOf(Request r, List<JsonObject> shops, boolean numbers) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : shops) {
            rows.add(listRow(s, r, numbers));
        }
        String sort = r.get("morenTyep", "");
        Comparator<JsonObject> nearest = Comparator.comparingDouble(o -> o.get("distance").getAsDouble());
        if (sort.equals("1")) {
            rows.sort(nearest);
        } else if (sort.equals("2")) {
            rows.sort(Comparator.comparingDouble((JsonObject o) -> o.get("totalScore").getAsDouble()).reversed());
        } else if (sort.equals("3")) {
            rows.removeIf(o -> o.get("distance").getAsDouble() > 10);
            rows.sort(nearest);
        } else if (sort.equals("4")) {
            rows.sort(Comparator.comparingInt((JsonObject o) -> o.get("totalUsers").getAsInt()).reversed());
        }
        int size = r.pageSize(PAGE_SIZE);
        JsonObject data = new JsonObject();
        JsonObject page = new JsonObject();
        page.addProperty("currPage", r.currPage());
        page.addProperty("totalPage", Math.max(1, Store.totalPage(rows.size(), size)));
        data.add("page", page);
        data.add("shopData", Store.page(rows, r.currPage(), size));
        String areaId = r.get("areaId2", "");
        JsonObject area = Store.find("areas", "areaId", areaId);
        JsonObject city = area != null && Store.str(area, "areaType").equals("3")
                ? Store.find("areas", "areaId", Store.str(area, "parentId")) : area;
        JsonArray cities = new JsonArray();
        if (city != null) {
            cities.add(info2(city));
            for (JsonObject d : Store.filter("areas", "parentId", Store.str(city, "areaId"))) {
                cities.add(info2(d));
            }
        }
        data.add("city", cities);
        data.addProperty("cityName", area == null ? "" : Store.str(area, "areaName"));
        return data;
    }

    private static JsonObject listRow(JsonObject s, Request r, boolean numbers) {
        JsonObject d = new JsonObject();
        UsersApi.copy(s, d, "shopId", "shopName", "shopType", "shopTypeName", "shopImg", "areaName", "shopAddress");
        double score = shopScore(s);
        double km = distance(s, r);
        if (numbers) {
            d.addProperty("totalScore", score);
            d.addProperty("totalUsers", s.get("totalUsers").getAsInt());
            d.addProperty("distance", km);
        } else {
            d.addProperty("totalScore", score);
            d.addProperty("totalUsers", Store.str(s, "totalUsers"));
            d.addProperty("distance", String.valueOf(km));
        }
        JsonArray scopes = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("businessScope")) {
            JsonObject b = new JsonObject();
            b.addProperty("businessScopeId", e.getAsString());
            scopes.add(b);
        }
        d.add("businessScope", scopes);
        return d;
    }

    /** The head of a shop's page: name, type, address, hours, pictures, position, isFavorite. */
    private static JsonObject shopHead(JsonObject s, JsonObject user) {
        JsonObject d = new JsonObject();
        UsersApi.copy(s, d, "shopId", "shopName", "shopType", "shopTypeName", "shopAddress",
                "serviceStartTime", "serviceEndTime");
        d.add("img", s.getAsJsonArray("img").deepCopy());
        d.add("longitude", s.get("longitude"));
        d.add("latitude", s.get("latitude"));
        d.addProperty("isFavorite", isFavorite(user, "1", Store.str(s, "shopId")) ? 1 : 0);
        return d;
    }

    /** km from the user's position (userLatItude, userLongItude) to the shop, 0 without one. */
    private static double distance(JsonObject s, Request r) {
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(r.get("userLatItude"));
            lng = Double.parseDouble(r.get("userLongItude"));
        } catch (RuntimeException e) {
            return 0;
        }
        double la1 = Math.toRadians(lat);
        double la2 = Math.toRadians(s.get("latitude").getAsDouble());
        double dLa = la2 - la1;
        double dLo = Math.toRadians(s.get("longitude").getAsDouble() - lng);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        double km = 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
        return Math.round(km * 100) / 100.0;
    }

    /** The mean review score of a shop, one decimal; 5 without reviews. */
    private static double shopScore(JsonObject s) {
        List<JsonObject> all = Store.filter("appraises", "shopId", Store.str(s, "shopId"));
        if (all.isEmpty()) {
            return 5.0;
        }
        double sum = 0;
        for (JsonObject a : all) {
            sum += average(a);
        }
        return Math.round(sum / all.size() * 10) / 10.0;
    }

    static boolean hasScope(JsonObject shop, String scope) {
        return contains(shop.getAsJsonArray("businessScope"), scope);
    }

    /** The shop's service goods of a businessScope and class ("" any class). */
    static List<JsonObject> goodsOf(JsonObject shop, String scope, String catId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : Store.filter("serviceGoods", "shopId", Store.str(shop, "shopId"))) {
            if (Store.str(g, "businessScope").equals(scope) && (catId.isEmpty() || Store.str(g, "goodsCatId3").equals(catId))) {
                out.add(g);
            }
        }
        return out;
    }

    private static String scopeName(String scope) {
        JsonObject b = Store.find("businessScopes", "businessScopeId", scope);
        return b == null ? "" : Store.str(b, "businessScopeName");
    }

    /** The shop's services in words, e.g. "洗车、美容、保养". */
    private static String scopeText(JsonObject s) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray("businessScope")) {
            names.add(scopeName(e.getAsString()));
        }
        return String.join("、", names);
    }

    // ---- user ----

    /** The user's default car (table cars, isDefault "1"), or null (also when logged out). */
    static JsonObject defaultCar(JsonObject user) {
        if (user == null) {
            return null;
        }
        for (JsonObject car : Store.filter("cars", "userId", Store.str(user, "userId"))) {
            if (Store.str(car, "isDefault").equals("1")) {
                return car;
            }
        }
        return null;
    }

    private static JsonObject carInfo(JsonObject car, String... keys) {
        JsonObject d = new JsonObject();
        UsersApi.copy(car, d, keys);
        return d;
    }

    /** The tyre size of the car's model (table carTires by modelId), "" when not known. */
    private static String tireAttr(JsonObject car) {
        JsonObject t = Store.find("carTires", "modelId", Store.str(car, "modelId"));
        return t == null ? "" : Store.str(t, "tireAttr");
    }

    /** Whether the user has the target among the favourites (favoriteType "0" goods, "1" shop). */
    static boolean isFavorite(JsonObject user, String favoriteType, String targetId) {
        if (user == null) {
            return false;
        }
        for (JsonObject f : Store.filter("favorites", "userId", Store.str(user, "userId"))) {
            if (Store.str(f, "favoriteType").equals(favoriteType) && Store.str(f, "targetId").equals(targetId)) {
                return true;
            }
        }
        return false;
    }

    // ---- reviews ----

    private static List<JsonObject> appraisesOf(String shopId, String goodsId, String score) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Store.filter("appraises", "shopId", shopId)) {
            if (!goodsId.isEmpty() && !Store.str(a, "goodsId").equals(goodsId)) {
                continue;
            }
            double avg = average(a);
            boolean keep = score.equals("1") ? avg >= 4
                    : score.equals("2") ? avg >= 2 && avg < 4
                    : score.equals("3") ? avg < 2
                    : !score.equals("4") || a.getAsJsonArray("appraisesAnnex").size() > 0;
            if (keep) {
                out.add(a);
            }
        }
        out.sort(Comparator.comparing((JsonObject a) -> Store.str(a, "createTime")).reversed());
        return out;
    }

    /** The mean of a review's goods, service and time scores, one decimal. */
    private static double average(JsonObject a) {
        double sum = a.get("goodsScore").getAsDouble() + a.get("serviceScore").getAsDouble()
                + a.get("timeScore").getAsDouble();
        return Math.round(sum / 3 * 10) / 10.0;
    }

    /** A reviewer's field: the review's own (seeded reviewers), else the user's of userId. */
    private static String reviewer(JsonObject a, String key) {
        if (a.has(key)) {
            return Store.str(a, key);
        }
        JsonObject u = Store.find("users", "userId", Store.str(a, "userId"));
        return u == null ? "" : Store.str(u, key);
    }

    private static int userLevel(JsonObject a) {
        if (a.has("userLevel")) {
            return a.get("userLevel").getAsInt();
        }
        JsonObject u = Store.find("users", "userId", Store.str(a, "userId"));
        try {
            return u == null ? 1 : Integer.parseInt(Store.str(u, "rankId"));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    // ---- small helpers ----

    private static String param(JsonObject goods, String name) {
        for (JsonElement e : goods.getAsJsonArray("fixedOtherAttr")) {
            if (Store.str(e.getAsJsonObject(), "attrName").equals(name)) {
                return Store.str(e.getAsJsonObject(), "attrVal");
            }
        }
        return "";
    }

    static boolean contains(JsonArray values, String value) {
        if (values != null) {
            for (JsonElement e : values) {
                if (e.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<String> strings(JsonArray values) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : values) {
            out.add(e.getAsString());
        }
        return out;
    }

    private static JsonObject info(String catId, String catName) {
        JsonObject d = new JsonObject();
        d.addProperty("catId", catId);
        d.addProperty("catName", catName);
        return d;
    }

    private static JsonObject info2(JsonObject area) {
        JsonObject d = new JsonObject();
        UsersApi.copy(area, d, "areaId", "areaName");
        return d;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
