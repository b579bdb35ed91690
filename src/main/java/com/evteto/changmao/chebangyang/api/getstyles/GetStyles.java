/*
 * Parameter object for the "getStyles" GET action, carrying no fields of its own beyond the
 * private name that getA returns.
 */
package com.evteto.changmao.chebangyang.api.getstyles;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetStyles extends AbstractParam {
    private String a = "getStyles";


    @Override
    public String getA() {
        return a;
    }
}
