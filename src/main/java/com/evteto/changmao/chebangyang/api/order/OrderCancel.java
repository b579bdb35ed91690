/*
 * Carries tokenId and orderId for the orderCancel action, marked as a GET request; getA returns
 * the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.order;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class OrderCancel extends AbstractParam {
    public String tokenId;
    public String orderId;
    private final String actionName = "orderCancel";

    @Override
    public String getA() {
        return actionName;
    }
}
