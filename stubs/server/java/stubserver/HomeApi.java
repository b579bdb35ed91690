package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app's backend: the home tab and the areas. index (notices, unread messages,
 * the user's default car, the promotion sections of the area), getStyles (tile pictures and the
 * banner), the served cities (getCitys), a located city's area id (getCityCode) and the region
 * lists (getAreasByParentId).
 */
public class HomeApi {

    /** The home sections, each a list of the seed's homeAds whose areaId2 is the area's or "". */
    private static final String[] SECTIONS = {"giftAds", "selfGoodsAds", "usedCarsAds", "integralsAds", "tehuiCarData"};

    static void register() {
        StubServer.on("APIUserIndex", "index", HomeApi::index);
        StubServer.on("APIUserIndex", "getStyles", HomeApi::getStyles);
        StubServer.on("APIUserIndex", "getCitys", HomeApi::getCitys);
        StubServer.on("APIUserStore", "getCityCode", HomeApi::getCityCode);
        StubServer.on("APIPublic", "getAreasByParentId", HomeApi::getAreasByParentId);
    }

    /** The home data of areaId2, at the top level of the reply; tokenId is optional. */
    static String index(Request r) {
        String areaId2 = r.get("areaId2", "");
        JsonObject user = Store.user(r);
        JsonObject out = new JsonObject();
        out.add("affiche", Store.list("affiche").deepCopy());
        out.add("notice", Store.list("headlines").deepCopy());
        String brandName = "";
        String yearsTypeName = "";
        String msgCount = "0";
        if (user != null) {
            String userId = Store.str(user, "userId");
            msgCount = UsersApi.unreadMessages(userId);
            for (JsonObject car : Store.filter("cars", "userId", userId)) {
                if (Store.str(car, "isDefault").equals("1")) {
                    brandName = Store.str(car, "brandName");
                    yearsTypeName = Store.str(car, "yearsTypeName");
                }
            }
        }
        out.addProperty("msgCount", msgCount);
        out.addProperty("brandName", brandName);
        out.addProperty("yearsTypeName", yearsTypeName);
        JsonObject ads = new JsonObject();
        JsonObject homeAds = Store.obj("homeAds");
        for (String section : SECTIONS) {
            JsonArray items = new JsonArray();
            if (homeAds.has(section)) {
                for (JsonElement e : homeAds.getAsJsonArray(section)) {
                    String area = Store.str(e.getAsJsonObject(), "areaId2");
                    if (area.isEmpty() || area.equals(areaId2)) {
                        items.add(e.deepCopy());
                    }
                }
            }
            ads.add(section, items);
        }
        out.add("ads", ads);
        return Reply.okTop("获取成功", out);
    }

    static String getStyles(Request r) {
        return Reply.ok("获取成功", Store.obj("styles"));
    }

    /** Every served city, ordered by its letter for the lettered list. */
    static String getCitys(Request r) {
        List<JsonObject> cities = Store.filter("areas", "areaType", "2");
        cities.sort(Comparator.comparing((JsonObject o) -> Store.str(o, "areaKey"))
                .thenComparing(o -> Store.str(o, "areaId")));
        JsonArray data = new JsonArray();
        for (JsonObject c : cities) {
            JsonObject d = new JsonObject();
            UsersApi.copy(c, d, "areaId", "areaName", "areaKey");
            data.add(d);
        }
        return Reply.ok("获取成功", data);
    }

    /** The area id of a city by its names (province areaName1, city areaName2); a null one for a city not served. */
    static String getCityCode(Request r) {
        String city = plain(r.get("areaName2", ""));
        String province = plain(r.get("areaName1", ""));
        for (JsonObject c : Store.filter("areas", "areaType", "2")) {
            if (!city.isEmpty() && plain(Store.str(c, "areaName")).equals(city)) {
                return Reply.ok("获取成功", Store.str(c, "areaId"));
            }
        }
        if (city.isEmpty() && !province.isEmpty()) {
            for (JsonObject p : Store.filter("areas", "areaType", "1")) {
                List<JsonObject> cities = Store.filter("areas", "parentId", Store.str(p, "areaId"));
                if (plain(Store.str(p, "areaName")).equals(province) && cities.size() == 1) {
                    return Reply.ok("获取成功", Store.str(cities.get(0), "areaId"));
                }
            }
        }
        return Reply.ok("当前地区暂不支持！", null);
    }

    /** Provinces (parentId 0), the cities of a province, or the districts of a city. */
    static String getAreasByParentId(Request r) {
        List<JsonObject> areas = new ArrayList<>(Store.filter("areas", "parentId", r.get("parentId", "0")));
        areas.sort(Comparator.comparing((JsonObject o) -> Store.str(o, "areaId")));
        JsonArray data = new JsonArray();
        for (JsonObject a : areas) {
            JsonObject d = new JsonObject();
            UsersApi.copy(a, d, "areaId", "parentId", "areaName", "areaType");
            data.add(d);
        }
        return Reply.ok("获取成功", data);
    }

    /** A place name without its 省/市 ending, so "西安市" matches "西安". */
    private static String plain(String name) {
        name = name.trim();
        if (name.endsWith("省") || name.endsWith("市")) {
            return name.substring(0, name.length() - 1);
        }
        return name;
    }
}
