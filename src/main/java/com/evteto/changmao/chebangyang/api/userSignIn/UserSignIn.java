/*
 * Holds the sign-in request, a GET carrying only tokenId. getA returns the fixed action name
 * userSignIn.
 */
package com.evteto.changmao.chebangyang.api.userSignIn;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * 用户签到
 */
@RequestType(type = HttpMethod.GET)
public class UserSignIn extends AbstractParam {
    public String tokenId;
    private final String actionName ="userSignIn";
    @Override
    public String getA() {
        return actionName;
    }

}
