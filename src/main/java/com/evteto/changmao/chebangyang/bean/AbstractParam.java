/*
 * Turns a request-parameter object into a GET query suffix or a POST form by reading its public
 * instance fields through reflection. getParams collects each field name with its non-null value,
 * in the order getFields returned them. getString URL-encodes those pairs as "&name=value".
 * getChildFatherRequestParam puts them into an async-http RequestParams and sends File values as
 * file parts.
 */
package com.evteto.changmao.chebangyang.bean;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 接口参数基类：子类的 public 字段就是请求参数，getA() 是接口名（url 里的 a=）。
 * 值为 null 的字段不发送；名为 a 的字段已在 url 里，也不重复发送。
 */
public abstract class AbstractParam {

    /**
     * 接口名，拼在 url 的 "&a=" 后面
     */
    public abstract String getA();

    /**
     * GET 用的参数串，以 "&" 开头，直接拼在 url 后面
     */
    public String getString() {
        StringBuilder sb = new StringBuilder();
        // For fields page=2 and key="a b" the result is "&page=2&key=a+b", since URLEncoder turns
        // a space into '+'.
        for (Map.Entry<String, Object> entry : getParams().entrySet()) {
            try {
                sb.append("&").append(entry.getKey()).append("=")
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * POST 用的表单：本类及父类的 public 字段，File 字段作为上传文件
     */
    public RequestParams getChildFatherRequestParam() {
        RequestParams params = new RequestParams();
        for (Map.Entry<String, Object> entry : getParams().entrySet()) {
            Object value = entry.getValue();
            // A File value goes up as a file part; if it cannot be opened, the exception is
            // printed and that field is left out of the form.
            if (value instanceof File) {
                try {
                    params.put(entry.getKey(), (File) value);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                // Every other value, numbers and booleans included, is sent as its String.valueOf
                // text.
                params.put(entry.getKey(), String.valueOf(value));
            }
        }
        return params;
    }

    /**
     * 本类及父类中非静态、值不为 null 的 public 字段
     */
    private Map<String, Object> getParams() {
        Map<String, Object> map = new LinkedHashMap<>();
        // getFields returns public fields declared here, in superclasses and in interfaces, so
        // inherited parameters are sent as well; non-public fields are never sent.
        for (Field field : getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || "a".equals(field.getName())) {
                continue;
            }
            try {
                Object value = field.get(this);
                // Null values are dropped, so unset object fields are omitted; a primitive field
                // is never null, so an int left at 0 is always sent as "0".
                if (value != null) {
                    map.put(field.getName(), value);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }
}
