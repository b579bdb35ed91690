/*
 * Parameter object whose getA returns "delInvoiceTitle", marked GET; tokenId and invoiceTitleId
 * hold the caller's values.
 */
package com.evteto.changmao.chebangyang.api.invoice;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class DelInvoice extends AbstractParam {
    private String a = "delInvoiceTitle";

    @Override
    public String getA() {
        return  a;
    }
    public String tokenId;
    public String invoiceTitleId;

}
