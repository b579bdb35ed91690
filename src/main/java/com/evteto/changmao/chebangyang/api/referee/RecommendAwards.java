/*
 * Parameter object for a GET request with action name recommendAwards, carrying a token id and a
 * user phone number.
 */
package com.evteto.changmao.chebangyang.api.referee;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class RecommendAwards extends AbstractParam {
    private final String a = "recommendAwards";
    @Override
    public String getA() {
        return a;
    }
    public String tokenId;
    public String userPhone;
}
