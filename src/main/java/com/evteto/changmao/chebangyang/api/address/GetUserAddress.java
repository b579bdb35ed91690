/*
 * GET parameters for the getUserAddress action, which needs only the tokenId. getA returns the
 * name that pages match replies against.
 */
package com.evteto.changmao.chebangyang.api.address;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * Function: 收货地址列表 (c=APIPublic)
 */
@RequestType(type = HttpMethod.GET)
public class GetUserAddress extends AbstractParam {

    public String tokenId;

    private final String apiAction = "getUserAddress";

    @Override
    public String getA() {
        return apiAction;
    }
}
