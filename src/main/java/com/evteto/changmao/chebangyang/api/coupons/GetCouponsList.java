/*
 * Parameter class for a GET request that holds tokenId and isPT; getA returns the fixed string
 * "getCouponsList".
 */
package com.evteto.changmao.chebangyang.api.coupons;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetCouponsList extends AbstractParam {

    private String a = "getCouponsList";

    public String tokenId;
    /**
     * isPT is typed as a String, not a boolean, so any text value can be assigned.
     */
    public String isPT;

    @Override
    public String getA() {
        return a;
    }
}
