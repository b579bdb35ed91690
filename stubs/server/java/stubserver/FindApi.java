package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app's backend: the find tab. Car manuals (articleType "0", eight sections each)
 * and car videos ("1") of table findArticles, the brands that have them, the plain pages the
 * article links open (served here, linked by the host the app reached the server at), and the
 * share QR code page.
 */
public class FindApi {

    /** The manual sections, as DiscoveryClassificationActivity labels articleURL[0..7]. */
    private static final String[] PARTS = {"车身外观", "应急工具", "车门/车窗/及玻璃控制", "座椅/手套箱/倒车镜/遮阳板相关控制",
            "方向盘相关控制", "多媒体与空调控制", "性能与驾驶相关", "特色隐藏功能"};

    static void register() {
        StubServer.on("APIUsersNewCar", "getBrand", FindApi::getBrand);
        StubServer.on("APIUsersNewCar", "carDetail", FindApi::carDetail);
        StubServer.on("APIUsersNewCar", "articlePage", FindApi::articlePage);
        StubServer.on("Qrcode", "qrCode", FindApi::qrCode);
    }

    /** The brands that have articles of articleType: data [{carName, initial, brandThums}] by initial. */
    static String getBrand(Request r) {
        String type = r.get("articleType", "0");
        JsonArray data = new JsonArray();
        for (JsonObject b : GarageApi.brands(null)) {
            for (JsonElement e : Store.list("findArticles")) {
                JsonObject a = e.getAsJsonObject();
                if (Store.str(a, "articleType").equals(type) && Store.str(a, "carBrand").equals(Store.str(b, "brandName"))) {
                    JsonObject d = new JsonObject();
                    d.addProperty("carName", Store.str(b, "brandName"));
                    d.addProperty("initial", Store.str(b, "initial"));
                    d.addProperty("brandThums", Store.str(b, "logoThums"));
                    data.add(d);
                    break;
                }
            }
        }
        if (data.size() == 0) {
            return Reply.fail("暂无品牌");
        }
        return Reply.ok("获取成功", data);
    }

    /**
     * A page (p, from 1) of the articles of articleType, of one brand (carBrand, its name) or all,
     * newest first: TOP-LEVEL totalPage (int) and data [{articleType, articleTitle, articleURL [...],
     * shareUrl, newCarImg, newCarImgThums, createTime}]; the links are full URLs of this server.
     */
    static String carDetail(Request r) {
        String type = r.get("articleType", "0");
        String brand = r.get("carBrand", "");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject a : Store.filter("findArticles", "articleType", type)) {
            if (brand.isEmpty() || brand.equals(Store.str(a, "carBrand"))) {
                all.add(a);
            }
        }
        if (all.isEmpty()) {
            return Reply.fail("暂无数据");
        }
        all.sort(Comparator.comparing((JsonObject o) -> Store.str(o, "createTime")).reversed());
        int pageSize = r.pageSize(10);
        int page = Math.max(1, r.getInt("p", 1));
        int totalPage = Store.totalPage(all.size(), pageSize);
        if (page > totalPage) {
            return Reply.fail("没有更多了");
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : Store.page(all, page, pageSize)) {
            JsonObject a = e.getAsJsonObject();
            JsonObject d = new JsonObject();
            UsersApi.copy(a, d, "articleType", "articleTitle");
            JsonArray urls = new JsonArray();
            for (JsonElement u : a.getAsJsonArray("articleURL")) {
                urls.add(link(r, u.getAsString()));
            }
            d.add("articleURL", urls);
            d.addProperty("shareUrl", link(r, Store.str(a, "shareUrl")));
            UsersApi.copy(a, d, "newCarImg", "newCarImgThums", "createTime");
            data.add(d);
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalPage", totalPage);
        out.add("data", data);
        return Reply.okTop("获取成功", out);
    }

    /** The plain HTML page of an article (articleId), of one manual section (part 0-7) or the whole. */
    static String articlePage(Request r) {
        JsonObject a = Store.find("findArticles", "articleId", r.get("articleId"));
        if (a == null) {
            return page("文章不存在", "<p>该文章不存在</p>");
        }
        String title = Store.str(a, "articleTitle");
        StringBuilder body = new StringBuilder("<p>" + Store.str(a, "createTime") + "</p>");
        if (Store.str(a, "articleType").equals("1")) {
            body.append("<video controls src=\"").append(link(r, Store.str(a, "videoURL"))).append("\"></video>");
            body.append("<p>").append(Store.str(a, "articleContent")).append("</p>");
        } else {
            int part = r.getInt("part", -1);
            for (int i = 0; i < PARTS.length; i++) {
                if ((part == -1 || part == i) && !a.getAsJsonArray("articleURL").get(i).getAsString().isEmpty()) {
                    body.append("<h4>").append(PARTS[i]).append("</h4><p>")
                            .append(Store.str(a, "articleContent").replace("{part}", PARTS[i])).append("</p>");
                }
            }
        }
        return page(title, body.toString());
    }

    /** The page of the share QR code: the app's download link as a code to scan (a PNG made with zxing). */
    static String qrCode(Request r) throws Exception {
        String link = link(r, "index.php?m=Website&c=Qrcode&a=qrCode");
        BitMatrix code = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage img = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                img.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        String png = Base64.getEncoder().encodeToString(UploadApi.png(img));
        return page("扫码分享", "<p>扫描二维码下载车帮养，洗车保养更省心。</p><p><img src=\"data:image/png;base64," + png
                + "\"></p><p>" + link + "</p>");
    }

    private static String page(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + body + "</body></html>";
    }

    /** A path of this server as a full URL, by the host the request came to; "" stays "". */
    static String link(Request r, String path) {
        if (path.isEmpty() || r.host.isEmpty()) {
            return path;
        }
        return "http://" + r.host + "/" + path;
    }
}
