/*
 * Carries tokenId and orderId for the delectOrders action, marked as a GET request; getA returns
 * the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.order;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * 删除订单
 */
@RequestType(type = HttpMethod.GET)
public class DelectOrders extends AbstractParam {
    public String tokenId;
    public String orderId;
    private final String actionName = "delectOrders";

    @Override
    public String getA() {
        return actionName;
    }
}
