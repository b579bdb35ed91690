/*
 * Parameter class for a GET request with no public fields; its only value is the fixed string
 * "carBrand" that getA returns.
 */
package com.evteto.changmao.chebangyang.api.choosecarmode;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class CarBrand extends AbstractParam {

    private String a = "carBrand";

    @Override
    public String getA() {
        return a;
    }
}
