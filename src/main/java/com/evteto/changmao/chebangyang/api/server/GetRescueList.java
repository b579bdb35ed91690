/*
 * Parameter object for a paged GET request with action name getRescueList, filtered by user
 * coordinates, areaId2, the morenTyep value and shop type.
 */
package com.evteto.changmao.chebangyang.api.server;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetRescueList extends AbstractParam {
    private String a = "getRescueList";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId;
    /**
     * An int, so it is 0 when unset.
     */
    public int currPage;
    public String pageSize;
    public String userLatItude;
    public String userLongItude;
    public String areaId2;
    public String morenTyep;
    public String shopType;

}
