/*
 * Parameter bean for the "getUsedCarInfo" GET request. The action field is public, so reassigning
 * it changes what getA returns.
 */
package com.evteto.changmao.chebangyang.api.usedCar;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetUsedCarInfo extends AbstractParam {
    public String a = "getUsedCarInfo";

    @Override
    public String getA() {
        return a;
    }

    public String cheapNewCarId; //	厂商id
    public String usedcarId; //	汽车id
}
