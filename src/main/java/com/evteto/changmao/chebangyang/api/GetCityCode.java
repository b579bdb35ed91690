/*
 * Parameters for the getCityCode action, sent as GET and carrying the two area names. getA
 * supplies the action name that ParamRequest appends to the URL as "&a=".
 */
package com.evteto.changmao.chebangyang.api;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * Function: 按省市名称获取城市编码 (c=APIUserStore)
 */
@RequestType(type = HttpMethod.GET)
public class GetCityCode extends AbstractParam {

    public String areaName1;
    public String areaName2;

    private final String apiAction = "getCityCode";

    @Override
    public String getA() {
        return apiAction;
    }
}
