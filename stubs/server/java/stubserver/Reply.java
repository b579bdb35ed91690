package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in for the app's backend: the replies. The envelope is
 * {"status": "1", "msg": "...", "data": ...}; status "1" is success, any other status a refusal
 * whose msg the app shows.
 */
public class Reply {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Status of an action that needs a login and got no valid tokenId. */
    public static final String NO_LOGIN = "-2";

    public static String ok(Object data) {
        return ok("操作成功", data);
    }

    public static String ok(String msg, Object data) {
        JsonObject o = envelope("1", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return GSON.toJson(o);
    }

    /** Success whose fields sit beside status and msg instead of under data. */
    public static String okTop(String msg, JsonObject fields) {
        JsonObject o = envelope("1", msg);
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return GSON.toJson(o);
    }

    public static String fail(String msg) {
        return fail("0", msg);
    }

    public static String fail(String status, String msg) {
        JsonObject o = envelope(status, msg);
        o.add("data", JsonNull.INSTANCE);
        return GSON.toJson(o);
    }

    public static String noLogin() {
        return fail(NO_LOGIN, "请先登录");
    }

    /** Any JSON as it is, for replies outside the envelope. */
    public static String raw(Object json) {
        return GSON.toJson(json instanceof JsonElement ? json : GSON.toJsonTree(json));
    }

    private static JsonObject envelope(String status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }
}
