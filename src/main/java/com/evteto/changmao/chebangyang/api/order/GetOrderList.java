/*
 * Carries tokenId, an order status filter and paging values for the getOrderList action, marked as
 * a GET request; getA returns the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.order;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetOrderList extends AbstractParam {
    public String tokenId;
    public String orderStatus;
    public String pageSize;
    /**
     * An int, unlike pageSize, so an unset page is 0 rather than null.
     */
    public int currPage;
    private final String actionName = "getOrderList";

    @Override
    public String getA() {
        return actionName;
    }
}
