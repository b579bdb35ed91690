package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app's backend: used cars (table usedCars) and discounted new cars (table
 * cheapNewCars) with their lists, filters, details and configuration pages, the time a user spent
 * on a car (table browseTimes), and the deposit order of a discounted car (an order of the orders
 * table, orderFrom "7", payable like any other). The selling shops are the shops table's; their car
 * sales phones (usedCarTel, specialCarTel) are in table carShops.
 */
public class UsedCarApi {

    /** The filter fields of the list request; each is a car's attribute of the same name. */
    private static final String[] CAT_IDS = {"catIdCarType", "catIdES", "catIdSeating", "catIdColor", "catIdGearbox",
            "catIdFuelType"};

    static void register() {
        StubServer.on("APIUsedCar", "getUsedCarList", r -> list(r, "usedCars", "usedcarId", "usedcarThums"));
        StubServer.on("APIUsedCar", "cheapNewCarList", r -> list(r, "cheapNewCars", "cheapNewCarId", "cheapNewCarThums"));
        StubServer.on("APIUsedCar", "filterUsedCar", UsedCarApi::filterUsedCar);
        StubServer.on("APIUsedCar", "getUsedCarInfo", UsedCarApi::getUsedCarInfo);
        StubServer.on("APIUsedCar", "getCheapNewCarInfo", UsedCarApi::getCheapNewCarInfo);
        StubServer.on("APIUsedCar", "addBrowseTime", UsedCarApi::addBrowseTime);
        StubServer.on("APIUsedCar", "getUsedCarConfig", UsedCarApi::getUsedCarConfig);
        StubServer.on("APIUsedCar", "confirmNewCarOrder", UsedCarApi::confirmNewCarOrder);
        StubServer.on("APIUsedCar", "addNewCarOrder", UsedCarApi::addNewCarOrder);
        StubServer.on("WeChatAPPUsedCar", "getConfig", r -> configPage(Store.find("usedCars", "usedcarId", r.get("usedcarId"))));
        StubServer.on("WeChatAPPUsedCar", "getCheapNewCarConfig",
                r -> configPage(Store.find("cheapNewCars", "cheapNewCarId", r.get("cheapNewCarId"))));
    }

    /**
     * A page of used cars or discounted cars: data {currPage, totalPage, root [...]} after the
     * search (usedcarName), brand (carBrand = brandId), price (prices "a_b" in 万, either order),
     * car age (carAge: at most so many years), displacement (at most, in L), attribute (catId...)
     * and area (areaId2) filters, ordered by sequence.
     */
    static String list(Request r, String table, String idKey, String thumsKey) {
        List<JsonObject> cars = new ArrayList<>();
        for (JsonElement e : Store.list(table)) {
            JsonObject car = e.getAsJsonObject();
            if (matches(car, r)) {
                cars.add(car);
            }
        }
        cars.sort(order(r.get("sequence", "1"), idKey));
        if (cars.isEmpty()) {
            return Reply.fail("暂无符合条件的车辆");
        }
        int pageSize = r.pageSize(10);
        int page = r.currPage();
        int totalPage = Store.totalPage(cars.size(), pageSize);
        if (page > totalPage) {
            return Reply.fail("没有更多了");
        }
        JsonArray root = new JsonArray();
        for (JsonElement e : Store.page(cars, page, pageSize)) {
            JsonObject car = e.getAsJsonObject();
            JsonObject d = new JsonObject();
            UsersApi.copy(car, d, idKey, "brandName", "serieName", "modelName", "yearsTypeName", "mileage", "changeTheNum",
                    "shopPrice", thumsKey);
            d.addProperty("shopAddress", Store.str(shop(car), "shopAddress"));
            root.add(d);
        }
        JsonObject data = new JsonObject();
        data.addProperty("currPage", page);
        data.addProperty("totalPage", totalPage);
        data.add("root", root);
        return Reply.ok("获取成功", data);
    }

    private static boolean matches(JsonObject car, Request r) {
        String area = r.get("areaId2", "null");
        if (!area.equals("null") && !area.equals(Store.str(car, "areaId2"))) {
            return false;
        }
        String name = r.get("usedcarName", "");
        String fullName = Store.str(car, "brandName") + Store.str(car, "serieName") + Store.str(car, "modelName")
                + Store.str(car, "yearsTypeName");
        if (!name.isEmpty() && !fullName.contains(name.replace(" ", ""))) {
            return false;
        }
        String brand = r.get("carBrand", "");
        if (!brand.isEmpty() && !brand.equals(Store.str(car, "brandId"))) {
            return false;
        }
        String prices = r.get("prices", "");
        if (prices.contains("_")) {
            String[] p = prices.split("_");
            double a = number(p[0]);
            double b = p.length > 1 ? number(p[1]) : 0;
            double price = number(Store.str(car, "shopPrice"));
            if (price < Math.min(a, b) || price > Math.max(a, b)) {
                return false;
            }
        }
        int carAge = r.getInt("carAge", 0);
        if (carAge > 0 && age(car) > carAge) {
            return false;
        }
        double displacement = number(r.get("displacement", "0"));
        if (displacement > 0 && number(Store.str(car, "displacement")) > displacement) {
            return false;
        }
        for (String cat : CAT_IDS) {
            String want = r.get(cat, "");
            if (!want.isEmpty() && !want.equals("null") && !want.equals(Store.str(car, cat))) {
                return false;
            }
        }
        return true;
    }

    /** The order of sequence: 2 price up, 3 price down, 4 newest registration, 5 least mileage, else by id. */
    private static Comparator<JsonObject> order(String sequence, String idKey) {
        Comparator<JsonObject> byId = Comparator.comparing(o -> number(Store.str(o, idKey)));
        switch (sequence) {
            case "2":
                return Comparator.comparing((JsonObject o) -> number(Store.str(o, "shopPrice"))).thenComparing(byId);
            case "3":
                return Comparator.comparing((JsonObject o) -> -number(Store.str(o, "shopPrice"))).thenComparing(byId);
            case "4":
                return Comparator.comparing((JsonObject o) -> Store.str(o, "registrationTime")).reversed().thenComparing(byId);
            case "5":
                return Comparator.comparing((JsonObject o) -> number(Store.str(o, "mileage"))).thenComparing(byId);
            default:
                return byId;
        }
    }

    /** The sort orders, price ranges and attribute groups of the filter popups. */
    static String filterUsedCar(Request r) {
        return Reply.ok("获取成功", Store.obj("usedCarFilter"));
    }

    static String getUsedCarInfo(Request r) {
        JsonObject car = Store.find("usedCars", "usedcarId", r.get("usedcarId"));
        if (car == null) {
            return Reply.fail("该车辆不存在");
        }
        JsonObject d = car.deepCopy();
        d.remove("areaId2");
        addShop(car, d);
        return Reply.ok("获取成功", d);
    }

    static String getCheapNewCarInfo(Request r) {
        JsonObject car = Store.find("cheapNewCars", "cheapNewCarId", r.get("cheapNewCarId"));
        if (car == null) {
            return Reply.fail("该车辆不存在");
        }
        JsonObject d = car.deepCopy();
        d.remove("areaId2");
        addShop(car, d);
        return Reply.ok("获取成功", d);
    }

    /** Records how long (bmiao, seconds) the user looked at a car. */
    static String addBrowseTime(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.newId("browseTimes", "id"));
        row.addProperty("userId", Store.str(u, "userId"));
        row.addProperty("shopId", r.get("shopId", ""));
        row.addProperty("goodsId", r.get("goodsId", ""));
        row.addProperty("bmiao", r.get("bmiao", "0"));
        row.addProperty("createTime", UsersApi.now());
        Store.list("browseTimes").add(row);
        return Reply.ok("记录成功", "");
    }

    /** The configuration of a model year (id = yearsTypeId): TOP-LEVEL result {name, price, basic{...}, ...}. */
    static String getUsedCarConfig(Request r) {
        JsonObject type = Store.find("carYearsTypes", "yearsTypeId", r.get("id"));
        if (type == null) {
            return Reply.fail("暂无配置信息");
        }
        JsonObject serie = Store.find("carSeries", "serieId", Store.str(type, "serieId"));
        JsonObject result = new JsonObject();
        result.addProperty("name", Store.str(serie, "serieName") + " " + Store.str(type, "yearsTypeName"));
        result.addProperty("price", Store.str(type, "price") + "万");
        result.addProperty("sizetype", "紧凑型车");
        result.addProperty("salestate", "在售");
        result.addProperty("productionstate", "在产");
        JsonObject basic = new JsonObject();
        basic.addProperty("price", Store.str(type, "price") + "万");
        basic.addProperty("saleprice", Store.str(type, "price") + "万");
        basic.addProperty("displacement", Store.str(type, "displacement"));
        result.add("basic", basic);
        for (String section : new String[]{"actualtest", "aircondrefrigerator", "entcom", "seat", "internalconfig",
                "light", "doormirror", "drivingauxiliary", "wheel", "safe", "chassisbrake", "gearbox", "engine", "body"}) {
            result.add(section, new JsonObject());
        }
        JsonObject out = new JsonObject();
        out.add("result", result);
        return Reply.okTop("获取成功", out);
    }

    /** The deposit order form of a discounted car: data {shopName, shopAddress, brandName, ..., subscription}. */
    static String confirmNewCarOrder(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject car = Store.find("cheapNewCars", "cheapNewCarId", r.get("cheapNewCarId"));
        if (car == null) {
            return Reply.fail("该车辆不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("shopName", Store.str(shop(car), "shopName"));
        d.addProperty("shopAddress", Store.str(shop(car), "shopAddress"));
        UsersApi.copy(car, d, "brandName", "serieName", "modelName", "yearsTypeName", "subscription", "cheapNewCarThums");
        return Reply.ok("获取成功", d);
    }

    /**
     * Places the deposit order (the subscription) of a discounted car for userName/userPhone and
     * takes one car from its stock. TOP-LEVEL {orderunique, orderIds, needPay} for PayActivity.
     */
    static String addNewCarOrder(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject car = Store.find("cheapNewCars", "cheapNewCarId", r.get("cheapNewCarId"));
        if (car == null) {
            return Reply.fail("该车辆不存在");
        }
        String userName = r.get("userName", "").trim();
        String userPhone = r.get("userPhone", "").trim();
        if (userName.isEmpty()) {
            return Reply.fail("请填写真实姓名");
        }
        if (!UsersApi.isPhone(userPhone)) {
            return Reply.fail("请填写正确的手机号");
        }
        int stock = (int) number(Store.str(car, "carStock"));
        if (stock <= 0) {
            return Reply.fail("暂无库存");
        }
        JsonObject line = new JsonObject();
        line.addProperty("goodsId", Store.str(car, "cheapNewCarId"));
        line.addProperty("goodsName", Store.str(car, "brandName") + " " + Store.str(car, "serieName") + " "
                + Store.str(car, "modelName") + " " + Store.str(car, "yearsTypeName") + " 定金");
        line.addProperty("goodsPrice", Store.str(car, "subscription"));
        line.addProperty("marketPrice", Store.str(car, "subscription"));
        line.addProperty("goodsNums", "1");
        line.addProperty("goodsThums", Store.str(car, "cheapNewCarThums"));
        line.addProperty("goodsType", "7");
        JsonArray lines = new JsonArray();
        lines.add(line);
        JsonObject shop = shop(car);
        JsonObject order = OrdersApi.create(u, Store.str(car, "shopId"), Store.str(shop, "shopName"), lines,
                number(Store.str(car, "subscription")), "7", OrdersApi.newUnique());
        order.addProperty("userName", userName);
        order.addProperty("userPhone", userPhone);
        order.addProperty("userAddress", Store.str(shop, "shopAddress"));
        order.addProperty("isself", "1");
        car.addProperty("carStock", String.valueOf(stock - 1));
        List<JsonObject> orders = new ArrayList<>();
        orders.add(order);
        return Reply.okTop("下单成功", OrdersApi.addOrderReply(orders));
    }

    /** The plain page ParameterActivity's WebView shows: the car's name, price and main figures. */
    static String configPage(JsonObject car) {
        if (car == null) {
            return "<html><head><meta charset=\"utf-8\"></head><body><p>暂无配置信息</p></body></html>";
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>参数配置</title></head><body>");
        html.append("<h3>").append(Store.str(car, "brandName")).append(' ').append(Store.str(car, "serieName")).append(' ')
                .append(Store.str(car, "modelName")).append(' ').append(Store.str(car, "yearsTypeName")).append("</h3>");
        html.append("<table>");
        row(html, "价格", Store.str(car, "shopPrice") + "万");
        row(html, "排量", Store.str(car, "displacement") + "L");
        JsonObject filter = Store.obj("usedCarFilter");
        for (JsonElement g : filter.getAsJsonArray("attrInfo")) {
            JsonObject group = g.getAsJsonObject();
            for (JsonElement c : group.getAsJsonArray("child")) {
                if (Store.str(c.getAsJsonObject(), "catId").equals(Store.str(car, Store.str(group, "carTypeCode")))) {
                    row(html, Store.str(group, "catName"), Store.str(c.getAsJsonObject(), "catName"));
                }
            }
        }
        html.append("</table></body></html>");
        return html.toString();
    }

    private static void row(StringBuilder html, String name, String value) {
        html.append("<tr><td>").append(name).append("</td><td>").append(value).append("</td></tr>");
    }

    /** Adds the selling shop's fields to a car's detail. */
    private static void addShop(JsonObject car, JsonObject d) {
        UsersApi.copy(shop(car), d, "shopName", "shopImg", "shopTel", "shopAddress");
        JsonObject phones = Store.find("carShops", "shopId", Store.str(car, "shopId"));
        UsersApi.copy(phones == null ? new JsonObject() : phones, d, "usedCarTel", "specialCarTel");
    }

    /** The car's selling shop (table shops), or an empty one. */
    static JsonObject shop(JsonObject car) {
        JsonObject shop = Store.find("shops", "shopId", Store.str(car, "shopId"));
        return shop == null ? new JsonObject() : shop;
    }

    /** Whole years since the car's first registration (registrationTime yyyy-MM). */
    private static int age(JsonObject car) {
        String reg = Store.str(car, "registrationTime");
        if (reg.length() < 4) {
            return 0;
        }
        return Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(reg.substring(0, 4));
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
