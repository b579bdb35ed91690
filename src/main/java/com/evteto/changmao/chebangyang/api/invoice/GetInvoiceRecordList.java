/*
 * Parameter object for the "getInvoiceRecordList" GET action, holding only tokenId besides the
 * fixed name returned by getA.
 */
package com.evteto.changmao.chebangyang.api.invoice;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetInvoiceRecordList extends AbstractParam {
    private String a = "getInvoiceRecordList";

    @Override
    public String getA() {
        return a;
    }
    public String tokenId;

}
