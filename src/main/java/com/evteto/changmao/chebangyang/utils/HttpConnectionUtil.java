/*
 * Sends a form POST or a plain GET and returns the response body as text. Both paths meet in
 * execute, which passes the address through Utils.apiUrl, so the chebangyang.api property
 * redirects these requests too. Responses with status 400 or above are read from the error stream,
 * and a leading byte-order mark is removed.
 */
package com.evteto.changmao.chebangyang.utils;

import com.evteto.changmao.chebangyang.utils.commom.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 同步的 GET/POST 请求，返回回复原文（注册、短信验证码、绑定手机、找回密码等页面使用）。
 * 调用方等待结果；请求本身在后台线程执行，避免主线程访问网络的异常。失败时返回空串。
 */
public class HttpConnectionUtil {

    private static final int TIMEOUT = 10 * 1000;

    /**
     * Static, so one pool is shared by every instance. It creates threads on demand and reuses
     * idle ones.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Returns the given instance, or a new one when it is null. Instances hold no state, so any
     * one behaves the same.
     */
    public static HttpConnectionUtil getHttp(HttpConnectionUtil http) {
        return http == null ? new HttpConnectionUtil() : http;
    }

    /**
     * GET 请求
     */
    public String getRequset(final String url) {
        return execute(url, null);
    }

    /**
     * POST 表单请求
     */
    public String postRequset(final String url, Map<String, String> params) {
        // Null values are skipped. Values are URL-encoded as UTF-8, while keys are appended as
        // given. Example: {a: "x y", b: null} gives "a=x+y".
        StringBuilder body = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                if (body.length() > 0) {
                    body.append("&");
                }
                try {
                    body.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
        // A null or empty params map still yields an empty string, not null, so connect sends a
        // POST with an empty body.
        return execute(url, body.toString());
    }

    private String execute(final String url, final String postBody) {
        try {
            return executor.submit(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return connect(Utils.apiUrl(url), postBody);
                }
            }).get();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private String connect(String url, String postBody) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            if (postBody != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // The body is written before getResponseCode, because reading the response commits
                // the request.
                OutputStream os = conn.getOutputStream();
                os.write(postBody.getBytes("UTF-8"));
                os.close();
            } else {
                conn.setRequestMethod("GET");
            }
            // For codes of 400 and up, getInputStream throws, so the error stream is read instead.
            // That stream can be null when there is no body, which the next check handles.
            InputStream is = conn.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST ? conn.getInputStream() : conn.getErrorStream();
            if (is == null) {
                return "";
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            is.close();
            // Bytes are decoded only after all of them arrive, so a multi-byte character split
            // across two 4096-byte reads stays intact.
            String result = out.toString("UTF-8");
            return result.startsWith("\uFEFF") ? result.substring(1) : result;
        } finally {
            conn.disconnect();
        }
    }
}
