/*
 * Parameter class for a GET request whose only public field is tokenId; getA returns the constant
 * "getProvince".
 */
package com.evteto.changmao.chebangyang.api.carevaluate;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetProvince extends AbstractParam {

    public String tokenId;
    private final String a = "getProvince";

    @Override
    public String getA() {
        return a;
    }
}
