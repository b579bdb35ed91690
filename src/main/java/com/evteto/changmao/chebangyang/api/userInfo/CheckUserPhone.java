/*
 * Holds a single phone number for a GET request under action checkUserPhone. Unlike the other
 * request classes in this package, it has no tokenId field.
 */
package com.evteto.changmao.chebangyang.api.userInfo;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * 检测手机号和发送短信
 */
@RequestType(type = HttpMethod.GET)
public class CheckUserPhone extends AbstractParam {
    /**
     * 手机号
     */
    public String userPhone;
    private final String actionName ="checkUserPhone";
    @Override
    public String getA() {
        return actionName;
    }

}
