/*
 * Parameter class for a GET request that holds tokenId and carId; getA returns the fixed string
 * "delCar".
 */
package com.evteto.changmao.chebangyang.api.editCar;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class DelCar extends AbstractParam {

    private String a = "delCar";

    public String tokenId;
    /**
     * This carId is unchecked and defaults to null.
     */
    public String carId;

    @Override
    public String getA() {
        return a;
    }
}
