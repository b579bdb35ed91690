/*
 * Parameter bean for the "filterUsedCar" GET request. It declares no fields of its own, only the
 * action name that getA returns.
 */
package com.evteto.changmao.chebangyang.api.usedCar;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class FilterUsedCar extends AbstractParam {

    private String a = "filterUsedCar";

    @Override
    public String getA() {
        return a;
    }
}
