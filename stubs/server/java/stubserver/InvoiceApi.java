package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend: invoice titles and invoices of orders (all c=APIUsers). Tables:
 * invoiceTitles {invoiceTitleId, userId, invoiceTitleType "0" 个人 / "1" 单位, invoiceTitleName,
 * taxpayerID, address, banks, banksID, userPhone, email, isDefault "1"/"0"}; invoices {invoiceId,
 * userId, orderId, invoiceType "0" electronic / "1" paper / "2" VAT, invoiceStatus "0" 开票中 / "1"
 * 开票成功, the title's fields, receiverName, receiverPhone, receiverAddress, invoiceTime,
 * invoiceAnnex, expressName, expressNo, deliveryTime, emails [addresses the PDF was asked for]}.
 * An order can be invoiced when done ("4") with shopCanInvoice 1 and canInvoice 1; its invoiceType
 * holds the shop's kinds ("0,1,2"); applying sets its isInvoice 1 and invoiceId.
 */
public class InvoiceApi {

    private static final String[] TITLE_FIELDS = {"invoiceTitleType", "invoiceTitleName", "taxpayerID", "address",
            "banks", "banksID", "userPhone", "email"};

    static void register() {
        StubServer.on("APIUsers", "getInvoiceTitleList", InvoiceApi::getInvoiceTitleList);
        StubServer.on("APIUsers", "setDefaultInvoiceTitle", InvoiceApi::setDefaultInvoiceTitle);
        StubServer.on("APIUsers", "delInvoiceTitle", InvoiceApi::delInvoiceTitle);
        StubServer.on("APIUsers", "addInvoiceTitle", InvoiceApi::addInvoiceTitle);
        StubServer.on("APIUsers", "editInvoiceTitle", InvoiceApi::editInvoiceTitle);
        StubServer.on("APIUsers", "getInvoiceTitleInfo", InvoiceApi::getInvoiceTitleInfo);
        StubServer.on("APIUsers", "submitInvoice", InvoiceApi::submitInvoice);
        StubServer.on("APIUsers", "getInvoiceRecordList", InvoiceApi::getInvoiceRecordList);
        StubServer.on("APIUsers", "invoiceData", InvoiceApi::invoiceData);
        StubServer.on("APIUsers", "downloadInvoice", InvoiceApi::downloadInvoice);
        StubServer.on("APIUsers", "checkLogistics", InvoiceApi::checkLogistics);
    }

    // ---- titles

    /** {tokenId} -> data [{invoiceTitleId, invoiceTitleType, invoiceTitleName, isDefault}], default first; always status 1. */
    static String getInvoiceTitleList(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        List<JsonObject> titles = Store.filter("invoiceTitles", "userId", Store.str(u, "userId"));
        titles.sort((a, b) -> Store.str(b, "isDefault").compareTo(Store.str(a, "isDefault")));
        JsonArray data = new JsonArray();
        for (JsonObject t : titles) {
            JsonObject row = new JsonObject();
            UsersApi.copy(t, row, "invoiceTitleId", "invoiceTitleType", "invoiceTitleName", "isDefault");
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** {tokenId, invoiceTitleId} -> "" "设置成功" (the only default) | "发票抬头不存在". */
    static String setDefaultInvoiceTitle(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject t = ownTitle(u, r.get("invoiceTitleId"));
        if (t == null) {
            return Reply.fail("发票抬头不存在");
        }
        makeDefault(u, t);
        return Reply.ok("设置成功", "");
    }

    /** {tokenId, invoiceTitleId} -> "" "删除成功" | "发票抬头不存在". */
    static String delInvoiceTitle(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject t = ownTitle(u, r.get("invoiceTitleId"));
        if (t == null) {
            return Reply.fail("发票抬头不存在");
        }
        Store.list("invoiceTitles").remove(t);
        return Reply.ok("删除成功", "");
    }

    /**
     * {tokenId, invoiceTitleType, invoiceTitleName, userPhone, email, taxpayerID, address, banks,
     * banksID, isDefault} -> "" "添加成功" | the title checks.
     */
    static String addInvoiceTitle(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        String error = titleError(r);
        if (error != null) {
            return Reply.fail(error);
        }
        JsonObject t = new JsonObject();
        t.addProperty("invoiceTitleId", Store.newId("invoiceTitles", "invoiceTitleId"));
        t.addProperty("userId", Store.str(u, "userId"));
        fill(t, r);
        t.addProperty("isDefault", "0");
        Store.list("invoiceTitles").add(t);
        if (r.get("isDefault", "0").equals("1")) {
            makeDefault(u, t);
        }
        return Reply.ok("添加成功", "");
    }

    /** {tokenId, invoiceTitleId, the add fields} -> "" "修改成功" | "发票抬头不存在" | the title checks. */
    static String editInvoiceTitle(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject t = ownTitle(u, r.get("invoiceTitleId"));
        if (t == null) {
            return Reply.fail("发票抬头不存在");
        }
        String error = titleError(r);
        if (error != null) {
            return Reply.fail(error);
        }
        fill(t, r);
        return Reply.ok("修改成功", "");
    }

    /**
     * {tokenId, invoiceTitleId} -> data {invoiceTitleInfo {invoiceTitleId, invoiceTitleType,
     * invoiceTitleName, taxpayerID, address, banks, banksID, userPhone, email}, address {addressId,
     * receiverName, receiverPhone, receiverAddress} (the user's default address; {} when none)} |
     * "发票抬头不存在".
     */
    static String getInvoiceTitleInfo(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject t = ownTitle(u, r.get("invoiceTitleId"));
        if (t == null) {
            return Reply.fail("发票抬头不存在");
        }
        JsonObject info = new JsonObject();
        info.addProperty("invoiceTitleId", Store.str(t, "invoiceTitleId"));
        UsersApi.copy(t, info, TITLE_FIELDS);
        JsonObject address = new JsonObject();
        JsonObject a = OrdersApi.defaultAddress(u);
        if (a != null) {
            address.addProperty("addressId", Store.str(a, "addressId"));
            address.addProperty("receiverName", Store.str(a, "userName"));
            address.addProperty("receiverPhone", Store.str(a, "userPhone"));
            address.addProperty("receiverAddress", Store.str(a, "areaName") + Store.str(a, "address"));
        }
        JsonObject data = new JsonObject();
        data.add("invoiceTitleInfo", info);
        data.add("address", address);
        return Reply.ok(data);
    }

    private static String titleError(Request r) {
        String type = r.get("invoiceTitleType", "");
        if (!type.equals("0") && !type.equals("1")) {
            return "请选择抬头类型";
        }
        if (r.get("invoiceTitleName", "").trim().isEmpty()) {
            return "请输入发票抬头";
        }
        if (type.equals("1") && r.get("taxpayerID", "").trim().isEmpty()) {
            return "请输入纳税人识别号";
        }
        if (!UsersApi.isPhone(r.get("userPhone", ""))) {
            return "请输入正确的手机号";
        }
        if (!r.get("email", "").isEmpty() && !isEmail(r.get("email"))) {
            return "邮箱格式不正确";
        }
        return null;
    }

    private static void fill(JsonObject t, Request r) {
        for (String k : TITLE_FIELDS) {
            t.addProperty(k, r.get(k, "").trim());
        }
        if (Store.str(t, "invoiceTitleType").equals("0")) {
            for (String k : new String[]{"taxpayerID", "address", "banks", "banksID"}) {
                t.addProperty(k, "");
            }
        }
    }

    private static void makeDefault(JsonObject u, JsonObject t) {
        for (JsonObject other : Store.filter("invoiceTitles", "userId", Store.str(u, "userId"))) {
            other.addProperty("isDefault", "0");
        }
        t.addProperty("isDefault", "1");
    }

    private static JsonObject ownTitle(JsonObject u, String id) {
        JsonObject t = Store.find("invoiceTitles", "invoiceTitleId", id);
        return t != null && Store.str(t, "userId").equals(Store.str(u, "userId")) ? t : null;
    }

    // ---- invoices

    /**
     * {tokenId, orderId, invoiceTitleId, invoiceType "0"/"1"/"2", invoiceTitleType,
     * invoiceTitleName, userPhone, email (electronic), receiverName/Phone/Address (paper),
     * taxpayerID, address, banks, banksID} -> "" "申请成功": an invoice "开票中"; the order gets
     * isInvoice 1 and its invoiceId.
     */
    static String submitInvoice(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject o = OrdersApi.own(u, r.get("orderId"));
        if (o == null) {
            return Reply.fail("该订单不存在");
        }
        if (!Store.str(o, "orderStatus").equals("4") || o.get("shopCanInvoice").getAsInt() != 1
                || o.get("canInvoice").getAsInt() != 1) {
            return Reply.fail("该订单不能申请开票");
        }
        if (o.get("isInvoice").getAsInt() == 1) {
            return Reply.fail("该订单已申请过发票");
        }
        String type = r.get("invoiceType", "");
        if (type.isEmpty() || !Store.str(o, "invoiceType").contains(type)) {
            return Reply.fail("该店铺暂不支持该类型发票");
        }
        JsonObject t = ownTitle(u, r.get("invoiceTitleId"));
        if (t == null) {
            return Reply.fail("请选择发票抬头");
        }
        if (type.equals("2") && !Store.str(t, "invoiceTitleType").equals("1")) {
            return Reply.fail("只有单位能开增值税发票！");
        }
        if (type.equals("0") && !isEmail(r.get("email", ""))) {
            return Reply.fail("请输入正确的邮箱");
        }
        if (!UsersApi.isPhone(r.get("userPhone", ""))) {
            return Reply.fail("电话号码不正确");
        }
        if (!type.equals("0") && (r.get("receiverName", "").isEmpty() || r.get("receiverPhone", "").isEmpty()
                || r.get("receiverAddress", "").isEmpty())) {
            return Reply.fail("请选择地址！");
        }
        JsonObject inv = new JsonObject();
        inv.addProperty("invoiceId", Store.newId("invoices", "invoiceId"));
        inv.addProperty("userId", Store.str(u, "userId"));
        inv.addProperty("orderId", Store.str(o, "orderId"));
        inv.addProperty("invoiceType", type);
        inv.addProperty("invoiceStatus", "0");
        inv.addProperty("invoiceTitleId", Store.str(t, "invoiceTitleId"));
        inv.addProperty("invoiceTitleType", Store.str(t, "invoiceTitleType"));
        inv.addProperty("invoiceTitleName", r.get("invoiceTitleName", Store.str(t, "invoiceTitleName")));
        for (String k : new String[]{"taxpayerID", "address", "banks", "banksID"}) {
            inv.addProperty(k, Store.str(t, "invoiceTitleType").equals("1") ? r.get(k, "") : "");
        }
        inv.addProperty("userPhone", r.get("userPhone"));
        inv.addProperty("email", type.equals("0") ? r.get("email") : "");
        for (String k : new String[]{"receiverName", "receiverPhone", "receiverAddress"}) {
            inv.addProperty(k, type.equals("0") ? "" : r.get(k));
        }
        inv.addProperty("invoiceTime", UsersApi.now());
        for (String k : new String[]{"invoiceAnnex", "expressName", "expressNo", "deliveryTime"}) {
            inv.addProperty(k, "");
        }
        Store.list("invoices").add(inv);
        o.addProperty("isInvoice", 1);
        o.addProperty("invoiceId", Store.str(inv, "invoiceId"));
        return Reply.ok("申请成功", "");
    }

    /**
     * {tokenId} -> data {invoiceCount, invoiceRecordList [{invoiceId, invoiceType, invoiceStatus,
     * invoiceTime, invoiceTitleName, shopName, orderMoney}]}, newest first; always status 1.
     */
    static String getInvoiceRecordList(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject inv : Store.filter("invoices", "userId", Store.str(u, "userId"))) {
            JsonObject o = Store.find("orders", "orderId", Store.str(inv, "orderId"));
            JsonObject row = new JsonObject();
            UsersApi.copy(inv, row, "invoiceId", "invoiceType", "invoiceStatus", "invoiceTime", "invoiceTitleName");
            row.addProperty("shopName", o == null ? "" : Store.str(o, "shopName"));
            row.addProperty("orderMoney", o == null ? "" : Store.str(o, "realTotalMoney"));
            row.addProperty("createTime", Store.str(inv, "invoiceTime"));
            rows.add(row);
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : WalletApi.newestFirst(rows, "", "")) {
            row.remove("createTime");
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("invoiceCount", String.valueOf(list.size()));
        data.add("invoiceRecordList", list);
        return Reply.ok(data);
    }

    /**
     * {tokenId, invoiceId} -> data {invoiceInfo {invoiceId, orderId, orderNo, orderMoney,
     * invoiceType, invoiceStatus, invoiceTime, invoiceTitleType, invoiceTitleName, taxpayerID,
     * address, banks, banksID, userPhone, email, receiverName, receiverPhone, receiverAddress,
     * invoiceAnnex}} | "发票不存在".
     */
    static String invoiceData(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject inv = ownInvoice(u, r.get("invoiceId"));
        if (inv == null) {
            return Reply.fail("发票不存在");
        }
        JsonObject o = Store.find("orders", "orderId", Store.str(inv, "orderId"));
        JsonObject info = new JsonObject();
        UsersApi.copy(inv, info, "invoiceId", "orderId", "invoiceType", "invoiceStatus", "invoiceTime", "invoiceTitleType",
                "invoiceTitleName", "taxpayerID", "address", "banks", "banksID", "userPhone", "email", "receiverName",
                "receiverPhone", "receiverAddress");
        // InvoiceActivity's WebView loads the attachment as given, so it goes out as a full URL.
        info.addProperty("invoiceAnnex", FindApi.link(r, Store.str(inv, "invoiceAnnex")));
        info.addProperty("orderNo", o == null ? "" : Store.str(o, "orderNo"));
        info.addProperty("orderMoney", o == null ? "" : Store.str(o, "realTotalMoney"));
        JsonObject data = new JsonObject();
        data.add("invoiceInfo", info);
        return Reply.ok(data);
    }

    /**
     * {tokenId, invoiceId, email}: the issued electronic invoice's PDF to be mailed (kept in its
     * emails). -> "" "提交成功" | "邮箱格式不正确" | "发票不存在" | "发票尚未开具".
     */
    static String downloadInvoice(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        if (!isEmail(r.get("email", ""))) {
            return Reply.fail("邮箱格式不正确");
        }
        JsonObject inv = ownInvoice(u, r.get("invoiceId"));
        if (inv == null || !Store.str(inv, "invoiceType").equals("0")) {
            return Reply.fail("发票不存在");
        }
        if (!Store.str(inv, "invoiceStatus").equals("1")) {
            return Reply.fail("发票尚未开具");
        }
        if (!inv.has("emails")) {
            inv.add("emails", new JsonArray());
        }
        inv.getAsJsonArray("emails").add(r.get("email"));
        return Reply.ok("提交成功", "");
    }

    /**
     * {tokenId, invoiceId} of a sent paper invoice -> data {data {expressNo, expressName}, result
     * {showapi_res_body {status, tel, data [{context, time}]}}} | "暂无物流信息".
     */
    static String checkLogistics(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject inv = ownInvoice(u, r.get("invoiceId"));
        if (inv == null || Store.str(inv, "expressNo").isEmpty()) {
            return Reply.fail("暂无物流信息");
        }
        JsonObject data = tracking(inv, "车帮养发票中心");
        JsonObject express = new JsonObject();
        UsersApi.copy(inv, express, "expressNo", "expressName");
        data.add("data", express);
        return Reply.ok(data);
    }

    /**
     * {result {showapi_res_body {status (2 在途中, 4 已签收), tel, data [{context, time}] newest
     * first}}} made up from a parcel's deliveryTime, receiveTime and receiver.
     */
    static JsonObject tracking(JsonObject parcel, String sender) {
        String received = Store.str(parcel, "receiveTime");
        String sent = Store.str(parcel, "deliveryTime");
        JsonArray steps = new JsonArray();
        if (!received.isEmpty()) {
            steps.add(step("已签收，签收人：" + Store.str(parcel, parcel.has("receiverName") ? "receiverName" : "userName"),
                    received));
        }
        steps.add(step("快件已到达【西安雁塔营业点】，正在派送", sent));
        steps.add(step("【西安转运中心】已收件", sent));
        steps.add(step(sender + " 已发货", sent));
        JsonObject body = new JsonObject();
        body.addProperty("status", received.isEmpty() ? 2 : 4);
        body.addProperty("tel", "95338");
        body.add("data", steps);
        JsonObject result = new JsonObject();
        result.add("showapi_res_body", body);
        JsonObject out = new JsonObject();
        out.add("result", result);
        return out;
    }

    private static JsonObject step(String context, String time) {
        JsonObject s = new JsonObject();
        s.addProperty("context", context);
        s.addProperty("time", time);
        return s;
    }

    private static JsonObject ownInvoice(JsonObject u, String id) {
        JsonObject inv = Store.find("invoices", "invoiceId", id);
        return inv != null && Store.str(inv, "userId").equals(Store.str(u, "userId")) ? inv : null;
    }

    /** The app's Utils.isEmail pattern. */
    static boolean isEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }
}
