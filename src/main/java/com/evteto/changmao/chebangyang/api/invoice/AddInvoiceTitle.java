/*
 * Parameter object for the "addInvoiceTitle" GET action; getA returns that fixed name, and the
 * public String fields describe one invoice title.
 */
package com.evteto.changmao.chebangyang.api.invoice;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class AddInvoiceTitle extends AbstractParam {
    private String a = "addInvoiceTitle";

    @Override
    public String getA() {
        return a;
    }
    public String tokenId;
    public String invoiceTitleType;
    /**
     * Kept as a String like every field here, so flags and numbers are held as text.
     */
    public String isDefault;
    public String invoiceTitleName;
    public String email;
    public String userPhone;
    public String taxpayerID;
    public String address;
    public String banks;
    public String banksID;
}
