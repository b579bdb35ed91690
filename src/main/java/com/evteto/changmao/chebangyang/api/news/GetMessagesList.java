/*
 * Carries tokenId and paging values for the getMessagesList action, marked as a GET request; getA
 * returns the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.news;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetMessagesList extends AbstractParam {
    public String tokenId;
    public String pageSize;
    /**
     * An int, unlike pageSize, so a page number never set stays 0 rather than null.
     */
    public int currPage;
    private final String actionName = "getMessagesList";

    @Override
    public String getA() {
        return actionName;
    }
}
