/*
 * Holds a GET request that checks a payment password by carrying tokenId and payPwdKey under
 * action verifyPayPwd.
 */
package com.evteto.changmao.chebangyang.api.verifyPayPwd;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * 验证支付密码
 */
@RequestType(type = HttpMethod.GET)
public class VerifyPayPwd extends AbstractParam {
    public String tokenId;
    public String payPwdKey;
    /**
     * The field is private with no setter, so getA returns verifyPayPwd for every instance.
     */
    private String actionName = "verifyPayPwd";
    @Override
    public String getA() {
        return actionName;
    }
}
