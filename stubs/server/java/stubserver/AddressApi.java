/*
 * Serves the user's shipping addresses from the userAddress table. Each handler first resolves the
 * logged-in user through Store.user and answers Reply.noLogin when there is none. Rows are then
 * reached only through own, which gives null for an id that belongs to another user. editAddress
 * joins the three areas' names into areaName and adds a new row when id is empty or "null".
 * makeDefault sets isDefault "1" on the one row and "0" on each of the user's other rows, so the
 * descending isDefault sort in getUserAddress puts the default first.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend: the user's shipping addresses (table userAddress, one row per
 * address: addressId, userId, userName, userPhone, areaId1..3, areaName, address, isDefault).
 * List, details, add or edit, delete, and the default one.
 */
public class AddressApi {

    static void register() {
        StubServer.on("APIPublic", "getUserAddress", AddressApi::getUserAddress);
        StubServer.on("APIPublic", "getAddressDetails", AddressApi::getAddressDetails);
        StubServer.on("APIPublic", "editAddress", AddressApi::editAddress);
        StubServer.on("APIPublic", "delAddress", AddressApi::delAddress);
        StubServer.on("APIPublic", "setDefaultAddress", AddressApi::setDefaultAddress);
    }

    /** The user's addresses, the default one first. */
    static String getUserAddress(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        List<JsonObject> all = new ArrayList<>(Store.filter("userAddress", "userId", Store.str(u, "userId")));
        if (all.isEmpty()) {
            return Reply.fail("暂无收货地址");
        }
        all.sort((a, b) -> Store.str(b, "isDefault").compareTo(Store.str(a, "isDefault")));
        JsonArray data = new JsonArray();
        for (JsonObject a : all) {
            JsonObject d = new JsonObject();
            d.addProperty("id", Store.str(a, "addressId"));
            UsersApi.copy(a, d, "userName", "userPhone", "areaName", "address", "isDefault");
            data.add(d);
        }
        return Reply.ok("获取成功", data);
    }

    static String getAddressDetails(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject a = own(u, r.get("id"));
        if (a == null) {
            return Reply.fail("该地址不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", Store.str(a, "addressId"));
        UsersApi.copy(a, d, "userName", "userPhone", "areaId1", "areaId2", "areaId3", "areaName", "address", "isDefault");
        return Reply.ok("获取成功", d);
    }

    /** Adds an address when id is empty, else edits the user's address id. */
    static String editAddress(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        String id = r.get("id", "");
        JsonObject a = null;
        if (!id.isEmpty() && !id.equals("null")) {
            a = own(u, id);
            if (a == null) {
                return Reply.fail("该地址不存在");
            }
        }
        String[] areaIds = {r.get("areaId1", ""), r.get("areaId2", ""), r.get("areaId3", "")};
        StringBuilder areaName = new StringBuilder();
        for (String areaId : areaIds) {
            JsonObject area = Store.find("areas", "areaId", areaId);
            if (area == null) {
                return Reply.fail("请完善所在地区！");
            }
            areaName.append(Store.str(area, "areaName"));
        }
        if (r.get("userName", "").trim().isEmpty() || r.get("userPhone", "").trim().isEmpty()
                || r.get("address", "").trim().isEmpty()) {
            return Reply.fail("请完善收货信息！");
        }
        if (a == null) {
            a = new JsonObject();
            a.addProperty("addressId", Store.newId("userAddress", "addressId"));
            a.addProperty("userId", Store.str(u, "userId"));
            a.addProperty("createTime", UsersApi.now());
            Store.list("userAddress").add(a);
        }
        a.addProperty("userName", r.get("userName").trim());
        a.addProperty("userPhone", r.get("userPhone").trim());
        a.addProperty("areaId1", areaIds[0]);
        a.addProperty("areaId2", areaIds[1]);
        a.addProperty("areaId3", areaIds[2]);
        a.addProperty("areaName", areaName.toString());
        a.addProperty("address", r.get("address").trim());
        if (r.get("isDefault", "0").equals("1")) {
            makeDefault(u, a);
        } else {
            a.addProperty("isDefault", "0");
        }
        return Reply.ok("保存成功", "");
    }

    static String delAddress(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject a = own(u, r.get("id"));
        if (a == null) {
            return Reply.fail("该地址不存在");
        }
        Store.list("userAddress").remove(a);
        return Reply.ok("删除成功", "");
    }

    static String setDefaultAddress(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject a = own(u, r.get("id"));
        if (a == null) {
            return Reply.fail("该地址不存在");
        }
        makeDefault(u, a);
        return Reply.ok("设置成功", "");
    }

    private static JsonObject own(JsonObject user, String addressId) {
        JsonObject a = Store.find("userAddress", "addressId", addressId);
        return a != null && Store.str(a, "userId").equals(Store.str(user, "userId")) ? a : null;
    }

    private static void makeDefault(JsonObject user, JsonObject address) {
        for (JsonObject a : Store.filter("userAddress", "userId", Store.str(user, "userId"))) {
            a.addProperty("isDefault", a == address ? "1" : "0");
        }
    }
}
