/*
 * Parameter object for a GET request with action name myRecommender, whose only input is the
 * caller's token id.
 */
package com.evteto.changmao.chebangyang.api.referee;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class MyRecommender extends AbstractParam {
    private final String a = "myRecommender";
    @Override
    public String getA() {
        return a;
    }
    public String tokenId;
}
