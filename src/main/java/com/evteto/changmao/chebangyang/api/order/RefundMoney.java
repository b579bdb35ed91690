/*
 * Carries the values for the refundMoney action, marked as a GET request: tokenId, orderId, refund
 * type, reason, remark, annex, and express name and number; getA returns the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.order;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * 申请退款
 */
@RequestType(type = HttpMethod.GET)
public class RefundMoney extends AbstractParam {
    public String tokenId;
    public String orderId;
    public String refundType;
    public String refundReason;
    public String refundRemark;
    public String refundAnnex;
    public String refundExpressName;
    public String refundExpressNo;
    private final String actionName = "refundMoney";

    @Override
    public String getA() {
        return actionName;
    }
}
