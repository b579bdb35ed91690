/*
 * Parameter object for the "integralList" GET action; getA returns that fixed name from field a.
 */
package com.evteto.changmao.chebangyang.api.integralList;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class IntegralList extends AbstractParam {
    private String a = "integralList";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId;
    public int currPage;
    /**
     * Unlike the int currPage, the page size is a String, so it stays null unless assigned.
     */
    public String pageSize;

}
