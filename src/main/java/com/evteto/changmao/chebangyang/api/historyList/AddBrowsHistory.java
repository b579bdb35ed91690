/*
 * Parameter object for the "addBrowsHistory" action, marked POST rather than GET by its
 * RequestType annotation; getA returns that fixed name.
 */
package com.evteto.changmao.chebangyang.api.historyList;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.POST)
public class AddBrowsHistory extends AbstractParam {
    private String a = "addBrowsHistory";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId;

    /**
     * The shop and goods fields are all Strings, so numeric values such as the price are held as
     * text.
     */
    public String shopId;
    public String goodsId;
    public String goodsThums;
    public String goodsName;
    public String shopPrice;
    public String goodsAttrId;
    public String goodsType;
}
