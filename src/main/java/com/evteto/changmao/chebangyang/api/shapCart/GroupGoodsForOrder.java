/*
 * Parameter bean for the "groupGoodsForOrder" GET request. It holds only the token, and getA
 * returns the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.shapCart;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GroupGoodsForOrder extends AbstractParam {

    private String a = "groupGoodsForOrder";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId;
}
