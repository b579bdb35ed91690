/*
 * Parameter object for a paged GET request with action name getCarServer, filtered by area,
 * business scope, goodsCatId3, shop type and user coordinates.
 */
package com.evteto.changmao.chebangyang.api.server;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetCarServer extends AbstractParam {
    private String a = "getCarServer";

    @Override
    public String getA() {
        return a;
    }

    public String areaId2;
    public String businessScope;
    /**
     * This is the only int field, so it is 0 unless set; the String fields start as null.
     */
    public int currPage;
    public String goodsCatId3;
    public String morenTyep;
    public String pageSize;
    public String shopType;
    public String tokenId;
    public String userLatItude;
    public String userLongItude;
}
