/*
 * Carries the tokenId and ids values for the delMessages action, marked as a GET request; getA
 * always returns that fixed action name.
 */
package com.evteto.changmao.chebangyang.api.news;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class DelMessages extends AbstractParam {
    public String tokenId;
    public String ids;
    private final String actionName = "delMessages";

    @Override
    public String getA() {
        return actionName;
    }
}
