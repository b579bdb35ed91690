package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the app's backend: the orders (table orders, described in /work/team/orders-schema.md).
 * Other Api classes place their orders through {@link #create}.
 */
public class OrdersApi {

    /** Defaults of a goods line's fields. */
    private static final String[][] LINE_DEFAULTS = {{"goodsId", ""}, {"goodsName", ""}, {"goodsPrice", "0.00"},
            {"marketPrice", "0.00"}, {"goodsNums", "1"}, {"goodsThums", ""}, {"goodsAttrId", "0"}, {"goodsType", "1"},
            {"needIntegral", "0"}, {"vipGrade", "0"}, {"goodsCatId3", ""}, {"manHoursPrice", ""}, {"tempName", ""},
            {"tempNames", ""}};

    static void register() {
    }

    /**
     * Places an unpaid order (orderStatus "-2") for the user and puts it in the table. totalMoney is
     * the goods sum; realTotalMoney and needPay start equal to it. Missing goods line fields get their
     * defaults. The receiver is the user's default address, if any.
     */
    public static JsonObject create(JsonObject user, String shopId, String shopName, JsonArray goodsLines,
                                    double totalMoney, String orderFrom, String orderunique) {
        String orderId = Store.newId("orders", "orderId");
        JsonObject o = new JsonObject();
        o.addProperty("orderId", orderId);
        o.addProperty("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + orderId);
        o.addProperty("orderunique", orderunique);
        o.addProperty("userId", Store.str(user, "userId"));
        o.addProperty("shopId", shopId);
        o.addProperty("shopName", shopName);
        o.addProperty("orderFrom", orderFrom);
        o.addProperty("orderStatus", "-2");
        o.addProperty("isAppraises", "0");
        o.addProperty("isReceivePT", "0");
        o.addProperty("isRefund", "0");
        o.addProperty("statusBeforeRefund", "");
        o.addProperty("isInvoice", 0);
        o.addProperty("canInvoice", 0);
        o.addProperty("shopCanInvoice", 0);
        o.addProperty("invoiceId", "");
        o.addProperty("invoiceType", "");
        o.addProperty("totalMoney", money(totalMoney));
        o.addProperty("deliverMoney", "0.00");
        o.addProperty("couponId", "0");
        o.addProperty("couponMoney", "0.00");
        o.addProperty("couponPTId", "0");
        o.addProperty("couponMoneyPT", "0.00");
        o.addProperty("realTotalMoney", money(totalMoney));
        o.addProperty("needPay", money(totalMoney));
        o.addProperty("orderScore", "0");
        o.addProperty("backMoney", "");
        o.addProperty("payFrom", "");
        o.addProperty("tradeNo", "");
        o.addProperty("payTime", "");
        JsonObject address = defaultAddress(user);
        o.addProperty("addressId", address == null ? "" : Store.str(address, "addressId"));
        o.addProperty("userName", address == null ? Store.str(user, "userName") : Store.str(address, "userName"));
        o.addProperty("userPhone", address == null ? Store.str(user, "userPhone") : Store.str(address, "userPhone"));
        o.addProperty("userAddress", address == null ? "" : Store.str(address, "areaName") + Store.str(address, "address"));
        o.addProperty("isself", "0");
        o.addProperty("remarks", "");
        o.addProperty("createTime", UsersApi.now());
        o.addProperty("receiveTime", "");
        o.addProperty("deliveryTime", "");
        o.addProperty("expressName", "");
        o.addProperty("expressNo", "");
        JsonArray goods = new JsonArray();
        for (JsonElement e : goodsLines) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            for (String[] d : LINE_DEFAULTS) {
                if (!line.has(d[0]) || line.get(d[0]).isJsonNull()) {
                    line.addProperty(d[0], d[1]);
                }
            }
            goods.add(line);
        }
        o.add("goods", goods);
        Store.list("orders").add(o);
        return o;
    }

    /** A fresh orderunique, shared by the orders of one checkout. */
    public static String newUnique() {
        return "U" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "_" + Store.newId("orders", "orderId");
    }

    /**
     * The top-level fields of the reply to an order placing, as AddOrderBean reads them:
     * orderunique, orderIds [int], needPay (number). Answer with Reply.okTop(msg, it).
     */
    public static JsonObject addOrderReply(List<JsonObject> orders) {
        JsonObject out = new JsonObject();
        JsonArray ids = new JsonArray();
        double needPay = 0;
        for (JsonObject o : orders) {
            ids.add(Integer.parseInt(Store.str(o, "orderId")));
            needPay += Double.parseDouble(Store.str(o, "needPay"));
        }
        out.addProperty("orderunique", orders.isEmpty() ? "" : Store.str(orders.get(0), "orderunique"));
        out.add("orderIds", ids);
        out.addProperty("needPay", Double.parseDouble(money(needPay)));
        return out;
    }

    /** The user's default address (table userAddress), or null. */
    static JsonObject defaultAddress(JsonObject user) {
        for (JsonObject a : Store.filter("userAddress", "userId", Store.str(user, "userId"))) {
            if (Store.str(a, "isDefault").equals("1")) {
                return a;
            }
        }
        return null;
    }

    /** Money as the app shows it, "12.50". */
    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
