/*
 * GET request parameters for action getAreasByParentId, taking a single parent id.
 */
package com.evteto.changmao.chebangyang.api.province;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetAreasByParentId extends AbstractParam {
    /**
     * Public and not final, so callers can reassign it, and getA then returns the new value.
     */
    public String a = "getAreasByParentId";
    @Override
    public String getA() {
        return a;
    }
    public String parentId;
}
