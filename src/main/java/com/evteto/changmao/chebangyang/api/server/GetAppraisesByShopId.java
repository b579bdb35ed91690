/*
 * Parameter object for a paged GET request with action name getAppraisesByShopId, filtering by
 * shop, goods and score.
 */
package com.evteto.changmao.chebangyang.api.server;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetAppraisesByShopId extends AbstractParam {
    private String a = "getAppraisesByShopId";

    @Override
    public String getA() {
        return a;
    }

    public String shopId;
    public String goodsId;
    public String pageSize;
    /**
     * An int, unlike pageSize, so it is 0 when left unset.
     */
    public int currPage;
    public String score;

}
