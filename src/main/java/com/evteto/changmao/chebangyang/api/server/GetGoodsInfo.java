/*
 * Parameter object for a GET request with action name getGoodsInfo, looking up one goods id
 * together with a token id.
 */
package com.evteto.changmao.chebangyang.api.server;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetGoodsInfo extends AbstractParam {
    private String a = "getGoodsInfo";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId;
    public String goodsId;

}
