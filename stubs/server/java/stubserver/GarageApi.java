package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app's backend: the user's garage (table cars) and the car model lists the
 * garage picks from (tables carBrands, carSeries, carYearsTypes). A user's default car is the row
 * with isDefault "1"; the home tab shows it.
 */
public class GarageApi {

    /** The fields of a car the user fills in besides its model; each filled one adds 10 to num. */
    private static final String[] FILLED = {"licensePlateNumber", "mileage", "buyCarTime", "engineNum", "queryVin"};

    /** The fields editCar writes when they are sent. */
    private static final String[] FIELDS = {"brandId", "brandName", "serieName", "modelId", "modelName", "yearsTypeId",
            "yearsTypeName", "modelYear", "displacement", "price", "licensePlateNumber", "mileage", "buyCarTime",
            "engineNum", "queryVin"};

    static void register() {
        StubServer.on("APIUsers", "getUsersCarList", GarageApi::getUsersCarList);
        StubServer.on("APIUsers", "delCar", GarageApi::delCar);
        StubServer.on("APIUsers", "setDefaultCar", GarageApi::setDefaultCar);
        StubServer.on("APIUsers", "getCarInfo", GarageApi::getCarInfo);
        StubServer.on("APIUsers", "editCar", GarageApi::editCar);
        StubServer.on("APIUsersNewCarIntro", "carBrand_self", GarageApi::carBrandSelf);
        StubServer.on("APIUsersNewCarIntro", "carSeries_self", GarageApi::carSeriesSelf);
        StubServer.on("APIUsersNewCarIntro", "carYearsType_self", GarageApi::carYearsTypeSelf);
    }

    /** The user's cars in the order they were added. */
    static String getUsersCarList(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        List<JsonObject> cars = Store.filter("cars", "userId", Store.str(u, "userId"));
        if (cars.isEmpty()) {
            return Reply.fail("暂无车辆");
        }
        JsonArray data = new JsonArray();
        for (JsonObject car : cars) {
            JsonObject d = new JsonObject();
            UsersApi.copy(car, d, "carId", "brandName", "serieName", "modelName", "yearsTypeName",
                    "licensePlateNumber", "mileage", "isDefault");
            d.addProperty("num", num(car) + "%");
            data.add(d);
        }
        return Reply.ok("获取成功", data);
    }

    static String delCar(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject car = own(u, r.get("carId"));
        if (car == null) {
            return Reply.fail("该车辆不存在");
        }
        Store.list("cars").remove(car);
        List<JsonObject> left = Store.filter("cars", "userId", Store.str(u, "userId"));
        if (Store.str(car, "isDefault").equals("1") && !left.isEmpty()) {
            left.get(left.size() - 1).addProperty("isDefault", "1");
        }
        return Reply.ok("删除成功", "");
    }

    static String setDefaultCar(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject car = own(u, r.get("carId"));
        if (car == null) {
            return Reply.fail("该车辆不存在");
        }
        makeDefault(u, car);
        return Reply.ok("设置成功", "");
    }

    static String getCarInfo(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject car = own(u, r.get("carId"));
        if (car == null) {
            return Reply.fail("该车辆不存在");
        }
        JsonObject d = new JsonObject();
        UsersApi.copy(car, d, "carId");
        UsersApi.copy(car, d, FIELDS);
        UsersApi.copy(car, d, "isDefault");
        return Reply.ok("获取成功", d);
    }

    /** Adds a car when carId is empty, else edits the user's car carId; only the fields sent change. */
    static String editCar(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        String carId = r.get("carId", "null");
        JsonObject car;
        if (carId.equals("null")) {
            if (r.get("brandName", "").isEmpty() || r.get("yearsTypeName", "").isEmpty()) {
                return Reply.fail("请选择车辆！");
            }
            car = new JsonObject();
            car.addProperty("carId", Store.newId("cars", "carId"));
            car.addProperty("userId", Store.str(u, "userId"));
            for (String f : FIELDS) {
                car.addProperty(f, "");
            }
            car.addProperty("isDefault", "0");
        } else {
            car = own(u, carId);
            if (car == null) {
                return Reply.fail("该车辆不存在");
            }
        }
        JsonObject edited = car.deepCopy();
        for (String f : FIELDS) {
            String v = r.get(f);
            if (v != null && !v.equals("null")) {
                edited.addProperty(f, v.trim());
            }
        }
        if (Store.str(edited, "licensePlateNumber").length() != 7) {
            return Reply.fail("车牌号格式不正确！");
        }
        if (Store.str(edited, "buyCarTime").isEmpty()) {
            return Reply.fail("请选择购车时间！");
        }
        if (Store.str(edited, "mileage").isEmpty()) {
            return Reply.fail("请输入行驶里程");
        }
        for (String f : FIELDS) {
            car.addProperty(f, Store.str(edited, f));
        }
        car.addProperty("num", String.valueOf(num(car)));
        boolean added = carId.equals("null");
        if (added) {
            Store.list("cars").add(car);
        }
        if ("1".equals(r.get("isDefault"))) {
            makeDefault(u, car);
        } else if ("0".equals(r.get("isDefault"))) {
            car.addProperty("isDefault", "0");
        }
        return Reply.ok(added ? "添加成功" : "保存成功", "");
    }

    /** Brands for the car picker: TOP-LEVEL list [{carId, name, initial, logoThums}] by initial. */
    static String carBrandSelf(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject b : brands(null)) {
            JsonObject d = new JsonObject();
            d.addProperty("carId", Store.str(b, "brandId"));
            d.addProperty("name", Store.str(b, "brandName"));
            UsersApi.copy(b, d, "initial", "logoThums");
            list.add(d);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return Reply.okTop("获取成功", out);
    }

    /** A brand's series by factory: TOP-LEVEL list [{name (factory), list [{name (series), carId (series id)}]}]. */
    static String carSeriesSelf(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject s : Store.filter("carSeries", "brandId", r.get("brandid", ""))) {
            JsonObject group = null;
            for (int i = 0; i < list.size(); i++) {
                if (Store.str(list.get(i).getAsJsonObject(), "name").equals(Store.str(s, "factoryName"))) {
                    group = list.get(i).getAsJsonObject();
                }
            }
            if (group == null) {
                group = new JsonObject();
                group.addProperty("name", Store.str(s, "factoryName"));
                group.add("list", new JsonArray());
                list.add(group);
            }
            JsonObject d = new JsonObject();
            d.addProperty("name", Store.str(s, "serieName"));
            d.addProperty("carId", Store.str(s, "serieId"));
            group.getAsJsonArray("list").add(d);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return Reply.okTop("获取成功", out);
    }

    /**
     * A series' models by model year: TOP-LEVEL list [{carId, name, year, displacement, price}];
     * list null when the series has none (the app then says 暂无此车).
     */
    static String carYearsTypeSelf(Request r) {
        List<JsonObject> types = new ArrayList<>(Store.filter("carYearsTypes", "serieId", r.get("seriesid", "")));
        JsonObject out = new JsonObject();
        if (types.isEmpty()) {
            out.add("list", JsonNull.INSTANCE);
            return Reply.okTop("暂无此车", out);
        }
        types.sort(Comparator.comparing((JsonObject o) -> Store.str(o, "modelYear")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject t : types) {
            JsonObject d = new JsonObject();
            d.addProperty("carId", Store.str(t, "yearsTypeId"));
            d.addProperty("name", Store.str(t, "yearsTypeName"));
            d.addProperty("year", Store.str(t, "modelYear"));
            UsersApi.copy(t, d, "displacement", "price");
            list.add(d);
        }
        out.add("list", list);
        return Reply.okTop("获取成功", out);
    }

    /** The brands (all, or those of a vehicle kind), ordered by initial, then id. */
    static List<JsonObject> brands(String vehicle) {
        List<JsonObject> all = new ArrayList<>();
        for (int i = 0; i < Store.list("carBrands").size(); i++) {
            JsonObject b = Store.list("carBrands").get(i).getAsJsonObject();
            if (vehicle == null || vehicle.equals(Store.str(b, "vehicle"))) {
                all.add(b);
            }
        }
        all.sort(Comparator.comparing((JsonObject o) -> Store.str(o, "initial"))
                .thenComparing(o -> Integer.parseInt(Store.str(o, "brandId"))));
        return all;
    }

    /** The information level: 50 for the model, 10 for each filled field. */
    private static int num(JsonObject car) {
        int n = 50;
        for (String f : FILLED) {
            if (!Store.str(car, f).isEmpty()) {
                n += 10;
            }
        }
        return n;
    }

    private static void makeDefault(JsonObject u, JsonObject car) {
        for (JsonObject c : Store.filter("cars", "userId", Store.str(u, "userId"))) {
            c.addProperty("isDefault", c == car ? "1" : "0");
        }
    }

    private static JsonObject own(JsonObject u, String carId) {
        JsonObject car = Store.find("cars", "carId", carId);
        return car != null && Store.str(car, "userId").equals(Store.str(u, "userId")) ? car : null;
    }
}
