/*
 * Parameter class for a GET request that holds tokenId and couponId; getA returns the fixed string
 * "receiveCoupon".
 */
package com.evteto.changmao.chebangyang.api.coupons;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class ReceiveCoupon extends AbstractParam {

    private String a = "receiveCoupon";

    public String tokenId;
    /**
     * It stays null unless the caller sets it, since the class gives no default.
     */
    public String couponId;

    @Override
    public String getA() {
        return a;
    }
}
