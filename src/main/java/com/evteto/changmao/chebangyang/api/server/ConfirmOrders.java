/*
 * Parameter object for a GET request with action name confirmOrders, carrying shop, goods,
 * attribute and quantity values plus an event field.
 */
package com.evteto.changmao.chebangyang.api.server;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class ConfirmOrders extends AbstractParam {
    /**
     * Nothing in the class reassigns it.
     */
    private String a = "confirmOrders";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId;
    public String shopId;
    public String goodsId;
    public String attrId;
    public String goodsNum;
    public String event;

}
