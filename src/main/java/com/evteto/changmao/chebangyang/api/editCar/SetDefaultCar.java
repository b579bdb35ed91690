/*
 * Parameter class for a GET request that holds tokenId and carId; getA returns the fixed string
 * "setDefaultCar".
 */
package com.evteto.changmao.chebangyang.api.editCar;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class SetDefaultCar extends AbstractParam {

    private String a = "setDefaultCar";

    public String tokenId;
    /**
     * It is left null unless assigned, because the class sets no default.
     */
    public String carId;

    @Override
    public String getA() {
        return a;
    }
}
