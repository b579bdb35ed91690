/*
 * Parameter object for a GET request with action name getTempToView, selecting one tempId within a
 * shop, together with a token id.
 */
package com.evteto.changmao.chebangyang.api.server;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetTempToView extends AbstractParam {
    private String a = "getTempToView";

    @Override
    public String getA() {
        return a;
    }

    public String shopId;
    public String tokenId;
    public String tempId;

}
