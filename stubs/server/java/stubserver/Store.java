package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's backend: its database, in memory. Seeded at each start from
 * stubserver/seed*.json (on the class path, see SEEDS), one JSON array or object per table; what an action
 * writes stays for the server's life. Also the login tokens, the SMS codes sent and the files fetched.
 */
public class Store {

    private static JsonObject db = new JsonObject();
    private static final Map<String, String> TOKENS = new HashMap<>();
    private static final Map<String, String> SMS = new HashMap<>();
    private static final Set<String> FETCHED = new HashSet<>();

    /** The seed files, one per area; missing ones are skipped, lists of the same name are joined. */
    private static final String[] SEEDS = {"seed.json", "seed-person.json", "seed-shops.json", "seed-mall.json",
            "seed-cars.json", "seed-member.json"};

    static synchronized void reset() {
        TOKENS.clear();
        SMS.clear();
        FETCHED.clear();
        db = new JsonObject();
        for (String name : SEEDS) {
            InputStream seed = openSeed(name);
            if (seed == null) {
                continue;
            }
            try (Reader in = new InputStreamReader(seed, StandardCharsets.UTF_8)) {
                merge(JsonParser.parseReader(in).getAsJsonObject());
            } catch (IOException e) {
                throw new IllegalStateException("stubserver: cannot read " + name, e);
            }
        }
    }

    /** Adds a seed's tables to db: lists of the same name are joined, objects get the new fields. */
    private static void merge(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            JsonElement had = db.get(e.getKey());
            if (had != null && had.isJsonArray() && e.getValue().isJsonArray()) {
                had.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
            } else if (had != null && had.isJsonObject() && e.getValue().isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                    had.getAsJsonObject().add(f.getKey(), f.getValue());
                }
            } else {
                db.add(e.getKey(), e.getValue());
            }
        }
    }

    private static InputStream openSeed(String name) {
        InputStream in = Store.class.getResourceAsStream("/stubserver/" + name);
        if (in != null) {
            return in;
        }
        try {
            return new FileInputStream("stubs/server/resources/stubserver/" + name);
        } catch (IOException e) {
            return null;
        }
    }

    /** A table (JSON array) by name, made empty when the seed has none. */
    public static JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** A seed object by name (e.g. the home styles). */
    public static JsonObject obj(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonObject());
        }
        return db.getAsJsonObject(name);
    }

    /** The first row of a table whose key has this value, or null. */
    public static JsonObject find(String table, String key, String value) {
        for (JsonElement e : list(table)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(str(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** The rows of a table whose key has this value. */
    public static List<JsonObject> filter(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(table)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(str(o, key))) {
                out.add(o);
            }
        }
        return out;
    }

    /** A new id for a table: one more than the largest numeric id in it. */
    public static String newId(String table, String idKey) {
        long max = 0;
        for (JsonElement e : list(table)) {
            try {
                max = Math.max(max, Long.parseLong(str(e.getAsJsonObject(), idKey)));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    /** A field as text ("" when missing or null). */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The page (currPage from 1) of a list. */
    public static JsonArray page(List<? extends JsonElement> all, int currPage, int pageSize) {
        JsonArray out = new JsonArray();
        int from = (currPage - 1) * pageSize;
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            out.add(all.get(i).deepCopy());
        }
        return out;
    }

    public static int totalPage(int count, int pageSize) {
        return (count + pageSize - 1) / pageSize;
    }

    /** Makes a token for the user; each login has its own. */
    public static String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, str(user, "userId"));
        return token;
    }

    /** The user of the request's tokenId, or null when it has none or an unknown one. */
    public static JsonObject user(Request r) {
        String token = r.get("tokenId");
        String userId = token == null ? null : TOKENS.get(token);
        return userId == null ? null : find("users", "userId", userId);
    }

    static synchronized void putSms(String phone, String code) {
        SMS.put(phone, code);
    }

    static synchronized String smsCode(String phone) {
        return SMS.get(phone);
    }

    static synchronized void fetched(String path) {
        FETCHED.add(path);
    }

    static synchronized boolean wasFetched(String path) {
        return FETCHED.contains(path);
    }

    /** Where uploaded files are kept. */
    public static File uploadDir() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "stubserver-uploads");
        dir.mkdirs();
        return dir;
    }
}
