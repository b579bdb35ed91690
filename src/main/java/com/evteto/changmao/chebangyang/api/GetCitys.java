/*
 * Parameter-less GET request for the getCitys action. getA gives the name that pages look for in a
 * reply's url to spot the city list.
 */
package com.evteto.changmao.chebangyang.api;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * Function: 城市列表 (c=APIUserIndex)
 */
@RequestType(type = HttpMethod.GET)
public class GetCitys extends AbstractParam {

    private final String apiAction = "getCitys";

    @Override
    public String getA() {
        return apiAction;
    }
}
