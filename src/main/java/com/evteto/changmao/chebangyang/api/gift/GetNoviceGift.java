/*
 * Parameter object for the "getNoviceGift" GET action, holding only tokenId alongside the fixed
 * name that getA returns.
 */
package com.evteto.changmao.chebangyang.api.gift;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetNoviceGift extends AbstractParam {
    private String a = "getNoviceGift";

    @Override
    public String getA() {
        return a;
    }
    public String tokenId;

}
