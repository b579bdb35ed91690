/*
 * Parameter bean for the "getShopDetails" GET request, holding a shop id and a token. getA returns
 * the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.shop;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetShopDetails extends AbstractParam {

    private String a = "getShopDetails";

    @Override
    public String getA() {
        return a;
    }

    public String shopId;
    public String tokenId;
}
