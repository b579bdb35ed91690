/*
 * Parameter object for the "index" GET action; getA returns that fixed name, while tokenId and
 * areaId2 hold the values set by the caller.
 */
package com.evteto.changmao.chebangyang.api.index;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class Index extends AbstractParam {
    private String a = "index";
    public String tokenId;
    public String areaId2;

    @Override
    public String getA() {
        return a;
    }
}
