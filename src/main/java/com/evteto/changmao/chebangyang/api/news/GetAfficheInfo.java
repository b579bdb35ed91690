/*
 * Carries a single noticeId for the getAfficheInfo action, marked as a GET request; getA hands
 * back whatever the actionName field holds.
 */
package com.evteto.changmao.chebangyang.api.news;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetAfficheInfo extends AbstractParam {

    public String noticeId;


    private String actionName = "getAfficheInfo";

    @Override
    public String getA() {
        return actionName;
    }
}
