/*
 * Parameter bean for the "delCartGoods" GET request, where getA returns the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.shapCart;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class DelCartGoods extends AbstractParam {

    private String a = "delCartGoods";

    @Override
    public String getA() {
        return a;
    }

    /**
     * A single string despite the plural name; it stays null until the caller sets it.
     */
    public String goodsIds; //	商品id
    public String tokenId;
}
