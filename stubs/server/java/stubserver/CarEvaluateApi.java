/*
 * Answers the used-car estimate screens from the areas and car model tables; every handler returns
 * Reply.noLogin when Store.user finds no user. Provinces are areas with parentId "0" and cities
 * are those whose parentId is the province, both ordered by areaId. Brands are grouped by
 * lowercased initial, series by factoryName, and models by modelYear with 款 removed, newest first.
 * getUsedCarPrice multiplies the model's price by a factor of 0.85 per year of age, less up to 0.2
 * for mileage, scaled by condition and use and floored at 0.05. For example, a 3-year-old car with
 * 5 万公里 keeps 0.85^3 − 0.05 ≈ 0.564 of its price. The yearly and per-city figures are derived from
 * that personal price.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app's backend: the used-car price estimate. Its provinces and cities are the
 * areas table's, its brands, series and models the car model tables of the garage
 * (carBrands, carSeries, carYearsTypes); getUsedCarPrice works the estimate out of the model's
 * new price, the car's age, mileage, condition and use.
 */
public class CarEvaluateApi {

    /** The cities whose prices the regional chart compares. */
    private static final String[] AREAS = {"610100", "110100", "310100", "410100", "420100"};

    static void register() {
        StubServer.on("APIUsedCarEvaluate", "getProvince", CarEvaluateApi::getProvince);
        StubServer.on("APIUsedCarEvaluate", "getCity", CarEvaluateApi::getCity);
        StubServer.on("APIUsedCarEvaluate", "getCarBrandList", CarEvaluateApi::getCarBrandList);
        StubServer.on("APIUsedCarEvaluate", "getCarSeriesList", CarEvaluateApi::getCarSeriesList);
        StubServer.on("APIUsedCarEvaluate", "getCarModelList", CarEvaluateApi::getCarModelList);
        StubServer.on("APIUsedCarEvaluate", "getUsedCarPrice", CarEvaluateApi::getUsedCarPrice);
    }

    /** data [{proID, proName}] */
    static String getProvince(Request r) {
        if (Store.user(r) == null) {
            return Reply.noLogin();
        }
        JsonArray data = new JsonArray();
        for (JsonObject p : sorted(Store.filter("areas", "parentId", "0"))) {
            JsonObject d = new JsonObject();
            d.addProperty("proID", Store.str(p, "areaId"));
            d.addProperty("proName", Store.str(p, "areaName"));
            data.add(d);
        }
        return Reply.ok("获取成功", data);
    }

    /** data [{cityID, cityName}] of province (its proID) */
    static String getCity(Request r) {
        if (Store.user(r) == null) {
            return Reply.noLogin();
        }
        List<JsonObject> cities = sorted(Store.filter("areas", "parentId", r.get("province", "")));
        if (cities.isEmpty()) {
            return Reply.fail("暂无城市");
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : cities) {
            JsonObject d = new JsonObject();
            d.addProperty("cityID", Store.str(c, "areaId"));
            d.addProperty("cityName", Store.str(c, "areaName"));
            data.add(d);
        }
        return Reply.ok("获取成功", data);
    }

    /** data {a: [{id, big_ppname, pin}], b: [...], ...}: the brands of vehicle (passenger|commercial) by letter. */
    static String getCarBrandList(Request r) {
        if (Store.user(r) == null) {
            return Reply.noLogin();
        }
        JsonObject data = new JsonObject();
        for (JsonObject b : GarageApi.brands(r.get("vehicle", "passenger"))) {
            String letter = Store.str(b, "initial");
            String key = letter.toLowerCase(Locale.ROOT);
            if (!data.has(key)) {
                data.add(key, new JsonArray());
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", Store.str(b, "brandId"));
            d.addProperty("big_ppname", Store.str(b, "brandName"));
            d.addProperty("pin", letter);
            data.getAsJsonArray(key).add(d);
        }
        if (data.size() == 0) {
            return Reply.fail("暂无品牌");
        }
        return Reply.ok("获取成功", data);
    }

    /** data {pinpai_list: [{ppname (factory), xilie: [{xlid, xlname}]}]} of brandId */
    static String getCarSeriesList(Request r) {
        if (Store.user(r) == null) {
            return Reply.noLogin();
        }
        JsonArray groups = new JsonArray();
        for (JsonObject s : Store.filter("carSeries", "brandId", r.get("brandId", ""))) {
            JsonObject group = null;
            for (int i = 0; i < groups.size(); i++) {
                if (Store.str(groups.get(i).getAsJsonObject(), "ppname").equals(Store.str(s, "factoryName"))) {
                    group = groups.get(i).getAsJsonObject();
                }
            }
            if (group == null) {
                group = new JsonObject();
                group.addProperty("ppname", Store.str(s, "factoryName"));
                group.add("xilie", new JsonArray());
                groups.add(group);
            }
            JsonObject d = new JsonObject();
            d.addProperty("xlid", Store.str(s, "serieId"));
            d.addProperty("xlname", Store.str(s, "serieName"));
            group.getAsJsonArray("xilie").add(d);
        }
        if (groups.size() == 0) {
            return Reply.fail("暂无车系");
        }
        JsonObject data = new JsonObject();
        data.add("pinpai_list", groups);
        return Reply.ok("获取成功", data);
    }

    /** data {data: [{pyear ("2018"), chexing_list: [{id, cxname}]}]} of series (its id), newest year first */
    static String getCarModelList(Request r) {
        if (Store.user(r) == null) {
            return Reply.noLogin();
        }
        List<JsonObject> types = new ArrayList<>(Store.filter("carYearsTypes", "serieId", r.get("series", "")));
        if (types.isEmpty()) {
            return Reply.fail("暂无车型");
        }
        types.sort(Comparator.comparing((JsonObject o) -> Store.str(o, "modelYear")).reversed());
        JsonArray years = new JsonArray();
        for (JsonObject t : types) {
            // the year alone ("2018"): the app adds 年 to it
            String pyear = Store.str(t, "modelYear").replace("款", "");
            JsonObject year = null;
            for (int i = 0; i < years.size(); i++) {
                if (Store.str(years.get(i).getAsJsonObject(), "pyear").equals(pyear)) {
                    year = years.get(i).getAsJsonObject();
                }
            }
            if (year == null) {
                year = new JsonObject();
                year.addProperty("pyear", pyear);
                year.add("chexing_list", new JsonArray());
                years.add(year);
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", Store.str(t, "yearsTypeId"));
            d.addProperty("cxname", Store.str(t, "yearsTypeName"));
            year.getAsJsonArray("chexing_list").add(d);
        }
        JsonObject inner = new JsonObject();
        inner.add("data", years);
        return Reply.ok("获取成功", inner);
    }

    /**
     * The estimate of a car (model id), first registered useddate-useddateMonth, mileage (万公里),
     * carstatus (1 good, 2 fair, 3 poor), purpose (1 private, 2 business, 3 hire) in city:
     * data {est_price_result [收购, 个人交易, 卖出] (万), est_price_year_result [{year, price}] for the
     * next years, est_price_area [{area, price}]}.
     */
    static String getUsedCarPrice(Request r) {
        if (Store.user(r) == null) {
            return Reply.noLogin();
        }
        JsonObject type = Store.find("carYearsTypes", "yearsTypeId", r.get("car"));
        if (type == null) {
            return Reply.fail("请选择车辆！");
        }
        if (Store.find("areas", "areaId", r.get("city")) == null) {
            return Reply.fail("请选择城市！");
        }
        int year = r.getInt("useddate", 0);
        int month = r.getInt("useddateMonth", 0);
        if (year == 0 || month == 0) {
            return Reply.fail("请选择启用时间！");
        }
        double mileage = UsedCarApi.number(r.get("mileage", ""));
        if (r.get("mileage", "").isEmpty() || mileage < 0) {
            return Reply.fail("请选择行驶里程！");
        }
        Calendar now = Calendar.getInstance();
        double years = Math.max(0, (now.get(Calendar.YEAR) - year) * 12 + now.get(Calendar.MONTH) + 1 - month) / 12.0;
        double factor = Math.pow(0.85, years) - Math.min(0.2, mileage * 0.01);
        factor *= r.get("carstatus", "1").equals("1") ? 1.0 : r.get("carstatus").equals("2") ? 0.92 : 0.8;
        factor *= r.get("purpose", "1").equals("1") ? 1.0 : 0.9;
        double newPrice = UsedCarApi.number(Store.str(type, "price"));
        double personal = Math.max(0.1, newPrice * Math.max(0.05, factor));
        JsonArray result = new JsonArray();
        result.add(price(personal * 0.9));
        result.add(price(personal));
        result.add(price(personal * 1.08));
        JsonArray byYear = new JsonArray();
        for (int i = 1; i <= 5; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("year", String.valueOf(now.get(Calendar.YEAR) + i));
            d.addProperty("price", price(personal * Math.pow(0.85, i)));
            byYear.add(d);
        }
        JsonArray byArea = new JsonArray();
        for (int i = 0; i < AREAS.length; i++) {
            JsonObject area = Store.find("areas", "areaId", AREAS[i]);
            if (area == null) {
                continue;
            }
            JsonObject d = new JsonObject();
            d.addProperty("area", Store.str(area, "areaName"));
            d.addProperty("price", price(personal * (AREAS[i].equals(r.get("city")) ? 1.0 : 1.0 + 0.02 * (i + 1))));
            byArea.add(d);
        }
        JsonObject data = new JsonObject();
        data.add("est_price_result", result);
        data.add("est_price_year_result", byYear);
        data.add("est_price_area", byArea);
        return Reply.ok("获取成功", data);
    }

    private static String price(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static List<JsonObject> sorted(List<JsonObject> areas) {
        List<JsonObject> out = new ArrayList<>(areas);
        out.sort(Comparator.comparing((JsonObject o) -> Store.str(o, "areaId")));
        return out;
    }
}
