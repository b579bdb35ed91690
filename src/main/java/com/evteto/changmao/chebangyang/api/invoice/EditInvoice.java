/*
 * Parameter object whose getA returns "editInvoiceTitle", marked GET; tokenId and invoiceTitleId
 * come first, followed by the title fields.
 */
package com.evteto.changmao.chebangyang.api.invoice;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class EditInvoice extends AbstractParam {
    private String a = "editInvoiceTitle";

    @Override
    public String getA() {
        return a;
    }
    public String tokenId;
    /**
     * Picks the existing title; the fields after it repeat AddInvoiceTitle's set in the same
     * order, so a change to those fields in one class has a counterpart in the other.
     */
    public String invoiceTitleId;
    public String invoiceTitleType;
    public String isDefault;
    public String invoiceTitleName;
    public String email;
    public String userPhone;
    public String taxpayerID;
    public String address;
    public String banks;
    public String banksID;


}
