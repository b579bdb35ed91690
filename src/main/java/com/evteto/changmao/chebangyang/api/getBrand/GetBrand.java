/*
 * Parameter object for the "getBrand" GET action; getA returns the name held in field a.
 */
package com.evteto.changmao.chebangyang.api.getBrand;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetBrand extends AbstractParam {
    private String a = "getBrand";

    /**
     * A primitive int, so it is 0 unless the caller assigns it.
     */
    public int articleType;

    @Override
    public String getA() {
        return a;
    }

}
