/*
 * Parameter object for a GET request with action name getRescueInfo, carrying a token id and a
 * shop id.
 */
package com.evteto.changmao.chebangyang.api.server;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetRescueInfo extends AbstractParam {
    private String a = "getRescueInfo";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId;
    public String shopId;

}
