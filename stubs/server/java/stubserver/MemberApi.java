package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the app's backend: membership (level and growth, benefits and their records,
 * recommender), member tasks (c=APIUserTask), points (records and rules) and the invitation rules
 * page. Tables: ranks (the levels, by startGrowth), rights {rightsId, rankId, rightsName,
 * rightsContent, rightsType 1 service / 2 goods, rightsNum ("-1" no limit), validPeriod (months),
 * businessScope (service) or goodsThums (goods)}, rightsRecords {id, userId, rightsId, orderType
 * "1"/"2", rightsContent, orderStatus, isUse, shopId, shopName, userName, userPhone, userAddress,
 * qrcodeUrl, overdueTime, createTime, receiveTime, deliveryTime, expressName, expressNo},
 * scoreRecords {id, userId, scoreType "1" in / "2" out, score, dataRemarks, createTime},
 * growthRecords {id, userId, growType, grow, dataRemarks, createTime}, tasks {id, taskId,
 * taskType, taskDescribe, rewardScore, rewardGrowth, taskThums}, taskRewards {rewardId, userId, id,
 * rewardDate, createTime}, taskShares {userId, taskId, shareDate, createTime}, inviteRewards
 * {userId, rewardName, rewardValue, createTime}; users.recommenderId.
 */
public class MemberApi {

    /** Rows of a list page when the app sends no pageSize. */
    private static final int PAGE = 10;

    static void register() {
        StubServer.on("APIUsers", "getGrowthMethod", MemberApi::getGrowthMethod);
        StubServer.on("APIUsers", "growthRecord", MemberApi::growthRecord);
        StubServer.on("APIUsers", "myRecommender", MemberApi::myRecommender);
        StubServer.on("APIUsers", "recommendAwards", MemberApi::recommendAwards);
        StubServer.on("APIUsers", "privilege", MemberApi::privilege);
        StubServer.on("APIUsers", "useRights", MemberApi::useRights);
        StubServer.on("APIUsers", "getSeverShop", MemberApi::getSeverShop);
        StubServer.on("APIUsers", "createServeOrder", MemberApi::createServeOrder);
        StubServer.on("APIUsers", "submintExchange", MemberApi::submintExchange);
        StubServer.on("APIUsers", "getRightsRecord", MemberApi::getRightsRecord);
        StubServer.on("APIUsers", "rightsRecordDetails", MemberApi::rightsRecordDetails);
        StubServer.on("APIUsers", "checkRightsLogistics", MemberApi::checkRightsLogistics);
        StubServer.on("APIUsers", "confirmRightsReceive", MemberApi::confirmRightsReceive);
        StubServer.on("APIUserTask", "getTaskList", MemberApi::getTaskList);
        StubServer.on("APIUserTask", "getReward", MemberApi::getReward);
        StubServer.on("APIUserTask", "shareCby", MemberApi::shareCby);
        StubServer.on("APIUsers", "showMyReward", MemberApi::showMyReward);
        StubServer.on("APIUsers", "integralCenter", MemberApi::integralCenter);
        StubServer.on("APIUsers", "integralRule", MemberApi::integralRule);
        StubServer.on("WeChatAPPUsersCenter", "activityRules", MemberApi::activityRules);
    }

    // ---- level and growth

    /**
     * TOP-LEVEL sysLevel [{levelGrow (rankId), startGrow, endGrow}], userLevel {userInfo
     * {userGrowth, levelGrow, endGrow, percent "45%", rankIcon_1, levenOverdueTime}}, grows
     * {totalGrowsValue, orderGrowValue, appraisesGrowValue}.
     */
    static String getGrowthMethod(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        List<JsonObject> ranks = ranks();
        JsonArray sysLevel = new JsonArray();
        for (JsonObject rank : ranks) {
            JsonObject level = new JsonObject();
            level.addProperty("levelGrow", Store.str(rank, "rankId"));
            level.addProperty("startGrow", Store.str(rank, "startGrowth"));
            level.addProperty("endGrow", endGrowth(rank));
            sysLevel.add(level);
        }
        JsonObject rank = rank(u);
        int growth = num(Store.str(u, "userGrowth"));
        int start = num(Store.str(rank, "startGrowth"));
        int end = num(endGrowth(rank));
        int percent = end > start ? Math.max(0, Math.min(100, (growth - start) * 100 / (end - start))) : 100;
        JsonObject info = new JsonObject();
        info.addProperty("userGrowth", String.valueOf(growth));
        info.addProperty("levelGrow", Store.str(rank, "rankId"));
        info.addProperty("endGrow", String.valueOf(end));
        info.addProperty("percent", percent + "%");
        info.addProperty("rankIcon_1", Store.str(rank, "rankIcon_1"));
        info.addProperty("levenOverdueTime", overdue());
        JsonObject userLevel = new JsonObject();
        userLevel.add("userInfo", info);
        JsonObject config = Store.obj("config");
        JsonObject grows = new JsonObject();
        grows.addProperty("totalGrowsValue", Store.str(config, "growDayMax"));
        grows.addProperty("orderGrowValue", Store.str(config, "orderGrow"));
        grows.addProperty("appraisesGrowValue", Store.str(config, "appraiseGrow"));
        JsonObject out = new JsonObject();
        out.add("sysLevel", sysLevel);
        out.add("userLevel", userLevel);
        out.add("grows", grows);
        return Reply.okTop("获取成功", out);
    }

    /**
     * {tokenId, growType "" all / "1" / "2", currPage, pageSize (10)} -> data {total (userGrowth),
     * root [{dataRemarks, createTime, growType, grow}]}, newest first; a page past the end has an
     * empty root.
     */
    static String growthRecord(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        String userId = Store.str(u, "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : Store.filter("growthRecords", "userId", userId)) {
            JsonObject row = new JsonObject();
            UsersApi.copy(g, row, "dataRemarks", "createTime", "growType", "grow");
            rows.add(row);
        }
        String signGrowth = Store.str(Store.obj("config"), "signGrowth");
        for (JsonObject s : Store.filter("signIns", "userId", userId)) {
            JsonObject row = new JsonObject();
            row.addProperty("dataRemarks", "每日签到");
            row.addProperty("createTime", Store.str(s, "signDate"));
            row.addProperty("growType", "1");
            row.addProperty("grow", signGrowth);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", Store.str(u, "userGrowth"));
        data.add("root", Store.page(WalletApi.newestFirst(rows, "growType", r.get("growType", "")), r.currPage(),
                r.pageSize(PAGE)));
        return Reply.ok(data);
    }

    // ---- recommender and invitation

    /** {tokenId} -> data {loginName, userPhoto} of the user's recommender | "暂无推荐人". */
    static String myRecommender(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject rec = Store.find("users", "userId", Store.str(u, "recommenderId"));
        if (rec == null) {
            return Reply.fail("暂无推荐人");
        }
        JsonObject data = new JsonObject();
        UsersApi.copy(rec, data, "loginName", "userPhoto");
        return Reply.ok(data);
    }

    /**
     * {tokenId, userPhone}: the account of that phone becomes the user's recommender and gets
     * config inviteScore points and an invitation reward. -> "" "推荐成功".
     */
    static String recommendAwards(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        String phone = r.get("userPhone", "").trim();
        if (!UsersApi.isPhone(phone)) {
            return Reply.fail("请输入正确的电话号码！");
        }
        if (!Store.str(u, "recommenderId").isEmpty()) {
            return Reply.fail("您已经有推荐人了");
        }
        JsonObject rec = UsersApi.userByPhone(phone);
        if (rec == null) {
            return Reply.fail("该手机号未注册");
        }
        if (rec == u) {
            return Reply.fail("不能填写自己的手机号");
        }
        u.addProperty("recommenderId", Store.str(rec, "userId"));
        int score = num(Store.str(Store.obj("config"), "inviteScore"));
        addScore(rec, score, "邀请好友奖励");
        String p = Store.str(u, "userPhone");
        JsonObject reward = new JsonObject();
        reward.addProperty("userId", Store.str(rec, "userId"));
        reward.addProperty("rewardName", "邀请好友 " + (p.length() == 11 ? p.substring(0, 3) + "****" + p.substring(7) : p));
        reward.addProperty("rewardValue", score + "积分");
        reward.addProperty("createTime", UsersApi.now());
        Store.list("inviteRewards").add(reward);
        return Reply.ok("推荐成功", "");
    }

    /** {tokenId} -> data [{createTime, rewardName, rewardValue}] of the user's invitations, newest first. */
    static String showMyReward(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : Store.filter("inviteRewards", "userId", Store.str(u, "userId"))) {
            JsonObject row = new JsonObject();
            UsersApi.copy(w, row, "createTime", "rewardName", "rewardValue");
            rows.add(row);
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : WalletApi.newestFirst(rows, "", "")) {
            data.add(row);
        }
        return Reply.ok(data);
    }

    /** The invitation rules page (InviteRuleActivity's WebView). */
    static String activityRules(Request r) {
        int score = num(Store.str(Store.obj("config"), "inviteScore"));
        return "<html><head><meta charset=\"utf-8\"><title>活动规则</title></head><body><h3>邀请好友活动规则</h3>"
                + "<p>1. 好友注册车帮养后，在会员中心填写您的手机号作为推荐人。</p>"
                + "<p>2. 每成功邀请一位好友，您可获得" + score + "积分。</p>"
                + "<p>3. 奖励可在“我的奖励”中查看。</p></body></html>";
    }

    // ---- benefits

    /**
     * {tokenId} -> data {userData {rankName, levenOverdueTime, rankIcon_2, rankIcon_3}, allRights
     * [{rankId, rankName, levelGrow, rightsIds [{rightsName, rightsContent, rightsNum,
     * validPeriod}]}], userRights [{id, rightsId, rightsEndTime, rightsNum (left, "-1" no limit),
     * rightsName, rightsContent, rightsType (int)}]}. The user's rights are those of the user's rank.
     */
    static String privilege(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject rank = rank(u);
        JsonObject userData = new JsonObject();
        userData.addProperty("rankName", Store.str(rank, "rankName"));
        userData.addProperty("levenOverdueTime", overdue());
        userData.addProperty("rankIcon_2", "Upload/ranks/rank" + Store.str(rank, "rankId") + "_bg.png");
        userData.addProperty("rankIcon_3", "Upload/ranks/rank" + Store.str(rank, "rankId") + "_badge.png");
        JsonArray userRights = new JsonArray();
        for (JsonObject right : Store.filter("rights", "rankId", Store.str(rank, "rankId"))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.str(right, "rightsId"));
            row.addProperty("rightsId", Store.str(right, "rightsId"));
            row.addProperty("rightsEndTime", overdue());
            row.addProperty("rightsNum", left(u, right));
            UsersApi.copy(right, row, "rightsName", "rightsContent");
            row.addProperty("rightsType", right.get("rightsType").getAsInt());
            userRights.add(row);
        }
        JsonArray allRights = new JsonArray();
        for (JsonObject rk : ranks()) {
            JsonObject row = new JsonObject();
            row.addProperty("rankId", Store.str(rk, "rankId"));
            row.addProperty("rankName", Store.str(rk, "rankName"));
            row.addProperty("levelGrow", Store.str(rk, "rankId"));
            JsonArray ids = new JsonArray();
            for (JsonObject right : Store.filter("rights", "rankId", Store.str(rk, "rankId"))) {
                JsonObject item = new JsonObject();
                UsersApi.copy(right, item, "rightsName", "rightsContent", "rightsNum", "validPeriod");
                ids.add(item);
            }
            row.add("rightsIds", ids);
            allRights.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("userData", userData);
        data.add("allRights", allRights);
        data.add("userRights", userRights);
        return Reply.ok(data);
    }

    /**
     * {tokenId, id (rightsId)} -> "" "可以使用" | status "-1" "您暂无该权益" / "该权益次数已用完" |
     * status "0" with a TOP-LEVEL qrcodeUrl: a service benefit already exchanged and not used yet
     * (MemberEquityActivity shows its QR code).
     */
    static String useRights(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject right = ownRight(u, r.get("id"));
        if (right == null) {
            return Reply.fail("-1", "您暂无该权益");
        }
        if (right.get("rightsType").getAsInt() == 1) {
            for (JsonObject rec : Store.filter("rightsRecords", "userId", Store.str(u, "userId"))) {
                if (Store.str(rec, "rightsId").equals(Store.str(right, "rightsId")) && status(rec) == 0
                        && Store.str(rec, "isUse").equals("0")) {
                    JsonObject out = new JsonObject();
                    out.addProperty("status", "0");
                    out.addProperty("msg", "您有未使用的权益，请到店出示二维码");
                    out.addProperty("qrcodeUrl", Store.str(rec, "qrcodeUrl"));
                    out.add("data", null);
                    return Reply.raw(out);
                }
            }
        }
        if (left(u, right).equals("0")) {
            return Reply.fail("-1", "该权益次数已用完");
        }
        return Reply.ok("可以使用", "");
    }

    /**
     * {tokenId, areaId2 (a city or district), rightsId, currPage, pageSize (10)} -> data {currPage,
     * totalPage, root [{shopId, shopName, shopImg, areaName, shopAddress, shopTypeName}]}: the
     * area's shops doing the benefit's service (its businessScope). Always status 1.
     */
    static String getSeverShop(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject right = Store.find("rights", "rightsId", r.get("rightsId"));
        String area = r.get("areaId2", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Store.list("shops")) {
            JsonObject shop = e.getAsJsonObject();
            boolean inArea = Store.str(shop, "areaId2").equals(area) || Store.str(shop, "areaId3").equals(area);
            if (inArea && right != null && serves(shop, right)) {
                JsonObject row = new JsonObject();
                UsersApi.copy(shop, row, "shopId", "shopName", "shopImg", "areaName", "shopAddress", "shopTypeName");
                rows.add(row);
            }
        }
        return Reply.ok(FavoritesApi.page(rows, r.currPage(), r.pageSize(PAGE)));
    }

    /**
     * A service benefit exchanged at a shop {tokenId, rightsId, shopId, userName (the plate),
     * userPhone, userAddress}: a record (orderType "1", unused, valid one month, with its QR code).
     * -> TOP-LEVEL id, msg "兑换成功".
     */
    static String createServeOrder(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject right = ownRight(u, r.get("rightsId"));
        String error = usable(u, right, 1);
        if (error != null) {
            return Reply.fail(error);
        }
        JsonObject shop = Store.find("shops", "shopId", r.get("shopId"));
        if (shop == null || !serves(shop, right)) {
            return Reply.fail("该店铺不提供此项服务");
        }
        if (r.get("userName", "").trim().isEmpty()) {
            return Reply.fail("车牌号格式不正确！");
        }
        if (!UsersApi.isPhone(r.get("userPhone", ""))) {
            return Reply.fail("请输入正确的手机号码");
        }
        JsonObject rec = record(u, right, "1");
        rec.addProperty("shopId", Store.str(shop, "shopId"));
        rec.addProperty("shopName", Store.str(shop, "shopName"));
        rec.addProperty("userName", r.get("userName").trim());
        rec.addProperty("userPhone", r.get("userPhone"));
        rec.addProperty("userAddress", r.get("userAddress", Store.str(shop, "areaName") + Store.str(shop, "shopAddress")));
        rec.addProperty("qrcodeUrl", String.format("CBYQY%06d", num(Store.str(rec, "id"))));
        rec.addProperty("overdueTime", LocalDate.now().plusMonths(1).toString());
        JsonObject out = new JsonObject();
        out.addProperty("id", Store.str(rec, "id"));
        return Reply.okTop("兑换成功", out);
    }

    /**
     * A goods benefit sent to an address {tokenId, rightsId, addressId}: a record (orderType "2",
     * orderStatus "0" 待发货) with the address's receiver. -> TOP-LEVEL id, msg "兑换成功".
     */
    static String submintExchange(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject right = ownRight(u, r.get("rightsId"));
        String error = usable(u, right, 2);
        if (error != null) {
            return Reply.fail(error);
        }
        JsonObject address = Store.find("userAddress", "addressId", r.get("addressId"));
        if (address == null || !Store.str(address, "userId").equals(Store.str(u, "userId"))) {
            return Reply.fail("请选择地址");
        }
        JsonObject rec = record(u, right, "2");
        rec.addProperty("userName", Store.str(address, "userName"));
        rec.addProperty("userPhone", Store.str(address, "userPhone"));
        rec.addProperty("userAddress", Store.str(address, "areaName") + Store.str(address, "address"));
        JsonObject out = new JsonObject();
        out.addProperty("id", Store.str(rec, "id"));
        return Reply.okTop("兑换成功", out);
    }

    /**
     * {tokenId} -> data {nowYear, root [{id, orderStatus ("-20" expired), isUse, rightsContent,
     * orderType, overdueTime}]}, newest first. Always status 1.
     */
    static String getRightsRecord(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rec : Store.filter("rightsRecords", "userId", Store.str(u, "userId"))) {
            JsonObject row = new JsonObject();
            UsersApi.copy(rec, row, "id", "isUse", "rightsContent", "orderType", "overdueTime", "createTime");
            row.addProperty("orderStatus", String.valueOf(status(rec)));
            rows.add(row);
        }
        JsonArray root = new JsonArray();
        for (JsonObject row : WalletApi.newestFirst(rows, "", "")) {
            root.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("nowYear", String.valueOf(LocalDate.now().getYear()));
        data.add("root", root);
        return Reply.ok(data);
    }

    /**
     * {tokenId, id} -> data {orderType, qrcodeUrl (service; null for goods), rightsContent,
     * createTime, userName, userPhone, userAddress, orderStatus (int), overdueTime, shopName, isUse,
     * receiveTime, deliveryTime} | "该记录不存在".
     */
    static String rightsRecordDetails(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject rec = ownRecord(u, r.get("id"));
        if (rec == null) {
            return Reply.fail("该记录不存在");
        }
        JsonObject data = new JsonObject();
        UsersApi.copy(rec, data, "orderType", "rightsContent", "createTime", "userName", "userPhone", "userAddress",
                "overdueTime", "shopName", "isUse", "receiveTime", "deliveryTime");
        if (Store.str(rec, "qrcodeUrl").isEmpty()) {
            data.add("qrcodeUrl", null);
        } else {
            data.addProperty("qrcodeUrl", Store.str(rec, "qrcodeUrl"));
        }
        data.addProperty("orderStatus", status(rec));
        return Reply.ok(data);
    }

    /**
     * {tokenId, id} of a shipped goods benefit -> data {expressNo, expressName, goodsThums, result
     * {showapi_res_body {status (2 在途中, 4 已签收), tel, data [{context, time}]}}} | "暂无物流信息".
     */
    static String checkRightsLogistics(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject rec = ownRecord(u, r.get("id"));
        if (rec == null || Store.str(rec, "expressNo").isEmpty()) {
            return Reply.fail("暂无物流信息");
        }
        JsonObject right = Store.find("rights", "rightsId", Store.str(rec, "rightsId"));
        JsonObject data = InvoiceApi.tracking(rec, "车帮养会员中心");
        data.addProperty("goodsThums", right == null ? "" : Store.str(right, "goodsThums"));
        UsersApi.copy(rec, data, "expressNo", "expressName");
        return Reply.ok(data);
    }

    /** {tokenId, id} of a shipped goods benefit (status 3) -> "" "确认收货成功" (status 4) | "该权益不能确认收货". */
    static String confirmRightsReceive(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject rec = ownRecord(u, r.get("id"));
        if (rec == null || !Store.str(rec, "orderStatus").equals("3")) {
            return Reply.fail("该权益不能确认收货");
        }
        rec.addProperty("orderStatus", "4");
        rec.addProperty("receiveTime", UsersApi.now());
        return Reply.ok("确认收货成功", "");
    }

    // ---- tasks

    /**
     * {tokenId} -> data {list [{id, taskId (int), taskType (int), taskDescribe, rewardScore,
     * rewardGrowth, taskThums, isFinish "1"/"0", isReceive "1"/"0"}]}; a daily task (taskType 1)
     * counts today's sign-in, share and claim only.
     */
    static String getTaskList(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list("tasks")) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            task.addProperty("isFinish", finished(u, task) ? "1" : "0");
            task.addProperty("isReceive", received(u, task) ? "1" : "0");
            list.add(task);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * {tokenId, taskId (the task's id)}: adds its rewardScore and rewardGrowth. -> "" "领取成功" |
     * "任务不存在" | "任务未完成" | "奖励已领取".
     */
    static String getReward(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject task = Store.find("tasks", "id", r.get("taskId"));
        if (task == null) {
            return Reply.fail("任务不存在");
        }
        if (!finished(u, task)) {
            return Reply.fail("任务未完成");
        }
        if (received(u, task)) {
            return Reply.fail("奖励已领取");
        }
        String remark = "任务奖励：" + Store.str(task, "taskDescribe");
        addScore(u, num(Store.str(task, "rewardScore")), remark);
        addGrowth(u, num(Store.str(task, "rewardGrowth")), remark);
        JsonObject claim = new JsonObject();
        claim.addProperty("rewardId", Store.newId("taskRewards", "rewardId"));
        claim.addProperty("userId", Store.str(u, "userId"));
        claim.addProperty("id", Store.str(task, "id"));
        claim.addProperty("rewardDate", LocalDate.now().toString());
        claim.addProperty("createTime", UsersApi.now());
        Store.list("taskRewards").add(claim);
        return Reply.ok("领取成功", "");
    }

    /** A share {tokenId, taskId, status} kept in taskShares (the daily share task). -> "" "分享成功". */
    static String shareCby(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject share = new JsonObject();
        share.addProperty("userId", Store.str(u, "userId"));
        share.addProperty("taskId", r.get("taskId", ""));
        share.addProperty("shareDate", LocalDate.now().toString());
        share.addProperty("createTime", UsersApi.now());
        Store.list("taskShares").add(share);
        return Reply.ok("分享成功", "");
    }

    private static boolean finished(JsonObject u, JsonObject task) {
        String userId = Store.str(u, "userId");
        String today = LocalDate.now().toString();
        switch (task.get("taskId").getAsInt()) {
            case 1:
                return !filter(Store.filter("signIns", "userId", userId), "signDate", today).isEmpty();
            case 13:
                return !filter(Store.filter("taskShares", "userId", userId), "shareDate", today).isEmpty();
            case 2:
                return !Store.str(u, "userName").isEmpty() && !Store.str(u, "userPhoto").isEmpty();
            case 3:
                return !Store.str(u, "payPwd").isEmpty();
            case 4:
                return !Store.filter("userAddress", "userId", userId).isEmpty();
            case 5:
                return !Store.filter("cars", "userId", userId).isEmpty();
            case 12:
                return !Store.filter("users", "recommenderId", userId).isEmpty();
            case 6:
                for (JsonObject o : Store.filter("orders", "userId", userId)) {
                    if (Store.str(o, "orderFrom").equals("5") && !Store.str(o, "payTime").isEmpty()) {
                        return true;
                    }
                }
                return false;
            case 7:
                return !filter(Store.filter("orders", "userId", userId), "isAppraises", "1").isEmpty();
            default:
                return false;
        }
    }

    private static boolean received(JsonObject u, JsonObject task) {
        List<JsonObject> claims = filter(Store.filter("taskRewards", "userId", Store.str(u, "userId")), "id",
                Store.str(task, "id"));
        if (task.get("taskType").getAsInt() == 1) {
            claims = filter(claims, "rewardDate", LocalDate.now().toString());
        }
        return !claims.isEmpty();
    }

    // ---- points

    /**
     * {tokenId, scoreType (none/"" all, "1" in, "2" out), currPage, pageSize (10)} -> data
     * {userScore, record {currPage, totalPage, root [{dataRemarks, createTime, scoreType, score}]}},
     * newest first; rows = scoreRecords + sign-ins (config signScore) + points orders paid (out,
     * orderScore).
     */
    static String integralCenter(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        String userId = Store.str(u, "userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : Store.filter("scoreRecords", "userId", userId)) {
            rows.add(scoreRow(Store.str(s, "scoreType"), Store.str(s, "score"), Store.str(s, "dataRemarks"),
                    Store.str(s, "createTime")));
        }
        String signScore = Store.str(Store.obj("config"), "signScore");
        for (JsonObject s : Store.filter("signIns", "userId", userId)) {
            rows.add(scoreRow("1", signScore, "每日签到", Store.str(s, "signDate")));
        }
        for (JsonObject o : Store.filter("orders", "userId", userId)) {
            if (num(Store.str(o, "orderScore")) > 0 && !Store.str(o, "payTime").isEmpty()) {
                rows.add(scoreRow("2", Store.str(o, "orderScore"), "积分兑换：" + Store.str(o, "orderNo"),
                        Store.str(o, "payTime")));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("userScore", Store.str(u, "userScore"));
        data.add("record", FavoritesApi.page(WalletApi.newestFirst(rows, "scoreType", r.get("scoreType", "")),
                r.currPage(), r.pageSize(PAGE)));
        return Reply.ok(data);
    }

    private static JsonObject scoreRow(String type, String score, String remark, String time) {
        JsonObject row = new JsonObject();
        row.addProperty("dataRemarks", remark);
        row.addProperty("createTime", time);
        row.addProperty("scoreType", type);
        row.addProperty("score", score);
        return row;
    }

    /**
     * {tokenId} -> data {orderScoreAccording, orderScoreType1, orderGrowValue, appraisesGrowValue,
     * signInGrowValue, appraisesScoreValue, signInScoreValue, isOrderScore, isOrderGrow,
     * isAppraisesScore, isAppraisesGrow, isSignInScore, isSignInGrow ("1"), scoreType [{type,
     * orderScoreRatio}]} from config and table scoreRatios.
     */
    static String integralRule(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject config = Store.obj("config");
        JsonObject data = new JsonObject();
        data.addProperty("orderScoreAccording", Store.str(config, "orderScoreAccording"));
        data.addProperty("orderScoreType1", Store.str(config, "orderScoreType1"));
        data.addProperty("orderGrowValue", Store.str(config, "orderGrow"));
        data.addProperty("appraisesGrowValue", Store.str(config, "appraiseGrow"));
        data.addProperty("signInGrowValue", Store.str(config, "signGrowth"));
        data.addProperty("appraisesScoreValue", Store.str(config, "appraiseScore"));
        data.addProperty("signInScoreValue", Store.str(config, "signScore"));
        for (String k : new String[]{"isOrderScore", "isOrderGrow", "isAppraisesScore", "isAppraisesGrow", "isSignInScore",
                "isSignInGrow"}) {
            data.addProperty(k, "1");
        }
        data.add("scoreType", Store.list("scoreRatios").deepCopy());
        return Reply.ok(data);
    }

    // ---- helpers

    /** Adds points to a user and records them ("1" in); nothing for 0. */
    static void addScore(JsonObject u, int score, String remark) {
        if (score == 0) {
            return;
        }
        OrdersApi.addMoney(u, "userScore", score);
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.newId("scoreRecords", "id"));
        row.addProperty("userId", Store.str(u, "userId"));
        row.addProperty("scoreType", "1");
        row.addProperty("score", String.valueOf(score));
        row.addProperty("dataRemarks", remark);
        row.addProperty("createTime", UsersApi.now());
        Store.list("scoreRecords").add(row);
    }

    /** Adds growth to a user, records it and raises the rank it reaches; nothing for 0. */
    static void addGrowth(JsonObject u, int grow, String remark) {
        if (grow == 0) {
            return;
        }
        int growth = num(Store.str(u, "userGrowth")) + grow;
        u.addProperty("userGrowth", String.valueOf(growth));
        JsonObject row = new JsonObject();
        row.addProperty("id", Store.newId("growthRecords", "id"));
        row.addProperty("userId", Store.str(u, "userId"));
        row.addProperty("growType", "1");
        row.addProperty("grow", String.valueOf(grow));
        row.addProperty("dataRemarks", remark);
        row.addProperty("createTime", UsersApi.now());
        Store.list("growthRecords").add(row);
        for (JsonObject rank : ranks()) {
            if (num(Store.str(rank, "startGrowth")) <= growth
                    && num(Store.str(rank, "startGrowth")) > num(Store.str(rank(u), "startGrowth"))) {
                u.addProperty("rankId", Store.str(rank, "rankId"));
            }
        }
    }

    /** The levels, lowest first. */
    private static List<JsonObject> ranks() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.list("ranks")) {
            out.add(e.getAsJsonObject());
        }
        out.sort((a, b) -> num(Store.str(a, "startGrowth")) - num(Store.str(b, "startGrowth")));
        return out;
    }

    private static JsonObject rank(JsonObject u) {
        JsonObject rank = Store.find("ranks", "rankId", Store.str(u, "rankId"));
        return rank == null ? ranks().get(0) : rank;
    }

    /** The next level's startGrowth, or the top level's endGrowth. */
    private static String endGrowth(JsonObject rank) {
        List<JsonObject> ranks = ranks();
        int i = ranks.indexOf(rank);
        return i + 1 < ranks.size() ? Store.str(ranks.get(i + 1), "startGrowth") : Store.str(rank, "endGrowth");
    }

    /** The date the current level holds until: the end of this year. */
    private static String overdue() {
        return LocalDate.now().getYear() + "-12-31";
    }

    /** A benefit of the user's rank, or null. */
    private static JsonObject ownRight(JsonObject u, String rightsId) {
        JsonObject right = Store.find("rights", "rightsId", rightsId);
        return right != null && Store.str(right, "rankId").equals(Store.str(rank(u), "rankId")) ? right : null;
    }

    /** Uses left of a benefit: rightsNum less the user's records of it ("-1" stays). */
    private static String left(JsonObject u, JsonObject right) {
        int num = num(Store.str(right, "rightsNum"));
        if (num < 0) {
            return "-1";
        }
        int used = filter(Store.filter("rightsRecords", "userId", Store.str(u, "userId")), "rightsId",
                Store.str(right, "rightsId")).size();
        return String.valueOf(Math.max(0, num - used));
    }

    /** Why the benefit can't be exchanged now, or null. */
    private static String usable(JsonObject u, JsonObject right, int type) {
        if (right == null) {
            return "您暂无该权益";
        }
        if (right.get("rightsType").getAsInt() != type) {
            return type == 1 ? "该权益不是服务权益" : "该权益不是商品权益";
        }
        if (left(u, right).equals("0")) {
            return "该权益次数已用完";
        }
        return null;
    }

    private static boolean serves(JsonObject shop, JsonObject right) {
        JsonArray scopes = shop.getAsJsonArray("businessScope");
        for (JsonElement s : scopes) {
            if (s.getAsString().equals(Store.str(right, "businessScope"))) {
                return true;
            }
        }
        return false;
    }

    /** A new benefit record of the user, already in the table. */
    private static JsonObject record(JsonObject u, JsonObject right, String orderType) {
        JsonObject rec = new JsonObject();
        rec.addProperty("id", Store.newId("rightsRecords", "id"));
        rec.addProperty("userId", Store.str(u, "userId"));
        rec.addProperty("rightsId", Store.str(right, "rightsId"));
        rec.addProperty("orderType", orderType);
        rec.addProperty("rightsContent", Store.str(right, "rightsContent"));
        rec.addProperty("orderStatus", "0");
        rec.addProperty("isUse", "0");
        for (String k : Arrays.asList("shopId", "shopName", "userName", "userPhone", "userAddress", "qrcodeUrl",
                "overdueTime", "receiveTime", "deliveryTime", "expressName", "expressNo")) {
            rec.addProperty(k, "");
        }
        rec.addProperty("createTime", UsersApi.now());
        Store.list("rightsRecords").add(rec);
        return rec;
    }

    private static JsonObject ownRecord(JsonObject u, String id) {
        JsonObject rec = Store.find("rightsRecords", "id", id);
        return rec != null && Store.str(rec, "userId").equals(Store.str(u, "userId")) ? rec : null;
    }

    /** A record's status: -20 for an unused service past its overdueTime, else its orderStatus. */
    private static int status(JsonObject rec) {
        if (Store.str(rec, "orderType").equals("1") && Store.str(rec, "isUse").equals("0")
                && !Store.str(rec, "overdueTime").isEmpty()
                && Store.str(rec, "overdueTime").compareTo(LocalDate.now().toString()) < 0) {
            return -20;
        }
        return num(Store.str(rec, "orderStatus"));
    }

    private static List<JsonObject> filter(List<JsonObject> rows, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (Store.str(row, key).equals(value)) {
                out.add(row);
            }
        }
        return out;
    }

    private static int num(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
