/*
 * Parameter object for the "downloadInvoice" GET action; getA returns that fixed name, and
 * tokenId, invoiceId and email hold the caller's values.
 */
package com.evteto.changmao.chebangyang.api.invoice;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class DownloadInvoice extends AbstractParam {
    private String a = "downloadInvoice";

    @Override
    public String getA() {
        return a;
    }
    public String tokenId;
    public String invoiceId;
    public String email;
}
