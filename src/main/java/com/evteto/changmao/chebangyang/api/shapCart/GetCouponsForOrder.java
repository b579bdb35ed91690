/*
 * Parameter bean for the "getCouponsForOrder" GET request, where getA returns the fixed action
 * name.
 */
package com.evteto.changmao.chebangyang.api.shapCart;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetCouponsForOrder extends AbstractParam {

    private String a = "getCouponsForOrder";

    @Override
    public String getA() {
        return a;
    }

    public String shopId; // 商家ID
    /**
     * Kept as text, so the value for no group buying is the string "0", not an int.
     */
    public String isPT; // 是否拼团 0不是
    public String tokenId;
    public String event;
}
