/*
 * Parameter class for a GET request that holds tokenId and shopId; getA returns the fixed string
 * "getCouponsByShopId".
 */
package com.evteto.changmao.chebangyang.api.coupons;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetCouponsByShopId extends AbstractParam {

    private String a = "getCouponsByShopId";

    public String tokenId;
    /**
     * This public String defaults to null and is never checked inside the class.
     */
    public String shopId;

    @Override
    public String getA() {
        return a;
    }
}
