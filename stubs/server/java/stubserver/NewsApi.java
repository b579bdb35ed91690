/*
 * Binds four APIPublic actions to handlers that read request fields, look rows up in Store tables
 * and answer through Reply. Every message handler first needs a logged-in user and reaches rows
 * only through own, which matches on userId. Paging slices the newest-first list by currPage and
 * pageSize. Deletion gathers every matching id first and fails only when none match.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the app's backend: platform notices (getAfficheInfo, table affiche) and the
 * user's messages (table messages: id, userId, msgContent, msgStatus "0" unread / "1" read,
 * createTime). Opening a message marks it read, which lowers the unread count of index and
 * userCenter.
 */
public class NewsApi {

    static void register() {
        StubServer.on("APIPublic", "getAfficheInfo", NewsApi::getAfficheInfo);
        StubServer.on("APIPublic", "getMessagesList", NewsApi::getMessagesList);
        StubServer.on("APIPublic", "getMessagesDetails", NewsApi::getMessagesDetails);
        StubServer.on("APIPublic", "delMessages", NewsApi::delMessages);
    }

    static String getAfficheInfo(Request r) {
        JsonObject n = Store.find("affiche", "noticeId", r.get("noticeId"));
        if (n == null) {
            return Reply.fail("该公告不存在");
        }
        JsonObject d = new JsonObject();
        UsersApi.copy(n, d, "noticeId", "noticeTitle", "noticeContent", "createTime");
        return Reply.ok("获取成功", d);
    }

    /** The user's messages, newest first, by page (10 a page unless pageSize says otherwise). */
    static String getMessagesList(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        List<JsonObject> all = new ArrayList<>(Store.filter("messages", "userId", Store.str(u, "userId")));
        if (all.isEmpty()) {
            return Reply.fail("暂无消息");
        }
        all.sort((a, b) -> Long.compare(Long.parseLong(Store.str(b, "id")), Long.parseLong(Store.str(a, "id"))));
        int pageSize = r.pageSize(10);
        int currPage = r.currPage();
        JsonArray root = new JsonArray();
        for (JsonObject m : all.subList(Math.min(all.size(), (currPage - 1) * pageSize), Math.min(all.size(), currPage * pageSize))) {
            JsonObject d = new JsonObject();
            UsersApi.copy(m, d, "id", "msgStatus", "msgContent", "createTime");
            root.add(d);
        }
        JsonObject data = new JsonObject();
        data.addProperty("currPage", currPage);
        data.addProperty("totalPage", Store.totalPage(all.size(), pageSize));
        data.add("root", root);
        return Reply.ok("获取成功", data);
    }

    /** One of the user's messages; it is read from now on. */
    static String getMessagesDetails(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        JsonObject m = own(u, r.get("id"));
        if (m == null) {
            return Reply.fail("该消息不存在");
        }
        m.addProperty("msgStatus", "1");
        JsonObject d = new JsonObject();
        UsersApi.copy(m, d, "id", "msgStatus", "msgContent", "createTime");
        return Reply.ok("获取成功", d);
    }

    /** ids: the user's message ids, comma-joined. */
    static String delMessages(Request r) {
        JsonObject u = Store.user(r);
        if (u == null) {
            return Reply.noLogin();
        }
        List<JsonObject> gone = new ArrayList<>();
        for (String id : Arrays.asList(r.get("ids", "").split(","))) {
            JsonObject m = own(u, id.trim());
            if (m != null) {
                gone.add(m);
            }
        }
        if (gone.isEmpty()) {
            return Reply.fail("请选择要删除的消息！");
        }
        for (JsonObject m : gone) {
            Store.list("messages").remove(m);
        }
        return Reply.ok("删除成功", "");
    }

    private static JsonObject own(JsonObject user, String id) {
        JsonObject m = Store.find("messages", "id", id);
        return m != null && Store.str(m, "userId").equals(Store.str(user, "userId")) ? m : null;
    }
}
