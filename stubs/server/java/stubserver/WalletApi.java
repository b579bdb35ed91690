/*
 * Serves wallet and bank-card requests over the shared Store tables, with register binding each
 * controller and action pair to a handler. Every handler except getBanksList first looks up the
 * caller with Store.user and answers noLogin when that gives null. A withdrawal checks the amount
 * against the balance and the configured limits, lowers userMoney and then appends a waiting row
 * to withdrawals. The money history is rebuilt on each call from moneyRecords, balance-paid orders
 * and withdrawals, and the cashback history from cashBackRecords and matching orders. Both are
 * then filtered by type, sorted newest first by the createTime string and paged.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app's backend: the wallet (c=APIWallet: withdrawal to a bank card, money,
 * withdrawal and cashback records) and the bank cards (c=APIPublic). Tables: banks {bankId,
 * bankName, bankIcon, bankPic}; bankCards {id, userId, bankId, accUser, accNo, areaId2,
 * createTime}; withdrawals {cashId, userId, bankCardId, bankName, accNo (last 4 digits), money,
 * cashSatus "0" waiting / "1" done, createTime}; moneyRecords {id, userId, moneyType "1" in / "0"
 * out, money, moneyRemark, createTime}; cashBackRecords {id, userId, cashBackType "1" in / "2"
 * out, moneys, dataRemarks, createTime}. The money records also show the orders paid from the
 * balance and the withdrawals; the cashback records the orders paid from the cashback and the
 * cashback received on orders.
 */
public class WalletApi {

    static void register() {
        StubServer.on("APIWallet", "wallet", WalletApi::wallet);
        StubServer.on("APIWallet", "getMoneyRecord", WalletApi::getMoneyRecord);
        StubServer.on("APIWallet", "getWithdrawalRecord", WalletApi::getWithdrawalRecord);
        StubServer.on("APIWallet", "getWithdrawalRecordDetails", WalletApi::getWithdrawalRecordDetails);
        StubServer.on("APIWallet", "cashBackRecord", WalletApi::cashBackRecord);
        StubServer.on("APIPublic", "bankCardList", WalletApi::bankCardList);
        StubServer.on("APIPublic", "addBankCard", WalletApi::addBankCard);
        StubServer.on("APIPublic", "delBankCard", WalletApi::delBankCard);
        StubServer.on("APIPublic", "getBanksList", WalletApi::getBanksList);
    }

    /**
     * A withdrawal {tokenId, id (bank card), walletMoney}: the balance drops by the amount and a
     * waiting withdrawal is kept. The payment password is checked before by verifyPayPwd.
     */
    static String wallet(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        double money;
        try {
            money = Double.parseDouble(r.get("walletMoney", ""));
        } catch (NumberFormatException e) {
            return Reply.fail("请填写提现金额！");
        }
        if (money <= 0) {
            return Reply.fail("请填写提现金额！");
        }
        JsonObject card = ownCard(u, r.get("id"));
        if (card == null) {
            return Reply.fail("请选择提现到账银行卡！");
        }
        JsonObject config = Store.obj("config");
        if (money > Double.parseDouble(Store.str(u, "userMoney"))) {
            return Reply.fail("提现金额不足！");
        }
        if (money > Double.parseDouble(Store.str(config, "cashEndMoney"))) {
            return Reply.fail("最高提现金额为" + Store.str(config, "cashEndMoney") + "元");
        }
        if (money < Double.parseDouble(Store.str(config, "cashStartMoney"))) {
            return Reply.fail("最低提现金额为" + Store.str(config, "cashStartMoney") + "元");
        }
        OrdersApi.addMoney(u, "userMoney", -money);
        JsonObject w = new JsonObject();
        w.addProperty("cashId", Store.newId("withdrawals", "cashId"));
        w.addProperty("userId", Store.str(u, "userId"));
        w.addProperty("bankCardId", Store.str(card, "id"));
        w.addProperty("bankName", Store.str(bank(card), "bankName"));
        w.addProperty("accNo", last4(Store.str(card, "accNo")));
        w.addProperty("money", OrdersApi.money(money));
        w.addProperty("cashSatus", "0");
        w.addProperty("createTime", UsersApi.now());
        Store.list("withdrawals").add(w);
        return Reply.ok("提现申请已提交", "");
    }

    /**
     * {tokenId, moneyType "2" all / "1" in / "0" out, currPage, pageSize (10)} -> data {currPage,
     * totalPage, root [{moneyRemark, moneyType, money, createTime}]}, newest first.
     */
    static String getMoneyRecord(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        String userId = Store.str(u, "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : Store.filter("moneyRecords", "userId", userId)) {
            rows.add(moneyRow(Store.str(m, "moneyType"), Store.str(m, "money"), Store.str(m, "moneyRemark"),
                    Store.str(m, "createTime")));
        }
        for (JsonObject o : Store.filter("orders", "userId", userId)) {
            if (Store.str(o, "payFrom").equals("3") && !Store.str(o, "payTime").isEmpty()) {
                rows.add(moneyRow("0", Store.str(o, "realTotalMoney"), "订单支付：" + Store.str(o, "orderNo"),
                        Store.str(o, "payTime")));
            }
        }
        for (JsonObject w : Store.filter("withdrawals", "userId", userId)) {
            rows.add(moneyRow("0", Store.str(w, "money"), "余额提现", Store.str(w, "createTime")));
        }
        String type = r.get("moneyType", "2");
        return Reply.ok(FavoritesApi.page(newestFirst(rows, "moneyType", type.equals("2") ? "" : type),
                r.currPage(), r.pageSize(10)));
    }

    private static JsonObject moneyRow(String type, String money, String remark, String time) {
        JsonObject row = new JsonObject();
        row.addProperty("moneyRemark", remark);
        row.addProperty("moneyType", type);
        row.addProperty("money", money);
        row.addProperty("createTime", time);
        return row;
    }

    /**
     * {tokenId, cashBackType "0" all / "1" in / "2" out, currPage, pageSize (10)} -> data
     * {currPage, totalPage, root [{dataRemarks, createTime, cashBackType, moneys}]}, newest first.
     */
    static String cashBackRecord(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        String userId = Store.str(u, "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : Store.filter("cashBackRecords", "userId", userId)) {
            rows.add(cashBackRow(Store.str(c, "cashBackType"), Store.str(c, "moneys"), Store.str(c, "dataRemarks"),
                    Store.str(c, "createTime")));
        }
        for (JsonObject o : Store.filter("orders", "userId", userId)) {
            double pt = Double.parseDouble(Store.str(o, "couponMoneyPT").isEmpty() ? "0" : Store.str(o, "couponMoneyPT"));
            if (pt > 0 && Store.str(o, "isReceivePT").equals("1")) {
                rows.add(cashBackRow("1", Store.str(o, "couponMoneyPT"), "订单返现：" + Store.str(o, "orderNo"),
                        Store.str(o, "receiveTime")));
            }
            if (Store.str(o, "payFrom").equals("4") && !Store.str(o, "payTime").isEmpty()) {
                rows.add(cashBackRow("2", Store.str(o, "realTotalMoney"), "订单支付：" + Store.str(o, "orderNo"),
                        Store.str(o, "payTime")));
            }
        }
        String type = r.get("cashBackType", "0");
        return Reply.ok(FavoritesApi.page(newestFirst(rows, "cashBackType", type.equals("0") ? "" : type),
                r.currPage(), r.pageSize(10)));
    }

    private static JsonObject cashBackRow(String type, String moneys, String remark, String time) {
        JsonObject row = new JsonObject();
        row.addProperty("dataRemarks", remark);
        row.addProperty("createTime", time);
        row.addProperty("cashBackType", type);
        row.addProperty("moneys", moneys);
        return row;
    }

    /** The rows whose key is value ("" = all), newest createTime first (of equal times, the later row). */
    static List<JsonObject> newestFirst(List<JsonObject> rows, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (value.isEmpty() || Store.str(row, key).equals(value)) {
                out.add(row);
            }
        }
        Collections.reverse(out);
        out.sort((a, b) -> Store.str(b, "createTime").compareTo(Store.str(a, "createTime")));
        return out;
    }

    /**
     * {tokenId, currPage, pageSize (10)} -> data {currPage, totalPage, root [{cashId, money,
     * createTime, bankName, accNo, cashSatus}]}, newest first.
     */
    static String getWithdrawalRecord(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : Store.filter("withdrawals", "userId", Store.str(u, "userId"))) {
            JsonObject row = new JsonObject();
            UsersApi.copy(w, row, "cashId", "money", "createTime", "bankName", "accNo", "cashSatus");
            rows.add(row);
        }
        return Reply.ok(FavoritesApi.page(newestFirst(rows, "", ""), r.currPage(), r.pageSize(10)));
    }

    /** {tokenId, id (cashId)} -> data {cashSatus, createTime, bankName, accNo, money} | "该提现记录不存在". */
    static String getWithdrawalRecordDetails(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject w = Store.find("withdrawals", "cashId", r.get("id"));
        if (w == null || !Store.str(w, "userId").equals(Store.str(u, "userId"))) {
            return Reply.fail("该提现记录不存在");
        }
        JsonObject data = new JsonObject();
        UsersApi.copy(w, data, "cashSatus", "createTime", "bankName", "accNo", "money");
        return Reply.ok(data);
    }

    /** {tokenId} -> data [{id, accNo (last 4 digits), bankName, bankPic, bankIcon}], always status 1. */
    static String bankCardList(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonArray data = new JsonArray();
        for (JsonObject card : Store.filter("bankCards", "userId", Store.str(u, "userId"))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.str(card, "id"));
            row.addProperty("accNo", last4(Store.str(card, "accNo")));
            UsersApi.copy(bank(card), row, "bankName", "bankPic", "bankIcon");
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** {tokenId, accUser, accNo, areaId2, accTargetId (bankId)} -> "" "添加成功". */
    static String addBankCard(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        String accNo = r.get("accNo", "").replace(" ", "");
        if (Store.find("banks", "bankId", r.get("accTargetId", "")) == null) {
            return Reply.fail("请选择银行卡类型！");
        }
        if (r.get("accUser", "").trim().isEmpty()) {
            return Reply.fail("请输入持卡人姓名！");
        }
        if (!accNo.matches("\\d{12,19}")) {
            return Reply.fail("请输入正确的银行卡号！");
        }
        if (Store.find("areas", "areaId", r.get("areaId2", "")) == null) {
            return Reply.fail("请选择开户地址！");
        }
        for (JsonObject card : Store.filter("bankCards", "userId", Store.str(u, "userId"))) {
            if (Store.str(card, "accNo").equals(accNo)) {
                return Reply.fail("该银行卡已绑定");
            }
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", Store.newId("bankCards", "id"));
        card.addProperty("userId", Store.str(u, "userId"));
        card.addProperty("bankId", r.get("accTargetId"));
        card.addProperty("accUser", r.get("accUser").trim());
        card.addProperty("accNo", accNo);
        card.addProperty("areaId2", r.get("areaId2"));
        card.addProperty("createTime", UsersApi.now());
        Store.list("bankCards").add(card);
        return Reply.ok("添加成功", "");
    }

    /** {tokenId, id} -> "" "解绑成功" | "银行卡不存在". */
    static String delBankCard(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject card = ownCard(u, r.get("id"));
        if (card == null) {
            return Reply.fail("银行卡不存在");
        }
        Store.list("bankCards").remove(card);
        return Reply.ok("解绑成功", "");
    }

    /** {tokenId} -> data [{bankId, bankName, bankIcon}]. */
    static String getBanksList(Request r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : Store.list("banks")) {
            JsonObject row = new JsonObject();
            UsersApi.copy(e.getAsJsonObject(), row, "bankId", "bankName", "bankIcon");
            data.add(row);
        }
        return Reply.ok(data);
    }

    private static JsonObject ownCard(JsonObject u, String id) {
        JsonObject card = Store.find("bankCards", "id", id);
        return card != null && Store.str(card, "userId").equals(Store.str(u, "userId")) ? card : null;
    }

    private static JsonObject bank(JsonObject card) {
        JsonObject b = Store.find("banks", "bankId", Store.str(card, "bankId"));
        return b == null ? new JsonObject() : b;
    }

    private static String last4(String accNo) {
        return accNo.length() > 4 ? accNo.substring(accNo.length() - 4) : accNo;
    }
}
