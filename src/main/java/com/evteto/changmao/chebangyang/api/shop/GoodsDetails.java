/*
 * Parameter bean for the "goodsDetails" GET request, where getA returns the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.shop;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GoodsDetails extends AbstractParam {

    private String a = "goodsDetails";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId;
    //    方式1(维保)
    public String goodsId;
    /**
     * An int here, unlike goodsType in the other beans, so it defaults to 0 when not set.
     */
    public int goodsType;
}
