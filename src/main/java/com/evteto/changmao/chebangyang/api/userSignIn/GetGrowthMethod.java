/*
 * Holds a GET request, keyed only by tokenId, for the ways growth value can be earned. getA
 * supplies the action name getGrowthMethod.
 */
package com.evteto.changmao.chebangyang.api.userSignIn;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * 成长值获取方法
 */
@RequestType(type = HttpMethod.GET)
public class GetGrowthMethod extends AbstractParam {
    public String tokenId;
    private final String actionName ="getGrowthMethod";
    @Override
    public String getA() {
        return actionName;
    }
}
