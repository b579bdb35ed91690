/*
 * Parameter object for a GET request with action name generateOrders. It adds template ids, a
 * parent id, a length and hours to the order fields in AddOrders, drops attrId, and names the
 * quantity goodsNumber rather than goodsNum.
 */
package com.evteto.changmao.chebangyang.api.server;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GenerateOrders extends AbstractParam {
    /**
     * Nothing in the class reassigns it, so getA returns generateOrders.
     */
    private String a = "generateOrders";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId;
    public String shopId;
    public String goodsId;
    public String goodsNumber;
    public String carId;
    public String beforeNeedPrices;
    public String couponId;
    public String parentId;
    public String orderRemarks;
    public String PTCouponId;
    public String tempIds;
    public String parLength;
    public String hours;
    public String isInvoice;
    public String invoiceClient;
}
