/*
 * Holds a paged GET request for growth value history, filtered by the growType string.
 */
package com.evteto.changmao.chebangyang.api.userSignIn;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * 成长值记录
 */
@RequestType(type = HttpMethod.GET)
public class GrowthRecord extends AbstractParam {
    public String tokenId;

    public String growType;
    /**
     * currPage and pageSize are ints, so they hold 0 if never assigned, while the String fields
     * stay null.
     */
    public int currPage;
    public int pageSize;
    private final String actionName ="growthRecord";
    @Override
    public String getA() {
        return actionName;
    }
}
