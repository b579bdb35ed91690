/*
 * Carries tokenId and a number value for the logistics action, marked as a GET request; getA
 * returns the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.order;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class Logistics extends AbstractParam {
    public String tokenId;
    public String number;
    private final String actionName = "logistics";

    @Override
    public String getA() {
        return actionName;
    }
}
