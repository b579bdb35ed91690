/*
 * GET parameters for the integralRule action, which needs only the tokenId. getA returns the name
 * that ParamRequest appends as "&a=".
 */
package com.evteto.changmao.chebangyang.api.agreement;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * Function: 积分扣减规则 (c=APIUsers)
 */
@RequestType(type = HttpMethod.GET)
public class IntegralRule extends AbstractParam {

    public String tokenId;

    private final String apiAction = "integralRule";

    @Override
    public String getA() {
        return apiAction;
    }
}
