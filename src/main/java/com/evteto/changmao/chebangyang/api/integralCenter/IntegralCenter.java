/*
 * Parameter object for the "integralCenter" GET action; getA returns that fixed name from field a.
 */
package com.evteto.changmao.chebangyang.api.integralCenter;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class IntegralCenter extends AbstractParam {
    private String a = "integralCenter";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId;
    /**
     * currPage and pageSize are ints that default to 0, while scoreType is a String left null
     * until set.
     */
    public int currPage;
    public int pageSize;
    public String scoreType;

}
