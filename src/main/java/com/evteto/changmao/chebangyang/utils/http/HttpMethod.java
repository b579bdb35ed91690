package com.evteto.changmao.chebangyang.utils.http;

/**
 * 请求方式：api 参数类上 RequestType 注解的取值
 */
public enum HttpMethod {
    GET,
    POST
}
