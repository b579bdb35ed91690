/*
 * Parameter bean for the "getUsedCarConfig" GET request, holding a single id. getA returns the
 * fixed action name.
 */
package com.evteto.changmao.chebangyang.api.usedCar;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetUsedCarConfig extends AbstractParam {

    private String a = "getUsedCarConfig";

    @Override
    public String getA() {
        return a;
    }
    public String id; //	id
    //获取汽车配置
}
