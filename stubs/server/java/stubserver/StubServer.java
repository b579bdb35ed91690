package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's backend (JSCM, index.php?m=App&c=&lt;controller&gt;&a=&lt;action&gt;).
 * A plain HTTP server on 127.0.0.1 that routes every request on its c= and a= parameters, taken
 * from the query or from the POST body, whatever host and path prefix the URL names; a GET of a
 * path holding Upload/... is answered with that file (see {@link UploadApi#serve}). Each area
 * class registers its actions with {@link #on}; the state they share lives in {@link Store}.
 *
 * Start: {@code java -cp <classes>:<gson.jar> stubserver.StubServer} (port from the system
 * property stubserver.port, default 8089), or {@code StubServer.start(port)} from a test.
 */
public class StubServer {

    /** One action of the backend: reads the request, answers the JSON text of the reply. */
    public interface Action {
        String run(Request r) throws Exception;
    }

    private static final Map<String, Action> ACTIONS = new HashMap<>();

    static {
        UsersApi.register();
        HomeApi.register();
        UploadApi.register();
        PasswordApi.register();
        AddressApi.register();
        PersonApi.register();
        NewsApi.register();
        CouponsApi.register();
        MallApi.register();
        CartApi.register();
        OrdersApi.register();
        PayApi.register();
        ShopsApi.register();
        ShopCouponsApi.register();
        ServiceOrdersApi.register();
        FavoritesApi.register();
        GarageApi.register();
        UsedCarApi.register();
        CarEvaluateApi.register();
        ViolationsApi.register();
        FindApi.register();
        WalletApi.register();
        MemberApi.register();
        InvoiceApi.register();
    }

    /** Registers an action under its controller and action name, e.g. on("APIUsers", "login", ...). */
    public static void on(String c, String a, Action action) {
        ACTIONS.put(c + "/" + a, action);
    }

    private static StubServer running;

    private final HttpServer http;

    private StubServer(HttpServer http) {
        this.http = http;
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("stubserver.port", "8089"));
        start(port);
        System.out.println("stubserver: listening on http://127.0.0.1:" + port + "/");
    }

    /** Starts the server on 127.0.0.1:port with a fresh state from the seed; port 0 picks a free one. */
    public static synchronized StubServer start(int port) throws IOException {
        if (running != null) {
            running.stop();
        }
        Store.reset();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", StubServer::handle);
        http.start();
        running = new StubServer(http);
        return running;
    }

    public synchronized void stop() {
        http.stop(0);
        if (running == this) {
            running = null;
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base every request URL of the app can be pointed at (the app's chebangyang.api setting). */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The last SMS code the server made for this phone, or null. */
    public static String smsCode(String phone) {
        return Store.smsCode(phone);
    }

    /** True when the file at this path (Upload/...) has been fetched since the server started. */
    public static boolean fetched(String path) {
        return Store.wasFetched(path);
    }

    private static final AtomicInteger busy = new AtomicInteger();
    private static volatile long lastAnswer;

    /** True when no request is being answered and none was answered in the last ms milliseconds since the given time. */
    public static boolean quietFor(long ms, long since) {
        return busy.get() == 0 && System.currentTimeMillis() - Math.max(lastAnswer, since) >= ms;
    }

    private static void handle(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            answer(ex);
        } finally {
            lastAnswer = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }

    private static void answer(HttpExchange ex) throws IOException {
        if (UploadApi.serve(ex)) {
            return;
        }
        String reply;
        try {
            Request r = Request.read(ex);
            Action action = ACTIONS.get(r.c + "/" + r.a);
            if (action == null) {
                System.out.println("stubserver: no action " + r.c + "/" + r.a);
                reply = Reply.fail("接口不存在：" + r.c + "/" + r.a);
            } else {
                synchronized (Store.class) {
                    reply = action.run(r);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail("服务器错误：" + e);
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type",
                reply.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
