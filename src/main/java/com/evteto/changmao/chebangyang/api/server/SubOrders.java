/*
 * Parameter object for a GET request with action name subOrders. It combines every field of
 * GenerateOrders except beforeNeedPrices with the event field that ConfirmOrders also has.
 */
package com.evteto.changmao.chebangyang.api.server;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class SubOrders extends AbstractParam {
    /**
     * Nothing in the class reassigns it, so getA returns subOrders.
     */
    private String a = "subOrders";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId;
    public String shopId;
    public String goodsId;
    public String carId;
    public String parentId;
    public String tempIds;
    public String parLength;
    public String hours;
    public String goodsNumber;

    public String event;
    public String couponId;
    public String PTCouponId;

    public String orderRemarks;

    public String isInvoice;
    public String invoiceClient;

}
