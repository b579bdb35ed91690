/*
 * Parameter class for a GET request with no public fields; the fixed string "brand" in a is the
 * only value it supplies, through getA.
 */
package com.evteto.changmao.chebangyang.api.brand;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class Brand extends AbstractParam {

    private String a = "brand";

    @Override
    public String getA() {
        return a;
    }
}
