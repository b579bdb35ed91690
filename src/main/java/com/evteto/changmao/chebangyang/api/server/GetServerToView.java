/*
 * Parameter object for a GET request with action name getServerToView, carrying a token id, shop
 * id, goodsCatId3 and business scope as strings.
 */
package com.evteto.changmao.chebangyang.api.server;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetServerToView extends AbstractParam {
    private String a = "getServerToView";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId;
    public String shopId;
    public String goodsCatId3;
    public String businessScope;

}
