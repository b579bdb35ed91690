/*
 * Each object is used for a single request. send reads the HTTP method from the parameter class's
 * RequestType annotation, builds the URL and registers a text handler. When the reply arrives, the
 * handler calls finished and then exactly one of success, empty or failed, which the anonymous
 * subclasses in the base pages implement.
 */
package com.evteto.changmao.chebangyang.base;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * BaseActivity 与 BaseFragment 共用的请求发送：url + "&a=" + getA()，GET 拼 getString()，POST 发
 * getChildFatherRequestParam() 表单。回复在主线程分发：status 为 "1" 走 onSuccess，其它走 onEmpty，
 * 网络失败走 onFailed。交给回调的 url 是 "&a=接口名"，页面用 url.contains(x.getA()) 区分回复。
 */
abstract class ParamRequest {

    /**
     * A single client is shared by every page and every request.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();

    /**
     * 发送请求；参数类没有 RequestType 注解时不发送，返回 false
     */
    boolean send(String baseUrl, AbstractParam ap) {
        RequestType type = ap.getClass().getAnnotation(RequestType.class);
        if (type == null) {
            return false;
        }
        // Kept apart from the full URL because callbacks receive only this part, for example
        // "&a=getCitys" for GetCitys, which pages check with contains.
        final String action = "&a=" + ap.getA();
        String url = Utils.apiUrl(baseUrl) + action;
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // A null body is treated as empty text; that text then fails JSON parsing and ends
                // up in empty.
                String content = responseString == null ? "" : responseString;
                // Drops a leading byte order mark, because JSONObject rejects text that does not
                // begin with a brace.
                if (content.startsWith("\uFEFF")) {
                    content = content.substring(1);
                }
                String status = null;
                // A body that is not a JSON object leaves status null, and a missing status key
                // gives ""; in both cases the reply goes to empty, not to failed.
                try {
                    status = new JSONObject(content).optString("status");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs before dispatch so that the dialog is already closed when the page reacts.
                finished();
                if ("1".equals(status)) {
                    success(action, content);
                } else {
                    empty(action, content);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                finished();
                // Network errors and non-2xx HTTP responses both end up here, and the body is
                // passed on when there is one.
                failed(action, responseString == null ? "" : responseString);
            }
        };
        if (type.type() == HttpMethod.GET) {
            // GET appends getString() after the action; POST sends getChildFatherRequestParam() to
            // the URL without it.
            client.get(url + ap.getString(), handler);
        } else {
            client.post(url, ap.getChildFatherRequestParam(), handler);
        }
        // true means the handler is registered and one of the result callbacks will run later.
        return true;
    }

    /**
     * 回复到来时（无论结果）先调用，例如关闭等待框
     */
    void finished() {
    }

    /**
     * status 为 "1"
     */
    abstract void success(String url, String content);

    /**
     * status 不为 "1"（无数据或服务端报错），content 是原回复
     */
    abstract void empty(String url, String content);

    /**
     * 网络或 HTTP 错误
     */
    abstract void failed(String url, String content);
}
