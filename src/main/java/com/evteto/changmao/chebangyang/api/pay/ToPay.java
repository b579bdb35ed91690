/*
 * Unlike the other pay requests here, this one is declared POST; its action name is toPay, with
 * order, password key and port fields.
 */
package com.evteto.changmao.chebangyang.api.pay;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.POST)
public class ToPay extends AbstractParam {
    private final String a = "toPay";
    @Override
    public String getA() {
        return a;
    }
    public String tokenId;
    /**
     * Declared as an int, so it is 0 when never assigned, while the String fields start as null.
     */
    public int toPayFrom;
    public String payPwdKey;
    public String orderIds;
    public String orderunique;
    public String port;

}
