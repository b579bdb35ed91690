/*
 * Parameter object for a GET request with action name balancePay, carrying a token id, payment
 * type, order ids, order unique value and pay password key.
 */
package com.evteto.changmao.chebangyang.api.pay;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class BalancePay extends AbstractParam {
    private final String a = "balancePay";
    @Override
    public String getA() {
        return a;
    }
    /**
     * Any String field left unassigned stays null.
     */
    public String tokenId;
    public String toPayType;
    public String orderIds;
    public String orderunique;
    public String payPwdKey;

}
