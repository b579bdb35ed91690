/*
 * Holds the parameters for binding a new phone number to the account, marked as a GET request. The
 * new number and its SMS code are set together with tokenId.
 */
package com.evteto.changmao.chebangyang.api.userInfo;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * 个人信息
 */
@RequestType(type = HttpMethod.GET)
public class BindPhone extends AbstractParam {
    public String tokenId;
    /**
     * 新手机号
     */
    public String userPhone;
    /**
     * 短信验证码
     */
    public String smsVerfy;
    /**
     * This value is final and private with no setter, so getA always returns bindPhone.
     */
    private final String actionName ="bindPhone";
    @Override
    public String getA() {
        return actionName;
    }
}
