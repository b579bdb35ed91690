/*
 * GET parameters for the getAddressDetails action, which fetches one address by id for the session
 * in tokenId. getA returns the action name used in "&a=".
 */
package com.evteto.changmao.chebangyang.api.address;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * Function: 收货地址详情 (c=APIPublic)
 */
@RequestType(type = HttpMethod.GET)
public class GetAddressDetails extends AbstractParam {

    public String tokenId;
    public String id;

    private final String apiAction = "getAddressDetails";

    @Override
    public String getA() {
        return apiAction;
    }
}
