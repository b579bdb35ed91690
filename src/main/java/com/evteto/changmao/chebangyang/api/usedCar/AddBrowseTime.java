/*
 * Parameter bean for the "addBrowseTime" GET request, where getA returns the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.usedCar;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class AddBrowseTime extends AbstractParam {

    private String a = "addBrowseTime";

    @Override
    public String getA() {
        return a;
    }
    public String tokenId;
    public String goodsId; //	商品id
    public String shopId; //	商铺id
    /**
     * A double, so fractional seconds such as 12.5 can be stored; it defaults to 0.0.
     */
    public double bmiao; //	浏览的秒
}
