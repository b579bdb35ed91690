/*
 * Carries goodsIds, tokenId and event for the checkOrderInfo action, marked as a GET request; getA
 * returns the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.order;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * 检查订单接口
 */
@RequestType(type = HttpMethod.GET)
public class CheckOrderInfo extends AbstractParam {
    public String goodsIds;
    public String tokenId;
    public String event;
    private final String actionName = "checkOrderInfo";

    @Override
    public String getA() {
        return actionName;
    }
}
