/*
 * Parameter class for a GET request with a public id field; getA returns the fixed string "type".
 */
package com.evteto.changmao.chebangyang.api.brand;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class Type extends AbstractParam {

    private String a = "type";

    public String id;


    /**
     * The field a is private and never reassigned here, so this always yields "type".
     */
    @Override
    public String getA() {
        return a;
    }
}
