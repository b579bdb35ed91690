/*
 * Parameter object for a paged GET request with action name getTemplateList. It takes the same
 * token, paging, location and filter fields as GetRescueList, plus businessScope and tempId.
 */
package com.evteto.changmao.chebangyang.api.server;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetTemplateList extends AbstractParam {
    private String a = "getTemplateList";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId;
    public String pageSize;
    /**
     * An int, so it is 0 unless set.
     */
    public int currPage;
    public String userLatItude;
    public String userLongItude;
    public String areaId2;
    public String morenTyep;
    public String businessScope;
    public String tempId;
    public String shopType;

}
