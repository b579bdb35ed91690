package com.evteto.changmao.chebangyang.utils.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在 api 参数类上，说明该接口用 GET 还是 POST 发送；运行时由 BaseActivity/BaseFragment 读取
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequestType {
    HttpMethod type();
}
