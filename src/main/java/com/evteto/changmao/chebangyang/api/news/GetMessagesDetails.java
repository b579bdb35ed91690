/*
 * Carries tokenId plus one message id for the getMessagesDetails action, marked as a GET request;
 * getA returns the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.news;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetMessagesDetails extends AbstractParam {
    public String tokenId;
    public String id;
    private final String actionName = "getMessagesDetails";

    @Override
    public String getA() {
        return actionName;
    }
}
