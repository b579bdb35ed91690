/*
 * Parameter bean for the "addOrder" GET request, where getA returns the fixed action name. The
 * public fields hold the checkout values. All of them are strings, so flags such as isInvoice are
 * held as the text "0" or "1", not as numbers or booleans.
 */
package com.evteto.changmao.chebangyang.api.shapCart;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class AddOrder extends AbstractParam {

    /**
     * Private and never reassigned, so getA always yields "addOrder".
     */
    private String a = "addOrder";

    @Override
    public String getA() {
        return a;
    }

    public String addressId; //	地址id
    public String isInvoice; //	后天开不开发票(0 不开 ；1 开)
    public String invoiceClient; //发票抬头
    public String remarks; //	备注
    public String requireTime; //	预约上门时间
    public String businessRealTotalMoney; //	礼包总金额
    public String shopCouponIds; //	优惠券(普通商家，普通车邦养经营范围)
    public String tokenId; //	user
    public String couponPTId; //	兑换券(所有商家)
    public String event; //	兑换券(所有商家)
}
