/*
 * Carries the values for the addOrderRightNow action, marked as a GET request, covering goods,
 * address, invoice, coupons, remarks, event, total and required time; getA returns the value held
 * in actionName.
 */
package com.evteto.changmao.chebangyang.api.order;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * 订单按钮立即购买
 */
@RequestType(type = HttpMethod.GET)
public class AddOrderRightNow extends AbstractParam {
    public String goodsIds;
    public String tokenId;
    public String addressId;
    public String isInvoice;
    public String invoiceClient;
    public String shopCouponIds;
    public String couponPTId;
    public String remarks;
    public String event;
    /**
     * Held as a String like the other fields, so the total is whatever text the caller assigns,
     * with no numeric check here.
     */
    public String  businessRealTotalMoney;
    public String requireTime;


    private String actionName = "addOrderRightNow";

    @Override
    public String getA() {
        return actionName;
    }
}
