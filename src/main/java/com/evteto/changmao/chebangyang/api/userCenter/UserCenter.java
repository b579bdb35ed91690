/*
 * Describes a GET request for the user centre: it holds only the caller's tokenId, and getA
 * returns the fixed action name userCenter for every instance.
 */
package com.evteto.changmao.chebangyang.api.userCenter;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * 我的
 */
@RequestType(type = HttpMethod.GET)
public class UserCenter extends AbstractParam {
    public String tokenId;

    private final String actionName ="userCenter";
    @Override
    public String getA() {
        return actionName;
    }
}
