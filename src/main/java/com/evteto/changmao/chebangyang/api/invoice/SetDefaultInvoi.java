/*
 * Parameter object whose getA returns "setDefaultInvoiceTitle", marked GET; the title to act on is
 * given by invoiceTitleId, with tokenId alongside.
 */
package com.evteto.changmao.chebangyang.api.invoice;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class SetDefaultInvoi extends AbstractParam {
    private String a = "setDefaultInvoiceTitle";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId;
    public String invoiceTitleId;
}
