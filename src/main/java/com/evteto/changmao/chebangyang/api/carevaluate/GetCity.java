/*
 * Parameter class for a GET request that holds province and tokenId; getA returns the constant
 * "getCity".
 */
package com.evteto.changmao.chebangyang.api.carevaluate;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetCity extends AbstractParam {

    /**
     * This is the only input besides tokenId, and it is left null unless assigned.
     */
    public String province;
    public String tokenId;
    private final String a = "getCity";

    @Override
    public String getA() {
        return a;
    }
}
