/*
 * Parameter bean for the "addToCart" GET request, where getA returns the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.shapCart;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class AddToCart extends AbstractParam {
    private String a = "addToCart";

    @Override
    public String getA() {
        return a;
    }

    public String goodsId; //	商品id
    public String goodsType; //	商品类别ID(1 维修保养  2 配件)
    public String goodsAttrId; //	影响商品属性ID
    /**
     * A string, so a quantity of 2 is held as the text "2"; nothing here checks that it is a
     * number.
     */
    public String goodsNum; //	商品数量
    public String tokenId;

}
