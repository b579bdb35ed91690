/*
 * Parameter object for a GET request with action name index, carrying a token id, order ids and
 * order unique value but no pay password key.
 */
package com.evteto.changmao.chebangyang.api.pay;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class Index extends AbstractParam {
    private final String a = "index";
    @Override
    public String getA() {
        return a;
    }
    public String tokenId;
    public String orderIds;
    public String orderunique;

}
