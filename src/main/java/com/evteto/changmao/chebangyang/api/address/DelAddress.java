/*
 * GET parameters for the delAddress action: the session tokenId and the id of the address to
 * delete. getA returns the action name.
 */
package com.evteto.changmao.chebangyang.api.address;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * Function: 删除收货地址 (c=APIPublic)
 */
@RequestType(type = HttpMethod.GET)
public class DelAddress extends AbstractParam {

    public String tokenId;
    public String id;

    private final String apiAction = "delAddress";

    @Override
    public String getA() {
        return apiAction;
    }
}
