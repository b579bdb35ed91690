/*
 * Parameter object for the "receiveNoviceGift" GET action; getA returns that fixed name, and
 * tokenId and couponId hold the values the caller sets.
 */
package com.evteto.changmao.chebangyang.api.gift;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class ReceiveNoviceGift extends AbstractParam {

    private String a = "receiveNoviceGift";

    @Override
    public String getA() {
        return a;
    }
    public String tokenId;
    public String couponId;


}
