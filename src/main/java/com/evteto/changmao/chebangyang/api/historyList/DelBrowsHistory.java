/*
 * Parameter object for the "delBrowsHistory" GET action; getA returns that fixed name, and tokenId
 * and browseIds hold the caller's values as Strings.
 */
package com.evteto.changmao.chebangyang.api.historyList;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class DelBrowsHistory extends AbstractParam {
    private String a = "delBrowsHistory";

    @Override
    public String getA() {
        return a;
    }
    public String tokenId;
    public String browseIds;

}
