/*
 * Parameter object for the "submitInvoice" GET action; getA returns that fixed name from field a.
 */
package com.evteto.changmao.chebangyang.api.invoice;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class SubmitInvoice extends AbstractParam {
    private String a = "submitInvoice";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId;
    /**
     * The order, the chosen title, the invoice type and the receiver details come first, all as
     * Strings.
     */
    public String orderId;
    public String invoiceTitleId;
    public String invoiceType;
    public String receiverName;
    public String receiverPhone;
    public String receiverAddress;
    public String invoiceTitleType;

    /**
     * These repeat the remaining title fields of AddInvoiceTitle, following invoiceTitleId and
     * invoiceTitleType above.
     */
    public String invoiceTitleName;
    public String email;
    public String userPhone;
    public String taxpayerID;
    public String address;
    public String banks;
    public String banksID;


}
