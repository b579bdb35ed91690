/*
 * Parameter class for a GET request that holds tokenId and carId; getA returns the fixed string
 * "getCarInfo".
 */
package com.evteto.changmao.chebangyang.api.editCar;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetCarInfo extends AbstractParam {

    private String a = "getCarInfo";

    public String tokenId;
    /**
     * This field defaults to null and is never validated in this class.
     */
    public String carId;

    @Override
    public String getA() {
        return a;
    }
}
