/*
 * Parameter class for a GET request that holds tokenId and vehicle; getA returns the constant
 * "getCarBrandList".
 */
package com.evteto.changmao.chebangyang.api.carevaluate;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetCarBrandList extends AbstractParam {

    public String tokenId;
    public String vehicle;
    /**
     * Because a is declared final with this initializer, every instance returns the same string
     * from getA.
     */
    private final String a = "getCarBrandList";

    @Override
    public String getA() {
        return a;
    }
}
