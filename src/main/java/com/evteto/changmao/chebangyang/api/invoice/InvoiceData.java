/*
 * Parameter object for the "invoiceData" GET action; getA returns that fixed name, and tokenId and
 * invoiceId hold the caller's values.
 */
package com.evteto.changmao.chebangyang.api.invoice;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class InvoiceData extends AbstractParam {
    private String a = "invoiceData";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId;
    public String invoiceId;

}
