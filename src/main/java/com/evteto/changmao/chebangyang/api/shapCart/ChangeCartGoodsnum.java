/*
 * Parameter bean for the "changeCartGoodsnum" GET request, where getA returns the fixed action
 * name.
 */
package com.evteto.changmao.chebangyang.api.shapCart;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class ChangeCartGoodsnum extends AbstractParam {

    private String a = "changeCartGoodsnum";

    @Override
    public String getA() {
        return a;
    }

    /**
     * The caller builds this one string; the class enforces no format on it.
     */
    public String goodsIds; //	商品id、数量
    public String tokenId;
}
