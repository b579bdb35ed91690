/*
 * Parameter class for a GET request that carries one public id field next to the fixed string
 * "car", which getA returns.
 */
package com.evteto.changmao.chebangyang.api.brand;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class Car extends AbstractParam {

    private String a = "car";

    /**
     * Stays null until a caller assigns it, because nothing in this class sets or checks it.
     */
    public String id;

    @Override
    public String getA() {
        return a;
    }
}
