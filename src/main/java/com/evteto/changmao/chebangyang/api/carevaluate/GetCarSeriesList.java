/*
 * Parameter class for a GET request that holds brandId and tokenId; getA returns the constant
 * "getCarSeriesList".
 */
package com.evteto.changmao.chebangyang.api.carevaluate;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetCarSeriesList extends AbstractParam {

    /**
     * Nothing here validates brandId, so an empty or null value passes through unchanged.
     */
    public String brandId;
    public String tokenId;
    private final String a = "getCarSeriesList";

    @Override
    public String getA() {
        return a;
    }
}
