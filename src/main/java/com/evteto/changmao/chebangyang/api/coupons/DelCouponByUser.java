/*
 * Parameter class for a GET request that holds tokenId and id; getA returns the fixed string
 * "delCouponByUser".
 */
package com.evteto.changmao.chebangyang.api.coupons;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class DelCouponByUser extends AbstractParam {

    /**
     * The field is private and not final, but nothing in the class reassigns it.
     */
    private String a = "delCouponByUser";

    public String tokenId;
    public String id;

    @Override
    public String getA() {
        return a;
    }
}
