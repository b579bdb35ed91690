/*
 * Parameter object for the "getBrowsHistoryList" GET action; getA returns that fixed name from
 * field a.
 */
package com.evteto.changmao.chebangyang.api.historyList;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetBrowsHistoryList extends AbstractParam {
    private String a = "getBrowsHistoryList";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId;
    /**
     * Both paging fields are ints, so each reads 0 until the caller assigns it.
     */
    public int currPage;
    public int totalPage;
}
