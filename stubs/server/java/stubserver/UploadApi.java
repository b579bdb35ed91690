package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend: picture uploads (uploadPic, multipart field Filedata, folder
 * dir such as "users" or "feedbacks"). The file is kept under the temp dir; the reply names the
 * path the app shows, savepath + savename. The files themselves are served by {@link #serve}.
 */
public class UploadApi {

    static void register() {
        StubServer.on("Base", "uploadPic", UploadApi::uploadPic);
        StubServer.on("APIPublic", "uploadPic", UploadApi::uploadPic);
    }

    static String uploadPic(Request r) throws IOException {
        Request.Upload file = r.file("Filedata");
        if (file == null || file.bytes.length == 0) {
            return Reply.fail("请选择图片");
        }
        String dir = r.get("dir", "images").replaceAll("[^A-Za-z0-9_]", "");
        String savepath = "Upload/" + dir + "/" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "/";
        String ext = file.filename.contains(".") ? file.filename.substring(file.filename.lastIndexOf('.')) : ".jpg";
        String savename = UUID.randomUUID().toString().replace("-", "") + ext.replaceAll("[^A-Za-z0-9.]", "");
        File target = new File(Store.uploadDir(), savepath + savename);
        target.getParentFile().mkdirs();
        Files.write(target.toPath(), file.bytes);
        JsonObject filedata = new JsonObject();
        filedata.addProperty("savepath", savepath);
        filedata.addProperty("savename", savename);
        filedata.addProperty("name", file.filename);
        filedata.addProperty("size", String.valueOf(file.bytes.length));
        JsonObject out = new JsonObject();
        out.add("filedata", filedata);
        return Reply.okTop("上传成功", out);
    }

    /**
     * A GET whose path holds Upload/...: the file kept under that path, or, for a picture the server
     * holds no file for (the seed's goods, shops, cars, invoices...), one plain grey picture; else
     * 404. False, and nothing answered, for any other request.
     */
    static boolean serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!"GET".equals(ex.getRequestMethod()) || !path.contains("Upload/")) {
            return false;
        }
        path = path.substring(path.indexOf("Upload/"));
        File file = new File(Store.uploadDir(), path);
        String type = URLConnection.guessContentTypeFromName(path);
        byte[] body;
        if (file.isFile()) {
            body = Files.readAllBytes(file.toPath());
        } else if (type != null && type.startsWith("image/")) {
            BufferedImage grey = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
            grey.setRGB(0, 0, 0xDDDDDD);
            body = png(grey);
            type = "image/png";
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return true;
        }
        Store.fetched(path);
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        return true;
    }

    /** The picture as PNG bytes. */
    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
