package stubserver;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * Stand-in for the app's backend: picture uploads (uploadPic, multipart field Filedata, folder
 * dir such as "users" or "feedbacks"). The file is kept under the temp dir; the reply names the
 * path the app shows, savepath + savename.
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
}
