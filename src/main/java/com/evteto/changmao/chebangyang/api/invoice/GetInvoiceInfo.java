/*
 * Parameter object whose getA returns "getInvoiceTitleInfo", marked GET; the title is chosen by
 * invoiceTitleId, with tokenId alongside.
 */
package com.evteto.changmao.chebangyang.api.invoice;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetInvoiceInfo extends AbstractParam {
    private String a = "getInvoiceTitleInfo";

    @Override
    public String getA() {
        return a;
    }
    public String tokenId;
    public String invoiceTitleId;

}
