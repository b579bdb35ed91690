/*
 * Carries tokenId and orderId for the remindDelivery action, marked as a GET request; getA returns
 * the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.order;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class RemindDelivery extends AbstractParam {
    public String tokenId;
    public String orderId;
    private final String actionName = "remindDelivery";

    @Override
    public String getA() {
        return actionName;
    }
}
