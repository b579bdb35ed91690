package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for the app's backend: the traffic violation query, answered in the reply shape of the
 * outside violation service the backend passes on (showapi_res_code 0 when the query ran,
 * showapi_res_body {ret_code 0, count, records} when the car was found or has no record,
 * ret_code -1 when the frame or engine number does not belong to the plate). Table violations:
 * {plate, frameno, engineno, records [...]}.
 */
public class ViolationsApi {

    static void register() {
        StubServer.on("APIUsersNewCarIntro", "trafficViolations", ViolationsApi::trafficViolations);
    }

    /** {tokenId, lsprefix, lsnum, lstype, frameno, engineno}; frameno and engineno may be the last characters only. */
    static String trafficViolations(Request r) {
        if (Store.user(r) == null) {
            return error(-2, "请先登录");
        }
        String prefix = r.get("lsprefix", "").trim();
        String num = r.get("lsnum", "").trim().toUpperCase();
        String frameno = r.get("frameno", "").trim().toUpperCase();
        String engineno = r.get("engineno", "").trim().toUpperCase();
        if (prefix.length() != 1 || !num.matches("[A-Z][A-Z0-9]{5,6}")) {
            return error(-1, "车牌号格式不正确");
        }
        if (frameno.length() < 6 || engineno.length() < 6 || r.get("lstype", "").isEmpty()) {
            return error(-1, "车架号或发动机号格式不正确");
        }
        JsonObject body = new JsonObject();
        JsonObject car = Store.find("violations", "plate", prefix + num);
        if (car != null && !(Store.str(car, "frameno").endsWith(frameno) && Store.str(car, "engineno").endsWith(engineno))) {
            body.addProperty("ret_code", -1);
            body.addProperty("remark", "车架号或发动机号与车牌不符");
            body.addProperty("count", "0");
            body.add("records", new JsonArray());
        } else {
            JsonArray records = car == null ? new JsonArray() : car.getAsJsonArray("records").deepCopy();
            body.addProperty("ret_code", 0);
            body.addProperty("remark", "查询成功");
            body.addProperty("count", String.valueOf(records.size()));
            body.add("records", records);
        }
        JsonObject out = new JsonObject();
        out.addProperty("showapi_res_code", 0);
        out.addProperty("showapi_res_error", "");
        out.add("showapi_res_body", body);
        return Reply.raw(out);
    }

    private static String error(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("showapi_res_code", code);
        out.addProperty("showapi_res_error", msg);
        out.add("showapi_res_body", new JsonObject());
        return Reply.raw(out);
    }
}
