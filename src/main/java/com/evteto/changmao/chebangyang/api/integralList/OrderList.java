/*
 * Parameter object for the "orderList" GET action, kept in the integralList package; getA returns
 * that fixed name.
 */
package com.evteto.changmao.chebangyang.api.integralList;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class OrderList extends AbstractParam {
    private String a = "orderList";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId;
    /**
     * currPage is an int that defaults to 0, while pageSize is a String that defaults to null.
     */
    public int currPage;
    public String pageSize;
}
