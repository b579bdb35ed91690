/*
 * Parameter object for a GET request with action name addOrders, holding shop, goods, attribute,
 * quantity, car, coupon, remark and invoice values as strings.
 */
package com.evteto.changmao.chebangyang.api.server;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class AddOrders extends AbstractParam {
    /**
     * Not final, but nothing in the class reassigns it, so getA returns addOrders.
     */
    private String a = "addOrders";
    @Override
    public String getA() {
        return a;
    }

    public String tokenId;
    public String shopId;
    public String goodsId;
    public String attrId;
    public String goodsNum;
    public String carId;
    public String beforeNeedPrices;
    public String couponId;
    public String orderRemarks;
    public String PTCouponId;
    public String isInvoice;
    public String invoiceClient;
}
