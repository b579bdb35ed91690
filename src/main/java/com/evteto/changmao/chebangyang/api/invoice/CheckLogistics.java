/*
 * Parameter object for the "checkLogistics" GET action, keyed by invoiceId rather than an order
 * id; getA returns that fixed name.
 */
package com.evteto.changmao.chebangyang.api.invoice;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class CheckLogistics extends AbstractParam {
    private String a = "checkLogistics";

    @Override
    public String getA() {
        return a;
    }
    public String tokenId;
    public String invoiceId;

}
