/*
 * Parameter object for a GET request with action name cashBackPay, whose fields match BalancePay's
 * and which differs only in the action string.
 */
package com.evteto.changmao.chebangyang.api.pay;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class CashBackPay extends AbstractParam {
    /**
     * Private and final, so getA always returns cashBackPay.
     */
    private final String a = "cashBackPay";
    @Override
    public String getA() {
        return a;
    }
    public String tokenId;
    public String toPayType;
    public String orderIds;
    public String orderunique;
    public String payPwdKey;

}
